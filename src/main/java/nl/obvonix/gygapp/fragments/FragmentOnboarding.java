/*
 * Shows a full-screen permission explainer with a blurred background, plus a description, image
 * and accept-button label chosen by the permission string passed in through newInstance. Only
 * ACCESS_FINE_LOCATION has content here; other values keep the layout's defaults. Accept and
 * cancel each record the choice with the player manager. Accept then passes the permission to the
 * host's onMessage, and cancel calls the host's onConfirm. The attaching context must implement
 * MessageListener.
 */
package nl.obvonix.gygapp.fragments;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.MessageListener;
import nl.obvonix.gygapp.util.BitmapBlur;
import nl.obvonix.gygapp.utils.MyApp;

public class FragmentOnboarding extends Fragment {

    @BindView(R.id.image_background)
    ImageView mImageBackground;
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.text_description)
    TextView mTextDescription;
    @BindView(R.id.button_accept)
    Button mButtonAccept;

    private MessageListener host;
    private String permission;

    /**
     * Return a new instance of this fragment, using the provided parameters.
     *
     * @return A new instance of fragment FragmentOnboarding.
     */
    public static FragmentOnboarding newInstance(String permission) {
        // Storing the permission in the arguments Bundle keeps it available when the system
        // recreates the fragment, unlike a constructor parameter.
        FragmentOnboarding fragment = new FragmentOnboarding();
        Bundle args = new Bundle();
        args.putString("permission", permission);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound views exist; the background is decoded and blurred
        // again each time this callback runs.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_onboarding);
        bm = BitmapBlur.blurBitmap(getContext(), bm);
        mImageBackground.setImageBitmap(bm);

        // Defaults to an empty string because a switch on a null String throws
        // NullPointerException.
        permission = getArguments().getString("permission", "");
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                mTextDescription.setText(R.string.onboarding_location_description);
                mButtonAccept.setText(R.string.button_accept_location_access);
                // A Dutch default locale selects the nl image; every other language gets the en
                // image.
                boolean dutch = Locale.getDefault().getLanguage().equals("nl");
                mImageView.setImageResource(dutch ? R.drawable.img_permission_location_nl : R.drawable.img_permission_location_en);
            break;
        }
    }

    @OnClick
    public void onAcceptButtonClicked() {
        // Records an accepted popup for the current permission, then hands the permission string
        // to the host.
        MyApp.getPlayerManager().trackPermissionPopup(permission, true);
        host.onMessage(permission);
    }

    @OnClick
    public void onCancelButtonClicked() {
        MyApp.getPlayerManager().trackPermissionPopup(permission, false);

        host.onConfirm();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the attaching context does not implement MessageListener.
        host = (MessageListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);

        return view;
    }
}

/*
 * Shows one image in one of two modes chosen by its arguments. In scan mode it decodes a ticket
 * code's base64 image, sets window brightness to full and, while resumed, watches sync results,
 * closing the activity with an extra saying whether that code was scanned. Otherwise it loads a
 * remote image by path, with a progress bar. When a transition name is given it is set on the
 * image view, and the host, which must implement SimpleListener, is notified on each resume.
 */
package nl.obvonix.gygapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyListLoadListener;
import nl.obvonix.gygapp.api.SimpleListener;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketScan;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.SyncManager;

public class FragmentImage extends Fragment {

    @BindView(R.id.image_view) ImageView mImageView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;

    /**
     * The attaching context, cast in onAttach; a context that does not implement SimpleListener
     * throws ClassCastException there.
     */
    private SimpleListener callbackHost;
    /**
     * Set only in scan mode when the id resolves; while null, no sync listener is added.
     */
    private TicketCode ticketCode;

    /**
     * Sync callbacks for scan mode: at sync start the result is preset to not scanned; when synced
     * scans include one for this code, the result becomes scanned and the screen closes, stopping
     * at the first match.
     */
    private SyncManager.SyncListener scanListener = new EmptyListLoadListener() {
        @Override
        public void onTicketScansSynced(List<TicketScan> ticketScans) {
            super.onTicketScansSynced(ticketScans);
            for (TicketScan scan : ticketScans) {
                if (scan.getTicketCodeId() == ticketCode.getId()) {
                    Intent intent = new Intent();
                    intent.putExtra("ticket_scanned", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                    return;
                }
            }
        }

        @Override
        public void onSyncStart() {
            super.onSyncStart();
            Intent intent = new Intent();
            intent.putExtra("ticket_scanned", false);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    };

    /**
     * Always stores the transition_name key, even for a null name, so scan instances always notify
     * the host on resume.
     */
    public static FragmentImage newScanInstance(int ticketCodeId, boolean scanningImage, String transitionName) {
        Bundle args = new Bundle();
        args.putInt("ticket_code_id", ticketCodeId);
        args.putBoolean("scan_image", scanningImage);
        args.putString("transition_name", transitionName);

        FragmentImage fragment = new FragmentImage();
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentImage newImageInstance(String path) {
        Bundle args = new Bundle();
        args.putString("image_path", path);

        FragmentImage fragment = new FragmentImage();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newScanInstance, leaves the key out for a null name, so no transition name is set and
     * the host is not notified.
     */
    public static FragmentImage newImageInstanceWithTransition(String path, String transitionName) {
        Bundle args = new Bundle();
        args.putString("image_path", path);
        if (transitionName != null) {
            args.putString("transition_name", transitionName);
        }

        FragmentImage fragment = new FragmentImage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        // Removed on every pause, pairing with the add in onResume, so scans are watched only
        // while the screen is in front.
        SyncManager.removeListener(scanListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments().containsKey("transition_name")) {
            callbackHost.onAction();
        }

        if (ticketCode != null) {
            SyncManager.addListener(scanListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        callbackHost = (SimpleListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, view);

        // setTransitionName exists only from Lollipop on, hence the version check.
        if (getArguments().containsKey("transition_name") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImageView.setTransitionName(getArguments().getString("transition_name"));
        }

        // Image instances have no scan_image key and take the remote-image branch.
        if (getArguments().containsKey("scan_image") && getArguments().getBoolean("scan_image")) {
            ticketCode = TicketCode.get(getArguments().getInt("ticket_code_id"));
            // An unknown id leaves the image empty and the progress bar showing.
            if (ticketCode != null) {
                mImageView.setImageBitmap(AppUtils.decodeBase64Image(ticketCode.getImage()));
                WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
                // 1f is the maximum screenBrightness, applied to this activity's window only.
                layout.screenBrightness = 1f;
                getActivity().getWindow().setAttributes(layout);
                mProgressBar.setVisibility(View.GONE);
            }
        } else {
            // The path argument is appended to a fixed base address; loadImage receives the
            // progress bar along with the view.
            String url = "https://api.ticketing.example/images/" + getArguments().getString("image_path");
            AppUtils.loadImage(getActivity(), url, mImageView, mProgressBar);
        }

        return view;
    }
}

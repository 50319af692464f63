/*
 * Help screen that shows a version line and lets the user link a Facebook account through the
 * contact-us button. The button registers this fragment as the callback on the shared LoginManager
 * and starts a read-permission login. The result returns through onActivityResult into the
 * CallbackManager made in onCreateView, which then calls onSuccess, onCancel or onError. On
 * success, the connection is tracked and the Facebook user id is linked, with a toast if the link
 * call fails.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.FacebookPermissions;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Help screen
 */
public class FragmentHelp extends Fragment implements FacebookCallback<LoginResult> {

    private static final String TAG = FragmentHelp.class.getSimpleName();

    @BindView(R.id.textVersion)
    TextView mTextVersion;

    /**
     * Created in onCreateView and dereferenced by onActivityResult, so results are expected only
     * once the view exists.
     */
    private CallbackManager callbackManager;

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Tracked as connected before the account link is attempted, so it records the login
        // outcome, not the link outcome. onError records false.
        MyApp.getPlayerManager().trackSocialConnected("Contact Us", true);

        // Only the Facebook user id from the access token is sent. A failure shows a toast; the
        // other overrides just defer to the base listener.
        MyApp.getDataManager().linkFacebookAccount(loginResult.getAccessToken().getUserId(), false, new EmptyApiResponseListener() {

            @Override
            public void onStarted() {
                super.onStarted();
            }

            @Override
            public void onError(ErrorResponse error) {
                super.onError(error);
                AppUtils.showToast(getContext(), getString(R.string.facebook_identification_failed));
            }
        });
    }

    @Override
    public void onCancel() {
        // A cancelled login is only logged and is not tracked.
        Log.e(TAG, "onCancel");
    }

    @Override
    public void onError(FacebookException e) {
        Log.e(TAG, "onError");
        MyApp.getPlayerManager().trackSocialConnected("Contact Us", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK finish the login and call onSuccess,
        // onCancel or onError on this fragment.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.buttonContactUs)
    public void onContactUsButtonClicked() {
        // As on the profile, this fragment is the callback of the login it starts.
        LoginManager.getInstance().registerCallback(callbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermissions.readPermissions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);

        getActivity().setTitle(R.string.action_help);
        callbackManager = CallbackManager.Factory.create();
        // The version line is filled with the fixed name and number written here, not values read
        // at runtime.
        mTextVersion.setText(getString(R.string.version,
                "1.0.2",
                5));
        return view;
    }

}

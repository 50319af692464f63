// Stand-in for com.facebook.login.LoginManager (Facebook SDK 5.x, not served here). There is no Facebook to ask:
// a login grants the permissions asked for (plus those granted before) under a new random token, to the user id
// of the earlier login or else a new random one, and answers as the login activity would, through an activity
// result handed on the main thread to the caller's CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
        this.callbackManager = callbackManager;
    }

    /** The result reaches the fragment's onActivityResult, which forwards it to its CallbackManager. */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        grant(permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // As with any activity result, a fragment that has left its activity gets none.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
                }
            }
        });
    }

    /**
     * An activity's onActivityResult is not reachable from here, so the result goes to the
     * CallbackManager registered last: the activity registers its own right before logging in.
     */
    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        grant(permissions);
        final CallbackManager target = callbackManager;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null && !activity.isFinishing()) {
                    target.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
                }
            }
        });
    }

    private void grant(Collection<String> permissions) {
        AccessToken previous = AccessToken.getCurrentAccessToken();
        Set<String> granted = new HashSet<>(permissions);
        String userId;
        if (previous != null) {
            granted.addAll(previous.getPermissions());
            userId = previous.getUserId();
        } else {
            userId = Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE);
        }
        AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(), userId, granted));
    }
}

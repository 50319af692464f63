// Stand-in for io.branch.referral.Branch (Branch SDK 5.x, not served here). There is no Branch service: a session's
// referring parameters are the query parameters of the link that opened the app, and there are never credits.
// Callbacks come on the main thread, as the real SDK's answers do.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {

    private static final Branch instance = new Branch();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchReferralStateChangedListener {
        void onStateChanged(boolean changed, BranchError error);
    }

    public static Branch getInstance() {
        return instance;
    }

    public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
        Map<String, String> query = new HashMap<>();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                query.put(name, data.getQueryParameter(name));
            }
        }
        final JSONObject params = new JSONObject(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFinished(params, null);
            }
        });
        return true;
    }

    public void loadRewards(final BranchReferralStateChangedListener callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStateChanged(false, null);
            }
        });
    }

    public int getCredits() {
        return 0;
    }
}

package nl.obvonix.gygapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.managers.SessionManager;

/**
 * Gets the push token on a background thread and stores it; SessionManager sends a changed token
 * to the server.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // "GCM" is the scope of GoogleCloudMessaging tokens.
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM");
            new SessionManager(this).setPushToken(token);
        } catch (IOException e) {
            Log.w(TAG, "Failed to get the push token", e);
        }
    }
}

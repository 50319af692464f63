/*
 * Filters incoming push broadcasts. An intent whose extras carry "from" equal to "google.com/iid"
 * is only logged. Any other intent is redirected to GcmIntentService and started under a wake
 * lock, but only when the app holds the WAKE_LOCK permission.
 */
package io.intercom.android.sdk.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import io.intercom.android.sdk.commons.utilities.DeviceUtils;
import io.intercom.android.sdk.logger.IntercomLogger;

/**
 * Checks if the incoming GCM message is from google, if not pass it along to the
 * GcmIntentService to determine if its from intercom.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    /**
     * Returns false for a null intent, missing extras or a missing "from" value, so each of these
     * is handled as a possible Intercom message.
     */
    protected boolean isFromGoogle(Intent intent){
        if (intent != null) {
            Bundle gcmMessageCheck = intent.getExtras();
            if (gcmMessageCheck != null) {
                String bundleFrom = gcmMessageCheck.getString("from");
                if (bundleFrom != null && bundleFrom.equals("google.com/iid")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!isFromGoogle(intent)) {
            IntercomLogger.INTERNAL("gcm_broadcast","not from google");
            // startWakefulService takes a wake lock, so without the permission the broadcast is
            // dropped before that call.
            if (!DeviceUtils.hasPermission(context, "android.permission.WAKE_LOCK")) {
                return;
            }
            // setComponent changes the received intent itself and returns it, so the service gets
            // the original extras.
            Intent gcmServiceIntent = intent.setComponent(new ComponentName(context, GcmIntentService.class));
            WakefulBroadcastReceiver.startWakefulService(context, gcmServiceIntent);
            setResultCode(Activity.RESULT_OK);
        } else {
            IntercomLogger.INTERNAL("gcm_broadcast","is from google");
        }
    }

}

/*
 * Handles intents started by GcmBroadcastReceiver on the IntentService worker thread. After
 * initialising Bridge, it either clears all Intercom notifications (when there is no user
 * identity, or for the remove action) or parses the extras into a PushNotification. Push-only
 * messages get a notification of their own. Other Intercom messages are queued and shown as a
 * single or grouped notification only while the app is backgrounded. Foreground arrivals are only
 * counted as a metric. Every branch ends by releasing the wake lock the receiver started.
 */
package io.intercom.android.sdk.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.c_2;

import io.intercom.android.sdk.Bridge;
import io.intercom.android.sdk.gcm.models.PushNotification;
import io.intercom.android.sdk.lifecycles.Lifecycles;
import io.intercom.android.sdk.logger.IntercomLogger;
import io.intercom.android.sdk.metrics.MetricType;

/**
 * Listens out for messages from intercom and creates notifications if the host activity
 * is not in the foreground.
 */
public class GcmIntentService extends IntentService {

	private static final String TAG = "GcmIntentService";
	/**
	 * Assigned in onCreate, which runs before onHandleIntent, so it is never null when intents are
	 * handled.
	 */
	private GcmNotificationManager gcmNotificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * Releases the wake lock taken by startWakefulService in GcmBroadcastReceiver; a null intent
	 * is skipped.
	 */
	private void completeWakeLock(Intent intent) {
		if (intent != null) {
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
		}
	}

	private void removeAllNotifications() {
		gcmNotificationManager.killNotifications();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		gcmNotificationManager = new GcmNotificationManager((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
	}

    @Override
    protected void onHandleIntent(Intent intent) {
        // Bridge must be initialised before the identity and metrics stores are read below.
        Bridge.init(getApplication());

        // With no user identity, shown and queued notifications are removed and no new one is
        // built.
        if(!Bridge.getIdentityStore().userIdentityExists()) {
            removeAllNotifications();
            IntercomLogger.INFO("Can't create GCM message we have no user identity. This can be caused by messages being sent to a logged out user.");
        } else if (intent != null) {

            if("intercom_sdk_remove_notification".equals(intent.getAction())) {

                if (!gcmNotificationManager.getNotifications().isEmpty()) {
                    IntercomLogger.INFO("Removing Intercom GCM messages.");
                }

                removeAllNotifications();

            } else {

                Bundle notificationData = intent.getExtras();

                if (notificationData != null && !notificationData.isEmpty()) {  // has effect of unparcelling Bundle

                    IntercomLogger.INTERNAL(TAG, "Notification Data Json :"+notificationData.getString("message"));
                    PushNotification pushNotification = new PushNotification(notificationData);

                    if (pushNotification.isIntercomPush()) {

                        if (pushNotification.isPushOnly()) {

                            gcmNotificationManager.createPushOnlyNotification(pushNotification, this);

                        } else if (Lifecycles.isAppBackgrounded()) {

                            // The message is queued before building, so it is included in the
                            // count. One queued message gives a single notification; two or more
                            // give a grouped one.
                            gcmNotificationManager.addNotification(pushNotification);
                            // message type reported by the GCM library for this intent
                            gcmNotificationManager.createNotification(c_2.a(this).b(intent), this);

                        } else { // app is in the foreground.

                            Bridge.getMetricsStore().increment(MetricType.IGNORED_PUSH_MESSAGE_IN_FOREGROUND);
                            IntercomLogger.INFO("Intercom message received but not displayed in notification bar. This happened because the host app was in the foreground.");
                        }

                    } else {
                        IntercomLogger.INFO("This is not a Intercom GCM message");
                    }

                } else { // notification data was null or empty
                    IntercomLogger.ERROR("The GCM intent contained no data");
                }

            }

        } else { // intent was null
            IntercomLogger.WARNING("The intent sent to the GCMIntentService was null, we were not able to create your GCM Notification");
        }

        // Placed after all branches so the wake lock is released on every path through this
        // method.
        completeWakeLock(intent);
    }
}

// Stand-in for io.intercom.android.sdk.gcm.GcmNotificationBuilder (Intercom SDK, served by no registry): builds the
// notifications for Intercom pushes. Tapping one opens the app with the data Intercom.CONVERSATION_URI + id, which
// Intercom.openGCMMessage recognises.
package io.intercom.android.sdk.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.gcm.models.PushNotification;

class GcmNotificationBuilder {

    private static final String CHANNEL_ID = "intercom_chat_replies_channel";

    Notification createSingleNotification(PushNotification notification, Context context) {
        return builder(context, notification).build();
    }

    Notification createPushOnlyNotification(PushNotification notification, Context context) {
        return builder(context, notification).build();
    }

    /** One notification for several messages: the app's name over a line per message. */
    Notification createGroupedNotification(List<PushNotification> notifications, Context context) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (PushNotification notification : notifications) {
            style.addLine(notification.getAuthorName() + ": " + notification.getMessage());
        }
        return builder(context, notifications.get(notifications.size() - 1))
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setNumber(notifications.size())
                .setStyle(style)
                .build();
    }

    private NotificationCompat.Builder builder(Context context, PushNotification notification) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notification.getAuthorName())
                .setContentText(notification.getMessage())
                .setAutoCancel(true);
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.setData(Uri.parse(Intercom.CONVERSATION_URI + notification.getConversationId()));
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
        }
        return builder;
    }
}

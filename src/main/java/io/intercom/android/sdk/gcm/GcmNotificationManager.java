/*
 * Keeps a process-wide list of pending Intercom push messages and shows them through the system
 * NotificationManager under one fixed id, so each newly shown notification replaces the previous
 * one. killNotifications cancels that id and empties the list. Push-only messages skip the list
 * and are posted under a tag taken from their conversation id.
 */
package io.intercom.android.sdk.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import io.intercom.android.sdk.gcm.models.PushNotification;
import io.intercom.android.sdk.logger.IntercomLogger;

import java.util.ArrayList;
import java.util.List;

public class GcmNotificationManager {

    private static final int NOTIFICATION_ID = 9999997;
    private final NotificationManager notificationManager;
    /**
     * Static, so messages build up across manager instances until killNotifications clears them.
     */
    private static final List<PushNotification> notifications = new ArrayList<PushNotification>();
    private final GcmNotificationBuilder gcmNotificationBuilder = new GcmNotificationBuilder();

    protected GcmNotificationManager(NotificationManager notificationManager){
        this.notificationManager = notificationManager;
    }

    protected void addNotification(PushNotification notification) {
        notifications.add(notification);
    }

    /**
     * Only the "gcm" message type posts anything; for any other type the message stays queued with
     * nothing shown. Example: three queued messages give a grouped notification, while an empty
     * list leaves it null and logs an error.
     */
    protected void createNotification(String from, Context hostContext) {

        if("gcm".equals(from)) {

            Notification gcmNotification = null;
            if (notifications.size() == 1) {
                gcmNotification = gcmNotificationBuilder.createSingleNotification(notifications.get(0), hostContext);
            } else if (notifications.size() > 1) {
                gcmNotification = gcmNotificationBuilder.createGroupedNotification(notifications, hostContext);
            }
            if (gcmNotification != null) {
                notificationManager.notify(NOTIFICATION_ID, gcmNotification);
            } else {
                IntercomLogger.ERROR("Failed to create push notification");
            }
        }

    }

    protected void createPushOnlyNotification(PushNotification pushNotification, Context hostContext) {

        Notification gcmNotification = gcmNotificationBuilder.createPushOnlyNotification(pushNotification, hostContext);

        String pushOnlyNotificationTag = pushNotification.getPushOnlyConversationId();

        // The tag and its hash code together give each conversation its own notification, and a
        // repeat for the same conversation replaces the earlier one.
        notificationManager.notify(pushOnlyNotificationTag, pushOnlyNotificationTag.hashCode(),gcmNotification);

    }

    protected List<PushNotification> getNotifications() {
        // Returns the shared list itself, so callers see later additions and clears.
        return notifications;
    }

    protected void killNotifications() {
        notificationManager.cancel(NOTIFICATION_ID);
        notifications.clear();
    }
}

/*
 * Shows a reminder dialog for each NotificationType and throttles it with a per-type timestamp
 * kept in the default shared preferences. showNotificationIfDue reads the notifications preference
 * through isEnabled and asks shouldNotify whether enough time has passed since the value from
 * getTimestamp. It then shows DialogNotifications with the text from getMessage and records the
 * current time through saveTimestamp. The dialog's button writes true to that same preference
 * through setEnabled, and throttling only works because getTimestamp and saveTimestamp use the
 * same key for each type.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.dialogs.DialogNotifications;

public class NotificationManager2 {
    private Context context;
    private SharedPreferences prefs;

    public NotificationManager2(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each constant needs a case in getMessage, getTimestamp and saveTimestamp; without one it
     * gets an empty message and a timestamp that stays 0, so it is always due.
     */
    public enum NotificationType {
        ARTIST,
        GENRES,
        VENUE,
        TICKET_PURCHASED,
        WISH_LIST
    }

    /*** Interface ***/

    public void showNotificationIfDue(NotificationType type) {
        // Continues only while the preference reads false; isEnabled falls back to true, so with
        // no stored value no dialog is shown.
        if(isEnabled() == false) {
            if (shouldNotify(type)) {

                // get correct message from string resources
                String msg = this.getMessage(type);

                // present the dialog
                new DialogNotifications(context, msg, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Runs only when the button is clicked, after the timestamp below is
                        // saved; from then on isEnabled returns true and this method shows nothing
                        // more.
                        setEnabled(true);
                    }
                });

                // set the next timer
                long timestamp = System.currentTimeMillis();
                // Saved as soon as the dialog is created, whether or not the user reacts, so the
                // next dialog of this type waits a full interval.
                saveTimestamp(type, timestamp);
            }
        }
    }

    public String getMessage(NotificationType type) {
        switch (type) {
            case ARTIST:
                return context.getString(R.string.notification_message_artist);
            case GENRES:
                return context.getString(R.string.notification_message_genres);
            case VENUE:
                return context.getString(R.string.notification_message_venue);
            case TICKET_PURCHASED:
                return context.getString(R.string.notification_message_ticket_purchased);
            case WISH_LIST:
                return context.getString(R.string.notification_message_wish_list);
            default:
                return "";
        }
    }

    public long getTimestamp(NotificationType type) {

        switch (type) {
            case ARTIST:
                // 0 means this type was never shown, which shouldNotify treats as due.
                return prefs.getLong("notifications_timestamp_artist", 0);
            case GENRES:
                return prefs.getLong("notifications_timestamp_genres", 0);
            case WISH_LIST:
                return prefs.getLong("notifications_timestamp_wish_list", 0);
            case VENUE:
                return prefs.getLong("notifications_timestamp_venue", 0);
            case TICKET_PURCHASED:
                return prefs.getLong("notifications_timestamp_ticket", 0);
            default:
                return 0;
        }
    }
    
    /**
     * Writes only the key of the given type; a type without a case leaves the editor empty and
     * nothing is stored.
     */
    public void saveTimestamp(NotificationType type, long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        
        switch (type) {
            case ARTIST:
                editor.putLong("notifications_timestamp_artist", timestamp);
                break;
            case GENRES:
                editor.putLong("notifications_timestamp_genres", timestamp);
                break;
            case WISH_LIST:
                editor.putLong("notifications_timestamp_wish_list", timestamp);
                break;
            case VENUE:
                editor.putLong("notifications_timestamp_venue", timestamp);
                break;
            case TICKET_PURCHASED:
                editor.putLong("notifications_timestamp_ticket", timestamp);
                break;
        }
        
        editor.apply();
    }

    /*** Logic ***/

    public boolean shouldNotify(NotificationType type) {
        long elapsedTime;
        long timestamp = System.currentTimeMillis();
        long timerStartTime = getTimestamp(type);

        if(timerStartTime == 0) {
            return true;
        }
        else {
            elapsedTime = timestamp - timerStartTime;  // ms

            // present notification if enough time has elapsed
            if (type == NotificationType.TICKET_PURCHASED) {
                // Ticket purchases repeat after one hour: 1000 * 60 * 60 = 3,600,000 ms, so a
                // dialog shown at 10:00 is due again from 11:00.
                return (elapsedTime >= 1000 * 60 * 60);
            }
            else {
                // Every other type waits one day: 1000 * 60 * 60 * 24 = 86,400,000 ms, which still
                // fits in an int before being widened for the comparison.
                return (elapsedTime >= 1000 * 60 * 60 * 24);
            }
        }
    }

    /*** Preferences ***/

    public boolean isEnabled() {
        String key = context.getString(R.string.pref_key_notifications);

        return prefs.getBoolean(key, true);
    }

    public void setEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        String key = context.getString(R.string.pref_key_notifications);

        editor.putBoolean(key, enabled);
        editor.apply();
    }
}

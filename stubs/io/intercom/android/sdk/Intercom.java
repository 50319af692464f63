// Stand-in for io.intercom.android.sdk.Intercom (Intercom SDK, served by no registry). The Intercom messenger is not
// part of this build: opening a conversation from its notification is only logged.
package io.intercom.android.sdk;

import android.content.Intent;
import android.net.Uri;

import io.intercom.android.sdk.logger.IntercomLogger;

public class Intercom {

    /** The data of the intent an Intercom notification opens, followed by the conversation id. */
    public static final String CONVERSATION_URI = "intercom_sdk/conversation/";
    private static final Intercom client = new Intercom();

    public static Intercom client() {
        return client;
    }

    /** True when the intent comes from tapping an Intercom notification (see GcmNotificationBuilder). */
    public boolean openGCMMessage(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !data.toString().startsWith(CONVERSATION_URI)) {
            return false;
        }
        IntercomLogger.INFO("Opening Intercom conversation " + data.getLastPathSegment());
        return true;
    }
}

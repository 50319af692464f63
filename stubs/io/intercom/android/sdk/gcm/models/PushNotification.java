// Stand-in for io.intercom.android.sdk.gcm.models.PushNotification (Intercom SDK, served by no registry): an
// Intercom push as it arrives in the GCM extras ("receiver" = "intercom_sdk"; "intercom_push_type" = "push_only" for
// a push-only message with "push_only_conv_id"; else "conversation_id", "author_name" and "message").
package io.intercom.android.sdk.gcm.models;

import android.os.Bundle;

public class PushNotification {

    private final Bundle data;

    public PushNotification(Bundle data) {
        this.data = data;
    }

    public boolean isIntercomPush() {
        return "intercom_sdk".equals(data.getString("receiver"));
    }

    public boolean isPushOnly() {
        return "push_only".equals(data.getString("intercom_push_type"));
    }

    public String getPushOnlyConversationId() {
        return data.getString("push_only_conv_id");
    }

    public String getConversationId() {
        return isPushOnly() ? getPushOnlyConversationId() : data.getString("conversation_id");
    }

    public String getAuthorName() {
        return data.getString("author_name");
    }

    public String getMessage() {
        return data.getString("message");
    }
}

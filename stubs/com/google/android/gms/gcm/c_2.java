// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (play-services-gcm, served by no registry; c_2 is the
// name the app uses). Only the reading of a received message's type.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class c_2 {

    private static c_2 instance;

    /** getInstance */
    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /**
     * getMessageType: null for an intent that is no GCM message, else its "message_type" extra;
     * a plain message has none and is "gcm".
     */
    public String b(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}

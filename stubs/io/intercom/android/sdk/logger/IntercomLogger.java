// Stand-in for io.intercom.android.sdk.logger.IntercomLogger (Intercom SDK, served by no registry): writes to the
// Android log under the tag "Intercom".
package io.intercom.android.sdk.logger;

import android.util.Log;

public class IntercomLogger {

    private static final String TAG = "Intercom";

    public static void INFO(String message) {
        Log.i(TAG, message);
    }

    public static void WARNING(String message) {
        Log.w(TAG, message);
    }

    public static void ERROR(String message) {
        Log.e(TAG, message);
    }

    public static void INTERNAL(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }
}

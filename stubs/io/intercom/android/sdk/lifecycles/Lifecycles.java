// Stand-in for io.intercom.android.sdk.lifecycles.Lifecycles (Intercom SDK, served by no registry).
package io.intercom.android.sdk.lifecycles;

import android.app.ActivityManager;

public class Lifecycles {

    /** True unless the app's process is in the foreground, i.e. shows an activity. */
    public static boolean isAppBackgrounded() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}

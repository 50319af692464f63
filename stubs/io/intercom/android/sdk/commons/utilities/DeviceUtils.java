// Stand-in for io.intercom.android.sdk.commons.utilities.DeviceUtils (Intercom SDK, served by no registry).
package io.intercom.android.sdk.commons.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /** True when the app's manifest grants the permission. */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}

// Stand-in for com.clevertap.android.sdk.CleverTapAPI (CleverTap SDK 3.x, served by no registry; c_2 is the name the
// app uses). The events pushed to it are kept in memory in place of being sent to CleverTap.
package com.clevertap.android.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

public class c_2 {

    private static c_2 instance;

    /** event */
    public final EventHandler b = new EventHandler();

    /**
     * getInstance: the one instance; like the real SDK it refuses an app that does not hold the
     * INTERNET and ACCESS_NETWORK_STATE permissions.
     */
    public static synchronized c_2 C(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        for (String permission : new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"}) {
            if (context.getPackageManager().checkPermission(permission, context.getPackageName())
                    != PackageManager.PERMISSION_GRANTED) {
                throw new CleverTapPermissionsNotSatisfied("Permission required: " + permission);
            }
        }
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}

// Stand-in for com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied (CleverTap SDK 3.x, served by
// no registry): the app lacks a permission the SDK needs.
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends Exception {
    public CleverTapPermissionsNotSatisfied(String message) {
        super(message);
    }
}

// Stand-in for com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException (CleverTap SDK 3.x, served by
// no registry): the SDK's account meta-data is missing. The stand-in sends nothing, so it needs no account.
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends Exception {
}

// Stand-in for io.intercom.android.sdk.identity.IdentityStore (Intercom SDK, served by no registry): the Intercom
// user registered on this device, kept in the shared preferences "intercom_sdk_identity" under "user_id" (a known
// user) or "anonymous_id" (an unidentified one).
package io.intercom.android.sdk.identity;

import android.content.Context;
import android.content.SharedPreferences;

public class IdentityStore {

    private final SharedPreferences prefs;

    public IdentityStore(Context context) {
        prefs = context.getSharedPreferences("intercom_sdk_identity", Context.MODE_PRIVATE);
    }

    public boolean userIdentityExists() {
        return prefs.contains("user_id") || prefs.contains("anonymous_id");
    }
}

/*
 * Keeps session data in the default shared preferences and builds the parameter map sent with API
 * requests. getRequestParams combines the stored uuid and password, device and build details, the
 * stored push token and the SIM codes. saveCredentials stores the uuid and password that
 * hasCredentials checks for. setPushToken compares the new token with the stored one and asks the
 * data manager to send it again when it changed.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class SessionManager {
    private SharedPreferences prefs;
    private Context context;

    public SessionManager(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /*** User specific ***/

    private String getPassword() {
        // Without a stored password every call returns a new random UUID that is not saved, so two
        // calls before saveCredentials differ; getUuid behaves the same way.
        return prefs.getString("password", UUID.randomUUID().toString());
    }

    private String getUuid() {
        return prefs.getString("uuid", UUID.randomUUID().toString());
    }

    private void setPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.apply();
    }

    private void setUuid(String uuid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("uuid", uuid);
        editor.apply();
    }

    /*** Hardware / OS specific ***/

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /*** Non user specific, shared by all users of the app (on a single device) ***/

    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();

        // uuid and password are unique to a user
        params.put("uuid", this.getUuid());
        params.put("password", this.getPassword());

        params.put("api_key", "YOUR_API_KEY");
        params.put("device_idfv", this.getAndroidId());
        params.put("device_platform", "android");
        params.put("device_manufacturer", Build.MANUFACTURER);
        params.put("device_model", Build.MODEL);
        params.put("device_name", Build.BRAND);
        params.put("push_environment", "production");
        params.put("push_token", this.getPushToken());
        params.put("language", context.getString(R.string.language_code));

        params.put("app_version", "1.0.2");
        params.put("app_build_number", String.valueOf(5));

        // mobile country and network codes of the SIM, only sent when available
        String mcc = AppUtils.getSimMobileCountryCode(context);
        String mnc = AppUtils.getSimMobileNetworkCode(context);
        if(TextUtils.isEmpty(mcc) == false) {
            params.put("mcc", mcc);
        }
        if(TextUtils.isEmpty(mnc) == false) {
            params.put("mnc", mnc);
        }

        return params;
    }

    public int getLastCitySelected() {
        // -1 means no city has been selected yet.
        return prefs.getInt("last_city_selected", -1);
    }

    public String getPushToken() {
        // Empty until a token is stored; getRequestParams sends it as it is.
        String pushToken = prefs.getString("push_token", "");

        return pushToken;
    }

    public long getTimestamp() {
        // 0 means no timestamp has been stored.
        return prefs.getLong("timestamp", 0);
    }


    /*** Shared Preferences ***/

    public boolean hasCredentials() {
        // True only when both keys exist; until then getRequestParams sends the random fallbacks
        // from the getters.
        return (prefs.contains("uuid") && prefs.contains("password"));
    }

    public void saveCredentials(Map<String, String> map) {
        // A missing map key gives null, and putString with null removes the preference, so
        // hasCredentials would then return false.
        String uuid = map.get("uuid");
        setUuid(uuid);

        String password = map.get("password");
        setPassword(password);
    }

    public void setLastCitySelected(int lastCitySelected) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("last_city_selected", lastCitySelected);
        editor.apply();
    }

    public void setPushToken(String pushToken) {
        // Compared before writing, because afterwards the stored value already equals the new one;
        // a null token throws here.
        final boolean update = (pushToken.equals(getPushToken()) == false);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("push_token", pushToken);
        editor.apply();

        // a changed token has to be sent again
        if(update) {
            // Runs after apply, so the preferences already hold the new token when the data
            // manager is called.
            MyApp.getDataManager().updatePushToken();
        }
    }

    public void setTimestamp(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("timestamp", timestamp);
        editor.apply();
    }
}

/*
 * Records string pairs as aliases in the Android KeyStore. Each pair gets the alias "key-value" on
 * an RSA key pair generated under that alias, and the value is read back by splitting the alias at
 * its first dash. storeEntry keeps at most one alias per key by deleting the others with the same
 * "key-" prefix. A null or "null" value removes the key's aliases instead. Lookup and removal
 * parse the key as an int, so keys used with them must be numeric strings.
 */
package nl.obvonix.gygapp.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public class SecureKeyStorage {

    private static final String TAG = SecureKeyStorage.class.getSimpleName();

    private Context context;
    /**
     * Stays null if getInstance or load fails. Later methods then fail inside their own try blocks
     * and only log the error.
     */
    private KeyStore keyStore;

    public SecureKeyStorage(Context context) {
        this.context = context;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore has to be loaded, with a null parameter, before aliases can be
            // read or deleted.
            keyStore.load(null);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void storeEntry(Map.Entry<String, String> entry) {
        try {
            String key = entry.getKey();
            String value = entry.getValue();

            // Both a null value and the literal text "null" mean delete. A non-numeric key makes
            // Integer.valueOf throw, and the outer catch logs it.
            if(value!=null && !value.equals("null")) {
                // For example, key "12" with value "abc" gives the alias "12-abc".
                String alias = key + "-" + value;
                // An existing alias means this exact pair is already stored, so nothing is
                // generated or deleted.
                if (!keyStore.containsAlias(alias)) {
                    // Generate a key pair under the alias
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // The generated certificate is valid for one year from the time of the call.
                    end.add(Calendar.YEAR, 1);
                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(alias)
                            .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    kpg.initialize(spec);
                    // Generating through the AndroidKeyStore provider stores the pair under the
                    // alias; the returned pair is not otherwise used.
                    kpg.generateKeyPair();
                    Log.e(TAG, "Key '" + alias + "' created");
                    // Drop older values kept for the same key so only the new one remains.
                    Enumeration<String> aliases = keyStore.aliases();
                    while(aliases.hasMoreElements()) {
                        String other = aliases.nextElement();
                        // The prefix includes the dash, so key "12" removes "12-old" but not
                        // "120-x".
                        if(!other.equals(alias) && other.startsWith(key + "-")) {
                            keyStore.deleteEntry(other);
                        }
                    }
                }
            } else {
                // The lookup only decides whether there is anything to delete.
                String storedValue = findValueForId(Integer.valueOf(key));
                if(storedValue != null) {
                    deleteEntriesForId(Integer.valueOf(key));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Assumes every alias contains a dash. For one that does not, substring(0, -1) throws, and the
     * catch ends the whole scan.
     */
    private void deleteEntriesForId(int id) {
        try {
            Enumeration<String> aliases = keyStore.aliases();
            while(aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                String key = alias.substring(0, alias.indexOf("-"));
                if(key.equals(String.valueOf(id))) {
                    keyStore.deleteEntry(alias);
                }
            }
        } catch(Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns the text after the first dash of the first alias whose key part matches. Values may
     * contain dashes but keys may not: "12-a-b" yields key "12" and value "a-b".
     */
    public String findValueForId(int id) {
        try {
            Enumeration<String> aliases = keyStore.aliases();
            while(aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                String key = alias.substring(0, alias.indexOf("-"));
                if(key.equals(String.valueOf(id))) {
                    return alias.substring(alias.indexOf("-") + 1);
                }
            }
        } catch(Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // Returned both when no alias matches and when the scan failed.
        return null;
    }
}

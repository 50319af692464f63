/*
 * Supplies a security provider named AndroidKeyStore with two services, a KeyStore and an RSA
 * KeyPairGenerator, which share the static ENTRIES map. Initialising the generator with a
 * parameter spec reads the alias through a getKeystoreAlias method found by reflection;
 * generateKeyPair then makes an RSA pair with the JDK's SunRsaSign provider and files it under
 * that alias. The key store answers from the same map: a key is a stored pair's private half,
 * every alias is a key entry, and certificates, creation dates and streams are not kept.
 */
package nl.obvonix.gygapp;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's "AndroidKeyStore" provider, which Robolectric does not have: an in-memory key store whose
 * RSA key pair generator files each pair under the alias of its KeyPairGeneratorSpec. The JVM loads it
 * before any test (src/test/resources/host-keystore.security), so it names no Android class.
 */
public final class HostKeyStore extends Provider {
    /**
     * Shared by all Generator and Store instances; the synchronized LinkedHashMap keeps aliases in
     * insertion order for engineAliases.
     */
    static final Map<String, KeyPair> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

    public HostKeyStore() {
        // Each "Type.Algorithm" entry names the class the security framework instantiates by name,
        // which is why the services are public static nested classes with no-argument
        // constructors.
        super("AndroidKeyStore", 1.0, "in-memory Android key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // Any spec class with a public getKeystoreAlias() works; one without it fails with
                // IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(1024);
                KeyPair pair = rsa.generateKeyPair();
                // Generating again for the same alias replaces the earlier pair.
                ENTRIES.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            // The password is ignored, and an unknown alias gives null.
            return pair == null ? null : pair.getPrivate();
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                // Copies the aliases while holding the map's lock, as iteration over a
                // synchronized map requires, so the enumeration is unaffected by later changes.
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Loading and storing do nothing; the contents live only in ENTRIES.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}

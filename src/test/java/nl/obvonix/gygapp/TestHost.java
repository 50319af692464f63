package nl.obvonix.gygapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import gygserver.BackendServer;
import nl.obvonix.gygapp.api.DataManager;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part that a device does for the app: install-time permissions, the server, time passing. */
public final class TestHost {
    private TestHost() {
    }

    /**
     * Grants the manifest's normal permissions, as a device does at install, and lets clicks through
     * again: ButterKnife blocks clicks until a post on the main looper runs, and a post that a previous
     * test left behind is dropped with that test.
     */
    public static void prepareDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
        try {
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the manifest's content provider (Picasso's), and binds the app's audio service the way
     * the system would when an activity asks for it.
     */
    public static void provideServices() {
        Robolectric.setupContentProvider(PicassoProvider.class, "nl.obvonix.gygapp.com.squareup.picasso");
        ServiceAudioPlayer player = Robolectric.buildService(ServiceAudioPlayer.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ServiceAudioPlayer.class), player.onBind(null));
    }

    /** Starts the backend stand-in on free loopback ports and points the app's server setting at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer();
        server.start(0);
        DataManager.setServerUrls(server.getBaseUrl(), server.getSocketUrl());
        return server;
    }

    /** Changes one field of a record on the server, as its admin would; the next sync hands it out. */
    public static void change(BackendServer server, String table, int id, String key, Object value) {
        JsonObject record = server.getRecord(table, id);
        record.add(key, new Gson().toJsonTree(value));
        server.putRecord(table, record);
    }

    /** Stores a seeded device's credentials the way the app saves its own, so the next login uses them. */
    public static void signInAs(String uuid, String password) {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("uuid", uuid);
        credentials.put("password", password);
        new SessionManager(RuntimeEnvironment.getApplication()).saveCredentials(credentials);
    }

    /** Lets the main looper run while the app's background work (network, database) goes on. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Settles until the condition holds, for at most the given time, and asserts that it does. */
    public static void settleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 100) {
            settle(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Exercises the app's backend work against a local BackendServer: device login from the splash
 * screen, live sync with socket updates shown on ActivityMain, upload of offline scans, and
 * retries after connection failures. setUp prepares the device and services before each test, and
 * each test then starts its own server or points DataManager at a closed port. The app is driven
 * by settling the main looper until a condition holds or a time limit runs out, and tearDown stops
 * whatever server the test created.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.ServerSocket;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.activities.ActivitySplash;
import nl.obvonix.gygapp.api.DataManager;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Settings;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.utils.ConnectionManager;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The backend jobs: device login (J2), live sync (J3), the upload of offline scans (J26) and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * The Robolectric application, used for the session and the default shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in a test that never creates a server, which is why tearDown checks it before
     * stopping.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        TestHost.prepareDevice();
        TestHost.provideServices();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void deviceLoginStoresCredentialsSettingsAndUser() throws Exception {
        server = TestHost.startServer();
        // Opening the splash screen is enough to start the device login; the wait is up to 5000 ms
        // for the logged-in user to be set.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestHost.settleUntil(() -> User.getUser() != null, 5000);

        SessionManager session = new SessionManager(app);
        assertTrue(session.hasCredentials());
        // The device's uuid comes from default shared preferences; the loop keeps the server's
        // last device record with that uuid.
        String uuid = PreferenceManager.getDefaultSharedPreferences(app).getString("uuid", null);
        JsonObject device = null;
        for (JsonObject candidate : server.getRecords("devices")) {
            if (candidate.get("uuid").getAsString().equals(uuid)) {
                device = candidate;
            }
        }
        assertNotNull(device);
        assertEquals(device.get("user_id").getAsInt(), User.getUser().getId());
        // The settings stored by the login must report a new day of 6.
        assertEquals(6, Settings.load(app).getNewDay());

        // A changed push token is sent for this device.
        session.setPushToken("push-1");
        int deviceId = device.get("id").getAsInt();
        // The token is sent in the background, so the test waits up to 3 s for this device's
        // server record to hold it.
        TestHost.settleUntil(() -> "push-1".equals(server.getRecord("devices", deviceId).get("push_token").getAsString()), 3000);
        // After the token change the server must still list exactly three device records.
        assertEquals(3, server.getRecords("devices").size());
    }

    @Test
    public void syncFillsDatabaseAndSocketUpdateChangesTheShownEvent() throws Exception {
        server = TestHost.startServer();
        // ActivityMain is opened directly, and the wait is up to 8 s for the sync state to reach
        // LIVE.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup();
        ActivityMain main = controller.get();
        TestHost.settleUntil(() -> MyApp.getFacebookManager().getSyncState() == ConnectionManager.SyncState.LIVE, 8000);
        // Two events must be in the local database once the sync is live.
        assertEquals(2, Event.count());
        // Half a second more lets the screen draw its rows before their texts are searched.
        TestHost.settle(500);
        assertTrue(shows(main.getWindow().getDecorView(), "Spring Night"));

        // The server's event 1 is sent back with a new title inside an update of the form
        // {"events": [event]}; pushUpdate must report 1.
        JsonObject event = server.getRecord("events", 1);
        event.addProperty("title", "Spring Night Live");
        JsonObject update = new JsonObject();
        JsonArray events = new JsonArray();
        events.add(event);
        update.add("events", events);
        assertEquals(1, server.pushUpdate(update));
        TestHost.settleUntil(() -> shows(main.getWindow().getDecorView(), "Spring Night Live"), 5000);
        assertEquals("Spring Night Live", Event.get(1).getTitle());
        controller.pause().stop().destroy(); // unregisters its sync listener, which is static
    }

    @Test
    public void staffSyncKeepsEventSecretsAndPendingScansAreUploadedOrDropped() throws Exception {
        // Signing in before the server starts makes the splash login use the staff device's
        // credentials.
        TestHost.signInAs("seed-staff-device", "staff-password");
        server = TestHost.startServer();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestHost.settleUntil(() -> MyApp.getFacebookManager().getSyncState() == ConnectionManager.SyncState.LIVE, 8000);
        // After a staff sync, the secret of event 1 can be looked up by that id through
        // getPushManager.
        assertEquals("s3cr3t-spring-night", MyApp.getPushManager().findValueForId(1));

        // The code verifies offline with the synced secret; of two scans only one person is left.
        OfflineTicketCode code = OfflineTicketCode.offlineTicketCodeFromCode(server.getRecord("ticket_codes", 1).get("code").getAsString());
        assertNotNull(code);
        // Two scans are saved for the same code; the wait ends when no pending scan is left,
        // whether sent or dropped, and the server counting only one shows just one was accepted.
        MyApp.getStorageManager().saveOfflineScan(code, 1);
        MyApp.getStorageManager().saveOfflineScan(code, 2);
        TestHost.settleUntil(() -> OfflineTicketScan.allOfflineTicketScans().isEmpty(), 5000);
        assertEquals(1, server.getRecord("ticket_codes", 1).get("scanned").getAsInt());
    }

    @Test
    public void failuresRetryUntilTheServerAnswers() throws Exception {
        TestHost.signInAs("seed-staff-device", "staff-password");
        // Created but not started, so its seeded records can be read while nothing listens yet.
        server = new BackendServer();
        int closedPort;
        // A socket bound to port 0 gets a free port and is closed again, leaving a port where
        // every request gets no answer.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The base and socket URLs both point at that closed port.
        DataManager.setServerUrls("http://127.0.0.1:" + closedPort + "/", "http://127.0.0.1:" + closedPort + "/");
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // With nothing listening, the sync must reach FAILED within 3 s.
        TestHost.settleUntil(() -> MyApp.getFacebookManager().getSyncState() == ConnectionManager.SyncState.FAILED, 3000);

        // A scan that can't be sent (no answer, not a 43xx) is kept.
        String ticketCode = server.getRecord("ticket_codes", 1).get("code").getAsString();
        // The offline code is built by hand from the server's code string, because the failed sync
        // delivered none.
        OfflineTicketCode code = new OfflineTicketCode(ticketCode, 0, 1, 1, 0, 1, 2);
        MyApp.getStorageManager().saveOfflineScan(code, 1);
        // After 1.5 s the unsent scan must still be pending.
        TestHost.settle(1500);
        assertFalse(OfflineTicketScan.allOfflineTicketScans().isEmpty());

        // Both retries reach the server once it is there.
        server.start(0);
        DataManager.setServerUrls(server.getBaseUrl(), server.getSocketUrl());
        // Up to 30 s for both retries to succeed: the sync reaching LIVE and the pending scan list
        // emptying.
        TestHost.settleUntil(() -> MyApp.getFacebookManager().getSyncState() == ConnectionManager.SyncState.LIVE
                && OfflineTicketScan.allOfflineTicketScans().isEmpty(), 30000);
        assertEquals(1, server.getRecord("ticket_codes", 1).get("scanned").getAsInt());
    }


    /**
     * Searches the view tree depth-first and returns on the first shown TextView whose text equals
     * the given string exactly. contentEquals compares against the CharSequence itself, so a
     * styled text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

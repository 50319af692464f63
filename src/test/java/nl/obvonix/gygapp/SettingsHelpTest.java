/*
 * Opens the settings and help screens from the drawer as the seeded guest, against the local
 * backend. The settings test checks that clicking the first settings row turns the state read by
 * `NotificationManager2.isEnabled` off and on again. That holds even for an instance made before
 * the clicks, so the state is read again on each call. The help test checks the version line, that
 * Contact Us links the Facebook account and records an analytics event, and that a second Contact
 * Us changes nothing and shows no toast.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import gygserver.BackendServer;

import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.fragments.FragmentHelp;
import nl.obvonix.gygapp.fragments.FragmentSettings;
import nl.obvonix.gygapp.managers.NotificationManager2;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J20 settings and J21 help, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {
    private BackendServer server;
    /**
     * Built and settled in `setUp`, and used by `open` and by both tests.
     */
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        TestHost.signInAs("seed-guest-device", "guest-password");
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TestHost.settle(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsNotificationSwitchIsWhatNotificationsRead() throws Exception {
        // Entry 4 of the drawer list must open `FragmentSettings` and set the toolbar title.
        Fragment settings = open(4);
        assertEquals(FragmentSettings.class, settings.getClass());
        assertEquals("Settings", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        NotificationManager2 notifications = new NotificationManager2(main);
        assertTrue(notifications.isEnabled());

        RecyclerView list = ((FragmentSettings) settings).getListView();
        list.getChildAt(0).performClick();
        TestHost.settle(100);
        assertFalse(notifications.isEnabled());
        list.getChildAt(0).performClick();
        TestHost.settle(100);
        assertTrue(notifications.isEnabled());
    }

    @Test
    public void helpShowsTheVersionAndContactUsLinksFacebook() throws Exception {
        // Entry 5 opens `FragmentHelp`.
        Fragment help = open(5);
        assertEquals(FragmentHelp.class, help.getClass());
        assertEquals("Version 1.0.2 (5)", ((TextView) help.getView().findViewById(R.id.textVersion)).getText().toString());
        assertEquals("Help", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());

        help.getView().findViewById(R.id.buttonContactUs).performClick();
        TestHost.settle(1000);
        JsonObject user = server.getRecord("users", 1);
        assertTrue(user.get("facebook_connected").getAsBoolean());
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), user.get("facebook_id").getAsString());
        // The last item in the list obtained through `c_2.C(main).b` must be named Social
        // Connected, with Contact Us as its trigger.
        List<Map.Entry<String, Map<String, Object>>> events = com.clevertap.android.sdk.c_2.C(main).b.getPushedEvents();
        assertEquals("Social Connected", events.get(events.size() - 1).getKey());
        assertEquals("Contact Us", events.get(events.size() - 1).getValue().get("trigger"));

        // Again: the same account, linked already.
        help.getView().findViewById(R.id.buttonContactUs).performClick();
        TestHost.settle(1000);
        // The user record must equal the one read after the first link, so the second click sent
        // no change. The check that no toast was shown confirms nothing was reported.
        assertEquals(user, server.getRecord("users", 1));
        assertNull(ShadowToast.getLatestToast());
    }

    private Fragment open(int entry) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        TestHost.settle(100);
        RecyclerView entries = main.findViewById(R.id.recycler_view_navigation);
        // `findViewHolderForAdapterPosition` returns null for a row that has not been laid out, in
        // which case the test fails here with a `NullPointerException`.
        entries.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.button_navigation).performClick();
        TestHost.settle(300);
        // After the 300 ms settle, the fragment in `container_fragment` is whatever the entry put
        // there.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }
}

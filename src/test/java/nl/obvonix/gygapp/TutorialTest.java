/*
 * Starts the server with a seed that lists one tooltip for the drawer's profile button, opens the
 * main screen and checks that the tooltip pops up when the drawer opens. A tap on its text must
 * dismiss it and record that in the default shared preferences, so it doesn't show on the next
 * opening. The server is created inside the test rather than in a @Before because it needs the
 * changed seed; tearDown stops it.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.preference.PreferenceManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gygserver.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.api.DataManager;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: a tooltip the server's settings list shows on its screen, and tapping it dismisses it for good. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serverTooltipShowsOnItsScreenAndTapDismissesItForGood() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startServerWithTooltip();
        // Built without an intent, straight into ActivityMain; four seconds let it log in and sync
        // the settings that carry the tooltip.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TestHost.settle(4000);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // The menu's tooltip appears over the profile button when the drawer opens.
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.settle(300);
        assertTrue(MyApp.getNavigationManager().isTooltipShowing());
        // The latest popup is the tooltip, and its text view is what gets tapped below.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView text = popup.getContentView().findViewById(R.id.textView);
        assertEquals("Your profile is here", text.getText().toString());

        // Tapping it dismisses it, and it stays away on the next visit.
        text.performClick();
        TestHost.settle(300);
        assertFalse(popup.isShowing());
        // The key is DefaultsTutorialItem- followed by the tooltip's id from the seed,
        // menu_profile.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("DefaultsTutorialItem-menu_profile", false));
        drawer.closeDrawer(GravityCompat.START, false);
        TestHost.settle(300);
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.settle(300);
        // Closing and reopening the drawer would show the tooltip again if the stored flag were
        // ignored.
        assertFalse(MyApp.getNavigationManager().isTooltipShowing());
    }

    // The stand-in server with a seed whose settings list one tooltip for the menu's profile button.
    private void startServerWithTooltip() throws Exception {
        // Reads the shared seed file relative to the working directory, adds the tooltip under
        // settings.tutorial and writes the result to a temporary file for the server, leaving the
        // shared seed as it is.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject tooltip = JsonParser.parseString("{\"id\":\"menu_profile\",\"screen\":\"menu\",\"element\":\"profile_button\","
                + "\"type\":\"tooltip\",\"trigger\":[\"screen_shown\"],\"message\":\"Your profile is here\","
                + "\"delay\":\"0\",\"retry_delay\":\"1\"}").getAsJsonObject();
        JsonArray tutorial = new JsonArray();
        tutorial.add(tooltip);
        seed.getAsJsonObject("settings").add("tutorial", tutorial);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(file.getPath());
        server.start(0);
        // Points the app at this server before ActivityMain is built, since the test doesn't use
        // TestHost.startServer.
        DataManager.setServerUrls(server.getBaseUrl(), server.getSocketUrl());
    }
}

/*
 * Likes events from the home list and a venue from an event page, checking that the server's likes
 * record gets the liked ids and that, with notifications off, a like prompts at most once a day.
 * It then checks the wish list's rows, its open and share actions and its empty state. Each test
 * starts its own server and main screen through HomeTest, and clickStar settles a second after
 * each tap so the like is stored and uploaded before the checks. The h2000dp qualifier gives a
 * very tall screen, so more rows are laid out at once.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.fragments.FragmentHome;
import nl.obvonix.gygapp.fragments.FragmentNavigation;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Venue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J9 (likes, their upload and the notification prompt) and J10 (the wish list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WishListTest {
    private BackendServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void likesAreStoredAndUploadedAndPromptAtMostOncePerDay() throws Exception {
        server = TestHost.startServer();
        ActivityMain main = HomeTest.startMain().get();
        // The user has turned notifications off in the settings.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // With this preference false, the first like must show the notification prompt.
        prefs.edit().putBoolean(main.getString(R.string.pref_key_notifications), false).apply();

        clickStar(main, "Spring Night");
        assertTrue(Event.get(1).isFavorite());
        // likes reads the first likes record on the server; "[1]" means event 1 alone was
        // uploaded.
        assertEquals("[1]", likes("event_ids"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.notification_message_wish_list),
                ((TextView) prompt.findViewById(R.id.text_notifications_message)).getText().toString());
        prompt.findViewById(R.id.button_notifications_cancel).performClick();

        // A second like the same day: stored and uploaded, no prompt. Unliking never prompts.
        clickStar(main, "Jazz Sunday");
        assertEquals("[1,2]", likes("event_ids"));
        // Backdating the prompt's timestamp by exactly one day, 86,400,000 ms, makes the next like
        // eligible again; the unlike in between must still not prompt, which assertSame checks.
        prefs.edit().putLong("notifications_timestamp_wish_list", System.currentTimeMillis() - 86_400_000L).apply();
        clickStar(main, "Jazz Sunday");
        assertFalse(Event.get(2).isFavorite());
        assertSame(prompt, ShadowDialog.getLatestDialog());
        // A day after the prompt, a like prompts again.
        clickStar(main, "Jazz Sunday");
        // A new dialog, not the first one, must be showing.
        assertTrue(ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());

        // The venue's like on the event's page is stored and uploaded too.
        TestHost.settle(100);
        HomeTest.row(main, "Spring Night").findViewById(R.id.button).performClick();
        // The event page is built from the intent the row's button started.
        ActivityEvent page = Robolectric.buildActivity(ActivityEvent.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        TestHost.settle(1000);
        page.findViewById(R.id.checkbox_like).performClick();
        TestHost.settle(1000);
        assertTrue(Venue.get(1).isFavorite());
        // The venue's id goes to the venue_ids list of the same likes record.
        assertEquals("[1]", likes("venue_ids"));
    }

    @Test
    public void wishListShowsLikedEventsOpensAndSharesThemAndOffersHomeWhenEmpty() throws Exception {
        server = TestHost.startServer();
        ActivityMain main = HomeTest.startMain().get();
        clickStar(main, "Spring Night");
        ((FragmentNavigation) main.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment))
                .selectNavigation(EnumNavigation.WISH_LIST);
        TestHost.settle(300);

        // The wish list holds a leading row read as "#" and then the one liked event.
        assertEquals("[#, Spring Night]", HomeTest.rows(main).toString());
        View row = HomeTest.row(main, "Spring Night");
        assertEquals("AMSTERDAM", ((TextView) row.findViewById(R.id.textCity)).getText().toString());
        row.findViewById(R.id.button).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityEvent.class.getName(), open.getComponent().getClassName());
        // The open intent carries the liked event's id.
        assertEquals(1, open.getIntExtra("event_id", 0));
        TestHost.settle(100);
        row.findViewById(R.id.textShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Spring Night"));

        // Unliked there, the list is empty and offers Home.
        clickStar(main, "Spring Night");
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_wish_list_empty).getVisibility());
        main.findViewById(R.id.button_wish_list_home).performClick();
        TestHost.settle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FragmentHome);
    }

    /** The ids of one kind that the server holds as the user's likes. */
    private String likes(String kind) {
        // Takes the first likes record only; kind is event_ids or venue_ids, and toString gives
        // the JSON array, such as "[1,2]".
        return server.getRecords("likes").get(0).get(kind).toString();
    }

    private static void clickStar(ActivityMain main, String title) throws InterruptedException {
        HomeTest.row(main, title).findViewById(R.id.checkboxStar).performClick();
        // A second of settling lets the like be stored locally and uploaded before the caller
        // checks either.
        TestHost.settle(1000);
    }
}

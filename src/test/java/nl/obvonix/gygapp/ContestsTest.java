/*
 * Checks the contest screens under Robolectric against a local BackendServer. It covers the
 * contests list in ActivityMain, the ActivityContest detail with its rules, connect button,
 * refresh, event link and share menu, and the error dialogs a refresh can bring. setUp starts the
 * server and syncs events before each test, and tearDown settles the looper before stopping the
 * server. The helpers read a dialog's message and a view's text, and find a list row by the text
 * it contains.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityContest;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.fragments.FragmentNavigation;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContestsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        // Syncs events and gives them 3 s to arrive before any screen opens.
        MyApp.getDataManager().syncEvents(null);
        TestHost.settle(3000);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the last clicks posted, ButterKnife's re-enabling of debounced clicks among it.
        TestHost.settle(100);
        server.stop();
    }

    @Test
    public void listDetailRefreshFacebookConnectPrizeEventAndShare() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TestHost.settle(1000);
        ((FragmentNavigation) main.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment))
                .selectNavigation(EnumNavigation.CONTESTS);
        TestHost.settle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View row = findRow(list, "Win a backstage visit");
        // Contest 1 starts unseen and its row shows a badge; pressing the row's button marks it
        // seen and starts ActivityContest.
        assertTrue(Contest.isUnseen(1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.container_badge).getVisibility());
        row.findViewById(R.id.btn_contest).performClick();
        assertFalse(Contest.isUnseen(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityContest.class.getName(), intent.getComponent().getClassName());

        // The contest needs Facebook: the silent load on create reveals the connect button.
        ActivityContest detail = Robolectric.buildActivity(ActivityContest.class, intent).setup().get();
        TestHost.settle(1500);
        assertEquals("Meet Lena Moss backstage at Spring Night.", text(detail, R.id.text_description));
        assertEquals("Two backstage passes", text(detail, R.id.text_prize));
        RecyclerView rules = detail.findViewById(R.id.recyclerViewRules);
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container_rules).findViewById(R.id.button_facebook).getVisibility());
        // The entries text stays hidden while the user has no entries.
        assertEquals(View.GONE, detail.findViewById(R.id.text_entries_top).getVisibility());

        // Connecting links the account on the server and reloads: the Facebook rule now counts.
        detail.findViewById(R.id.container_rules).findViewById(R.id.button_facebook).performClick();
        TestHost.settle(2500);
        // Reads the user whose id equals the number of user records, the last one in the server's
        // list.
        assertTrue(server.getRecord("users", server.getRecords("users").size()).get("facebook_connected").getAsBoolean());
        assertEquals(View.GONE, detail.findViewById(R.id.container_rules).findViewById(R.id.button_facebook).getVisibility());
        assertTrue(Contest.get(1).getUserEntries() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_entries_top).getVisibility());

        // Refresh asks the server again and redraws with what it answers.
        TestHost.change(server, "contest_rules", 2, "display_name", "Like Spring Night");
        detail.findViewById(R.id.button_refresh).performClick();
        TestHost.settle(1500);
        assertNotNull(findRow(rules, "Like Spring Night"));

        // Turned, the screen is made again from its saved state and shows the contest again.
        ActivityContest turned = Robolectric.buildActivity(ActivityContest.class, intent).setup(new Bundle()).get();
        TestHost.settle(1500);
        assertNotNull(findRow(turned.findViewById(R.id.recyclerViewRules), "Like Spring Night"));

        detail.findViewById(R.id.button_event).performClick();
        assertEquals(ActivityEvent.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Registers a plain-text share target so the share menu has an app to send to; the text
        // sent must end with the contest's link.
        ComponentName chat = new ComponentName("org.example.chat", "org.example.chat.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(chat, filter);
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://app.eventapp.example/contests/1"));
    }

    @Test
    public void refreshErrorsShowTheirTextsAndOnlyFacebookOnesOfferTheConnect() throws Exception {
        // Opens the contest screen directly with key_contest_id 1, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContest.class).putExtra("key_contest_id", 1);
        ActivityContest detail = Robolectric.buildActivity(ActivityContest.class, intent).setup().get();
        TestHost.settle(1500);
        View facebook = detail.findViewById(R.id.container_rules).findViewById(R.id.button_facebook);
        JsonObject contest = server.getRecord("contests", 1);

        // A deleted contest makes the refresh show the not-exist message, and the connect button
        // stays hidden.
        contest.addProperty("deleted", true);
        server.putRecord("contests", contest);
        assertEquals("This contest does not exist", refreshAndReadDialog(detail).getMessage());
        assertEquals(View.GONE, facebook.getVisibility());

        contest.addProperty("deleted", false);
        // An end time equal to the start time makes the contest not running; the saved end time is
        // put back afterwards.
        String endTime = contest.get("end_time").getAsString();
        contest.add("end_time", contest.get("start_time"));
        server.putRecord("contests", contest);
        assertEquals("This contest is not running", refreshAndReadDialog(detail).getMessage());

        contest.addProperty("end_time", endTime);
        server.putRecord("contests", contest);
        // With the contest valid again, the remaining error is the Facebook one: it shows the
        // connect button, and the dialog's positive button links the account.
        DialogText answer = refreshAndReadDialog(detail);
        assertEquals(detail.getString(R.string.contest_error_4606_facebook), answer.getMessage());
        assertEquals(View.VISIBLE, facebook.getVisibility());
        answer.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle(2500);
        assertTrue(server.getRecord("users", server.getRecords("users").size()).get("facebook_connected").getAsBoolean());
        assertEquals(View.GONE, facebook.getVisibility());
    }

    /**
     * Clicks refresh, waits 1.5 s, then wraps the latest dialog shown.
     */
    private static DialogText refreshAndReadDialog(ActivityContest detail) throws Exception {
        detail.findViewById(R.id.button_refresh).performClick();
        TestHost.settle(1500);
        return new DialogText((AlertDialog) ShadowDialog.getLatestDialog());
    }

    /**
     * Wraps a shown AlertDialog so a test can read its message and press its buttons.
     */
    private static class DialogText {
        final AlertDialog dialog;

        DialogText(AlertDialog dialog) {
            this.dialog = dialog;
        }

        String getMessage() {
            return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels so the RecyclerView binds its rows,
     * then returns the first child that contains the text, or throws AssertionError. Rows placed
     * beyond those 4000 pixels are not bound, so they are not found.
     */
    private static View findRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}

/*
 * Drives the main screen against a backend server started through TestHost and reads what Home
 * shows. The first test saves two events on the device next to those the server syncs, then checks
 * the day-grouped list as the city, type and liked-only filters change, and which action the empty
 * state offers each time. The second test deletes server events, then checks that the empty
 * state's check-again button reconnects and lists an event put back on the server. The
 * package-visible helpers startMain, rows and row read the RecyclerView's laid-out children, and
 * select picks spinner entries by name.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityEditGenre;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.ConnectionManager;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J6: Home lists the upcoming events by day, filters them, and acts from its empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {
    /**
     * Assigned inside each test and stopped after it by stopServer.
     */
    private BackendServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeGroupsUpcomingEventsByDayAndFiltersThem() throws Exception {
        server = TestHost.startServer();
        // Saved on the device: a party at The Basement (Utrecht) on Spring Night's day, and one that is over.
        JsonObject springNight = server.getRecord("events", 1);
        // Basement Party takes Spring Night's start and end times from the server record, so both
        // sit under the same day header.
        saveEvent(50, "Basement Party", springNight.get("start_time").getAsString(), springNight.get("end_time").getAsString());
        // This event is over and appears in no expected list.
        saveEvent(51, "Last Year", "2020-01-01 20:00:00", "2020-01-02 02:00:00");
        ActivityController<ActivityMain> controller = startMain();
        ActivityMain main = controller.get();
        // Two day headers: Spring Night and Basement Party under the first, Jazz Sunday under the
        // second.
        assertEquals(Arrays.asList("#", "Spring Night", "Basement Party", "#", "Jazz Sunday"), rows(main));

        select(main.findViewById(R.id.spinner_city), "Utrecht");
        assertEquals(Arrays.asList("#", "Basement Party", "#", "Jazz Sunday"), rows(main));
        // Choosing Utrecht stores its id, 2, under the last_city_selected preference.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("last_city_selected", -1));
        select(main.findViewById(R.id.spinner_type), "Parties");
        assertEquals(Arrays.asList("#", "Basement Party"), rows(main));

        // The filter's second option lists the events of liked venues or artists: The Basement is liked, and
        // the user comes back to the app.
        Venue basement = Venue.get(2);
        // Venue 2 is The Basement; it is liked in the local store, outside the activity.
        basement.setFavorite(true);
        basement.update();
        controller.pause().resume();
        shadowOf(main).clickMenuItem(R.id.action_filter);
        // The liked-only option is the radio named radio_archived; with Utrecht and Parties still
        // selected it leaves Basement Party alone.
        main.findViewById(R.id.radio_archived).performClick();
        TestHost.settle(300);
        assertEquals(Arrays.asList("#", "Basement Party"), rows(main));
        select(main.findViewById(R.id.spinner_city), "Amsterdam");
        // Amsterdam with liked-only matches nothing, and the empty state's button then offers
        // genre editing and opens ActivityEditGenre.
        assertEquals(main.getString(R.string.button_edit_genres), emptyButton(main));
        main.findViewById(R.id.button_edit).performClick();
        assertEquals(ActivityEditGenre.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestHost.settle(100);
        // Back to all events while Amsterdam stays selected, Spring Night is the only row.
        main.findViewById(R.id.radio_active).performClick();
        TestHost.settle(300);
        assertEquals(Arrays.asList("#", "Spring Night"), rows(main));
        select(main.findViewById(R.id.spinner_city), "Antwerp");
        // Antwerp matches nothing even without liked-only, and the empty state offers to reset the
        // filters instead.
        assertEquals(main.getString(R.string.button_reset_filters), emptyButton(main));
        main.findViewById(R.id.button_edit).performClick();
        TestHost.settle(300);
        // After the reset the list again has five rows, the count of the unfiltered list at the
        // start of the test.
        assertEquals(5, rows(main).size());
    }

    @Test
    public void checkAgainReconnectsAndShowsWhatTheServerHasSinceThen() throws Exception {
        server = TestHost.startServer();
        JsonObject springNight = server.getRecord("events", 1);
        // Events 1 and 2 are marked deleted on the server before the app starts, so after its sync
        // Home has nothing to list.
        for (int id = 1; id <= 2; id++) {
            TestHost.change(server, "events", id, "deleted", true);
        }
        ActivityController<ActivityMain> controller = startMain();
        ActivityMain main = controller.get();
        // Back on Home once the sync is done: no events at all.
        controller.pause().resume();
        TestHost.settle(300);
        // With no events at all, the empty state offers to check again rather than edit genres or
        // reset filters.
        assertEquals(main.getString(R.string.button_check_again), emptyButton(main));

        // Puts back the Spring Night record copied before the deletes, so the next sync has one
        // event to bring.
        server.putRecord("events", springNight);
        main.findViewById(R.id.button_edit).performClick();
        // The click starts a new connection at once: the state is CONNECTING and the button is
        // hidden until the sync ends, after which the state is LIVE and Spring Night is listed.
        assertEquals(ConnectionManager.SyncState.CONNECTING, MyApp.getFacebookManager().getSyncState());
        assertEquals(View.GONE, main.findViewById(R.id.button_edit).getVisibility());
        TestHost.settle(4000);
        assertEquals(ConnectionManager.SyncState.LIVE, MyApp.getFacebookManager().getSyncState());
        assertEquals(Arrays.asList("#", "Spring Night"), rows(main));
    }

    /** Launches the main screen as the onboarding does, and lets it sync with the server. */
    static ActivityController<ActivityMain> startMain() throws InterruptedException {
        // Device and services are readied before building the activity, because setup() runs
        // create, start and resume in one go; the long settle gives the first sync time to finish.
        TestHost.prepareDevice();
        TestHost.provideServices();
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        TestHost.settle(4000);
        return controller;
    }

    private static void saveEvent(int id, String title, String start, String end) {
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        event.setActive(1);
        event.setStartTime(start);
        event.setEndTime(end);
        // Both saved events use event type 1 and venue 2, so they follow The Basement's city and
        // its liked state.
        event.setEventTypeId(1);
        event.setVenueId(2);
        event.setHeaderImageId(6);
        event.save();
    }

    private static String emptyButton(ActivityMain main) {
        return ((TextView) main.findViewById(R.id.button_text_empty)).getText().toString();
    }

    private static RecyclerView list(ActivityMain main) {
        RecyclerView list = main.findViewById(R.id.list);
        return list != null ? list : main.findViewById(R.id.recycler_list); // Home's, or the wish list's
    }

    /** The shown list's rows: "#" for a day header, the event title for an event. */
    static List<String> rows(ActivityMain main) {
        RecyclerView list = list(main);
        View empty = main.findViewById(R.id.container_empty);
        List<String> rows = new ArrayList<>();
        // Nothing is read while the list is hidden or the empty container shows, so an empty state
        // yields no rows rather than stale children; only laid-out children count, which the tall
        // h2000dp screen in @Config leaves room for.
        for (int i = 0; list.isShown() && (empty == null || !empty.isShown()) && i < list.getChildCount(); i++) {
            TextView subtitle = list.getChildAt(i).findViewById(R.id.textSubtitle);
            // A child with textSubtitle is an event row, one with only textView is a day header,
            // and children with neither are skipped.
            if (subtitle != null) {
                rows.add(subtitle.getText().toString());
            } else if (list.getChildAt(i).findViewById(R.id.textView) != null) {
                rows.add("#");
            }
        }
        return rows;
    }

    /** The shown list's row of an event. */
    static View row(ActivityMain main, String title) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView subtitle = list.getChildAt(i).findViewById(R.id.textSubtitle);
            if (subtitle != null && subtitle.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        // A missing title fails the test with the title in the message.
        throw new AssertionError(title + " not listed");
    }

    private static void select(Spinner spinner, String name) throws InterruptedException {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matching is by substring of each adapter item's toString, so the first entry
            // containing the name is chosen; the settle gives the list time to refilter.
            if (spinner.getAdapter().getItem(i).toString().contains(name)) {
                spinner.setSelection(i);
                TestHost.settle(300);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }
}

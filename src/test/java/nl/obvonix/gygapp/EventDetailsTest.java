/*
 * Checks ActivityEvent's sections against a BackendServer under Robolectric. startMain gives the
 * device a GPS fix and starts ActivityMain, which syncs the events from the server; openEvent
 * builds ActivityEvent from the intent ActivityMain starts for an event. Later changes are made on
 * the server and reach the open screen through changeEvent's sync, so assertions after it read the
 * reloaded screen. installApp registers packages whose activity accepts given intents, so the
 * screen's checks for navigation and sharing apps find them, and dialogMessage reads the text of
 * the newest dialog fragment.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;
import com.google.gson.JsonObject;

import java.util.List;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Event details (J7), getting to the venue (J8) and sharing an event (J11), in the real ActivityEvent. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device stands about 1.2 km from the Grand Hall; the main screen syncs the events from the server. */
    static ActivityMain startMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permission lets the app read the location set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3700);
        here.setLongitude(4.8900);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is registered as the GPS provider's last known location, with its provider
        // enabled.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup().get();
        // Polls at most 100 times, 100 ms each, until event 1 is stored and the main screen has a
        // location; after about ten seconds it returns either way, and the test's own checks then
        // fail.
        for (int i = 0; i < 100 && (Event.get(1) == null || main.getLocation() == null); i++) {
            TestHost.settle(100);
        }
        return main;
    }

    /** Opens the event as a tap on its row does: with the intent ActivityMain builds for it. */
    static ActivityEvent openEvent(ActivityMain main, int eventId) throws Exception {
        main.onEventShareRequested(null, null, Event.get(eventId));
        // The intent the share request started is the one a tap on the event's row would use.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityEvent activity = Robolectric.buildActivity(ActivityEvent.class, intent).setup().get();
        TestHost.settle(1500);
        return activity;
    }

    /** Changes an event on the server, and lets a sync bring the change to the open screen. */
    private void changeEvent(String key, Object value) throws Exception {
        TestHost.change(server, "events", 1, key, value);
        // The sync pulls the server's change into the database; the wait then lets the open screen
        // reload from it.
        MyApp.getDataManager().syncEvents(null);
        TestHost.settle(2000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) throws Exception {
        view.performClick();
        TestHost.settle(100);
    }

    private static String dialogMessage(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest fragment is taken to be the dialog just opened; the cast fails if anything
        // else was added after it.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        // android.R.id.message is the message view of the platform's alert dialog layout.
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eventShowsItsSectionsTicketsAndDiscountsAndReloadsOnSync() throws Exception {
        ActivityEvent activity = openEvent(startMain(), 1);
        View root = activity.getWindow().getDecorView();

        assertEquals("Spring Night", text(root, R.id.textTitle));
        assertEquals("Grand Hall", text(root, R.id.text_venue));
        assertEquals("Lena Moss", text(activity.findViewById(R.id.container_lineup), R.id.text_artist_name));
        assertEquals("Techno", text(activity.findViewById(R.id.container_genres), R.id.textView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_logo).getVisibility());
        assertEquals("A night of techno in the Grand Hall.", text(activity.findViewById(R.id.container_info), R.id.text_description));
        assertEquals("Minimum age 18.", text(root, R.id.text_info));

        // Tapping the venue's logo likes the venue, and its like box shows it.
        click(activity.findViewById(R.id.image_logo));
        // The logo tap stores venue 1 as a favourite, and the like box is checked to match.
        assertTrue(Venue.get(1).isFavorite());
        assertTrue(((CompoundButton) activity.findViewById(R.id.checkbox_like)).isChecked());

        // Turned, the screen is made again from its saved state with its sections filled.
        ActivityEvent turned = Robolectric.buildActivity(ActivityEvent.class, activity.getIntent()).setup(new Bundle()).get();
        TestHost.settle(1500);
        assertEquals("Lena Moss", text(turned.findViewById(R.id.container_lineup), R.id.text_artist_name));
        assertEquals("Techno", text(turned.findViewById(R.id.container_genres), R.id.textView));

        // Tickets: the early bird first, then the regular one, each with the qredit discount the server gives it.
        View tickets = activity.findViewById(R.id.container_tickets);
        assertEquals(activity.getString(R.string.event_buy), text(tickets, R.id.text_description));
        assertTrue(tickets.findViewById(R.id.text_description).isShown());
        RecyclerView rows = tickets.findViewById(R.id.recyclerview_tickets);
        // The adapter holds three items, of which the first and third rows are checked below.
        assertEquals(3, rows.getAdapter().getItemCount());
        View earlyBird = rows.getChildAt(0);
        assertEquals("Discount with T-Mobile credit", text(earlyBird, R.id.text_ticket_discount));
        assertEquals("Discount with Qredits", text(rows.getChildAt(2), R.id.text_ticket_discount));
        click(earlyBird.findViewById(R.id.image_ticket_info));
        // The info icon on the early bird row opens a dialog with the discount's amount and its
        // per-order limit.
        assertEquals("T-Mobile credit: € 2.50 off, for up to 1 tickets.", dialogMessage(activity));

        // The tickets button scrolls down to them.
        click(((View) activity.findViewById(R.id.event_playbar).getParent()).findViewById(R.id.button_ticket_action));
        View scroll = activity.findViewById(R.id.scroll_event);
        // Twenty frames of 50 ms give the smooth scroll about a second to finish.
        for (int frame = 0; frame < 20; frame++) {
            scroll.computeScroll(); // what drawing a frame does: Robolectric draws none
            TestHost.settle(50);
        }
        // The page has scrolled down far enough that the bottom of the tickets section is inside
        // the visible window.
        assertTrue(scroll.getScrollY() > 0 && scroll.getScrollY() + scroll.getHeight() >= tickets.getBottom());
        // With the page scrolled, the toolbar carries the event's title.
        assertEquals("Spring Night", text(root, R.id.toolbar_detail_title));

        // A sync reloads the event: now free, with a description long enough to fold.
        changeEvent("description", "Techno all night long.\n\nDoors open at nine.\nThe bar closes at five.\nLockers at the entrance.\nNo re-entry.");
        changeEvent("free", 1);
        assertEquals(activity.getString(R.string.event_free), text(tickets, R.id.text_description));
        // The reload sets the activity's result to RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextView description = activity.findViewById(R.id.container_info).findViewById(R.id.text_description);
        assertTrue(description.getText().toString().startsWith("Techno all night long."));
        View expand = activity.findViewById(R.id.image_expand);
        assertEquals(View.VISIBLE, expand.getVisibility());
        // Folded, the description is capped at four lines; expanding lifts the cap to the text's
        // full line count.
        assertEquals(4, description.getMaxLines());
        click(expand);
        TestHost.settle(300);
        assertEquals(description.getLineCount(), description.getMaxLines());
        assertTrue(description.getMaxLines() > 4);

        // Event 2, opened from a fresh main screen, shows the reservation text in its tickets
        // section.
        View reservation = openEvent(startMain(), 2).findViewById(R.id.container_tickets).findViewById(R.id.text_description);
        assertEquals(activity.getString(R.string.event_reservation), ((TextView) reservation).getText().toString());
        assertTrue(reservation.isShown());
    }

    @Test
    public void ticketsShowWhenTheyAreSoldOutAtTheDoorOnlyOrNotSoldHere() throws Exception {
        ActivityEvent activity = openEvent(startMain(), 1);
        View tickets = activity.findViewById(R.id.container_tickets);
        assertEquals(View.GONE, tickets.findViewById(R.id.container_more_info).getVisibility());

        // Every ticket on the server is set to none available; the next sync brings this in with
        // the event change.
        for (JsonObject ticket : server.getRecords("tickets")) {
            ticket.addProperty("available", 0);
            server.putRecord("tickets", ticket);
        }
        // An empty important_info both starts the sync and hides the important-info section.
        changeEvent("important_info", "");
        assertEquals(activity.getString(R.string.event_tickets_sold_out), text(tickets, R.id.text_description));
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.container_more_info).getVisibility());
        RecyclerView rows = tickets.findViewById(R.id.recyclerview_tickets);
        // A sold-out ticket row is covered by its overlay, checked here on the first row.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.overlay_ticket_buttons).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container_important_info).getVisibility());

        changeEvent("doorsale_only", 1);
        assertEquals(activity.getString(R.string.event_doorsale_only), text(tickets, R.id.text_description));
        // Door sale only takes over the tickets text, and the more-info container is hidden again.
        assertEquals(View.GONE, tickets.findViewById(R.id.container_more_info).getVisibility());

        changeEvent("not_on_qrash", 1);
        assertEquals(activity.getString(R.string.event_not_on_qrash_info), text(tickets, R.id.text_description));
        // With not_on_qrash set, the list shrinks from three items to one.
        assertEquals(1, ((RecyclerView) tickets.findViewById(R.id.recyclerview_tickets)).getAdapter().getItemCount());
    }

    @Test
    public void venueShowsAddressDistanceUberEstimateAndOpensNavigation() throws Exception {
        ActivityEvent activity = openEvent(startMain(), 1);
        View location = activity.findViewById(R.id.container_location);

        assertEquals("Stationsplein 1, Amsterdam", text(location, R.id.text_address));
        // The distance is shown in kilometres with two decimals.
        assertEquals("1.23 km", text(location, R.id.text_distance));
        assertEquals("4 minutes walk", text(location, R.id.text_duration));
        assertEquals(View.VISIBLE, location.findViewById(R.id.divider_or).getVisibility());
        assertEquals(View.VISIBLE, location.findViewById(R.id.container_uber_info).getVisibility());
        assertEquals("UberX - €5-6", text(location, R.id.text_uber));

        // Without Google Maps the screen says it can't navigate.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(location.findViewById(R.id.image_map));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.location_navigation_not_found), dialogMessage(activity));

        // With it, the map starts its navigation to the venue.
        IntentFilter navigate = new IntentFilter(Intent.ACTION_VIEW);
        navigate.addDataScheme("google.navigation");
        // The installed activity accepts ACTION_VIEW with the google.navigation scheme, which is
        // what the map tap starts.
        installApp("com.google.android.apps.maps", navigate);
        click(location.findViewById(R.id.image_map));
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // The query joins the venue's address and city with a plus and adds a mode parameter.
        assertEquals(Uri.parse("google.navigation:q=Stationsplein 1+Amsterdam&mode=b"), navigation.getData());
    }

    @Test
    public void eventIsSharedByWhatsAppMessengerOrTheShareSheet() throws Exception {
        // Both sharing apps are installed before the screen opens, so its share section shows
        // their buttons.
        installApp("com.whatsapp", new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        installApp("com.facebook.orca", new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        ActivityEvent activity = openEvent(startMain(), 1);
        View share = activity.findViewById(R.id.container_event_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The shared text is an invitation with the event's title and venue, a blank line, then
        // the event's link.
        String text = "Join me at Spring Night in Grand Hall!\n\nhttps://app.eventapp.example/events/1";

        click(share.findViewById(R.id.button_whatsapp));
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        click(share.findViewById(R.id.button_facebook));
        // The last entry in getShownContent's list is the content of the dialog just opened.
        List<Object> shown = FacebookDialogBase.getShownContent();
        ShareLinkContent content = (ShareLinkContent) shown.get(shown.size() - 1);
        assertEquals("Join me at Spring Night in Grand Hall!", content.getContentDescription());
        assertEquals(Uri.parse("https://app.eventapp.example/events/1"), content.getContentUrl());

        click(share.findViewById(R.id.button_generic));
        Intent generic = shadowOf(activity).getNextStartedActivity();
        // With no package set, the generic share is left for the system to route.
        assertNull(generic.getPackage());
        assertEquals(text, generic.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Installs an app with one activity that takes the intents of the filter. */
    private static void installApp(String packageName, IntentFilter filter) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        // Each installed package gets one activity, named after the package with .Main appended.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // Implicit startActivity only resolves to filters with the DEFAULT category, so without it
        // the installed app would never be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }
}

/*
 * Checks the ticket screens against server records edited before launch: the list of upcoming
 * tickets, the archive of ended events, a ticket's code rows and the zoomed code image. signIn
 * prepares the device, starts the server and saves guest credentials, so openMyTickets logs in and
 * syncs the edited records. Changes after launch go through push, which waits for the app's socket
 * to sign in and then sends one update, and TestHost.settle gives the app time to apply it.
 * Screens are chained by tapping a view and taking the activity's next started intent, which
 * click, zoomFirstCode and openTicket build on.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityArchive;
import nl.obvonix.gygapp.activities.ActivityImage;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.activities.ActivityTicket;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.utils.EventDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: my tickets, the archive, a ticket's codes and the zoomed code that closes once scanned. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        TestHost.signInAs("seed-guest-device", "guest-password");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myTicketsArchiveAndAZoomedCodeThatClosesOnceScanned() throws Exception {
        // Event 2 now ran from 72 to 68 hours ago, so it has ended: its ticket belongs in the
        // archive and only event 1 stays in the list.
        JsonObject ended = server.getRecord("events", 2);
        ended.addProperty("start_time", utc(-72));
        ended.addProperty("end_time", utc(-68));
        server.putRecord("events", ended);
        // Codes whose ids are not their events' ids: code 2 for event 1, code 1 for event 2.
        TestHost.change(server, "ticket_codes", 1, "ticket_id", 3);
        TestHost.change(server, "ticket_codes", 2, "ticket_id", 1);
        // Ticket 3 becomes regular, so the archived code shows the zoom image that zoomFirstCode
        // asserts.
        TestHost.change(server, "tickets", 3, "type", "regular");

        Activity main = openMyTickets();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A single row, event 1's; the ended event is not listed.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // The expected date and time text come from the app's own formatter for event 1, so the
        // check holds at any clock time.
        EventDateFormatter formatter = new EventDateFormatter(Event.get(1));
        assertEquals("Grand Hall", text(row, R.id.textVenue));
        assertEquals(formatter.getWeekdayDate(), text(row, R.id.textDate));
        assertEquals(formatter.getTimeRange(), text(row, R.id.textTime));
        assertEquals("1", text(row, R.id.textAmount));

        // The archive screen is built from the intent the archive button starts.
        Activity archive = Robolectric.buildActivity(ActivityArchive.class, click(main, main.findViewById(R.id.button_Archived))).setup().get();
        RecyclerView past = archive.findViewById(R.id.list_ticket_detail);
        assertEquals(1, past.getChildCount());
        assertEquals("Jazz Sunday", text(past.getChildAt(0), R.id.textEvent));

        // Each code's own id, also the second time, when the code and its image are read from the table.
        Intent zoomIntent = null;
        // Each pass checks archive code 1 and list code 2; the list's intent from the last pass
        // opens the image screen.
        for (int time = 0; time < 2; time++) {
            assertEquals(1, zoomFirstCode(archive, past.getChildAt(0)).getIntExtra("ticket_code_id", 0));
            zoomIntent = zoomFirstCode(main, row);
            assertEquals(2, zoomIntent.getIntExtra("ticket_code_id", 0));
        }
        Activity zoom = Robolectric.buildActivity(ActivityImage.class, zoomIntent).setup().get();
        // The zoom must stay open while its code is unscanned.
        TestHost.settle(300);
        assertFalse(zoom.isFinishing());

        // A scan of code 2, the zoomed one, sent over the socket; the image screen must then
        // finish itself with ticket_scanned true in its result.
        JsonObject scan = new JsonObject();
        scan.addProperty("id", 1);
        scan.addProperty("amount", 1);
        scan.addProperty("ticket_code_id", 2);
        scan.addProperty("user_id", 1);
        scan.addProperty("timestamp", System.currentTimeMillis() / 1000);
        scan.addProperty("scanned_at", utc(0));
        scan.addProperty("deleted", false);
        JsonObject update = new JsonObject();
        update.add("ticket_scans", new JsonArray());
        update.getAsJsonArray("ticket_scans").add(scan);
        update.addProperty("timestamp", 0);
        push(update);
        TestHost.settle(1500);
        assertTrue(zoom.isFinishing());
        assertTrue(shadowOf(zoom).getResultIntent().getBooleanExtra("ticket_scanned", false));

        // Both codes stay stored with the ticket ids the server holds, not their own ids, after
        // the scan update.
        List<TicketCode> stored = TicketCode.getAll();
        assertEquals(2, stored.size());
        for (TicketCode stays : stored) {
            assertEquals(server.getRecord("ticket_codes", stays.getId()).get("ticket_id").getAsInt(), stays.getTicketId());
        }
    }

    @Test
    public void countsRemainingUsesAndShowsTheCountdownOnlyWithinTwelveHours() throws Exception {
        // Both codes are marked scanned once before launch.
        TestHost.change(server, "ticket_codes", 1, "scanned", 1);
        TestHost.change(server, "ticket_codes", 2, "scanned", 1);
        JsonObject early = server.getRecord("tickets", 2);
        // Ticket 2's time_before is five hours ahead, inside the twelve hours in which event 1's
        // ticket screen shows its timer.
        early.addProperty("time_before", utc(5));
        server.putRecord("tickets", early);

        // A used code of an event to come is still listed, without a count.
        Activity main = openMyTickets();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Two rows: the first with its amount and bottom container, the second, the used code,
        // with that container gone.
        assertEquals(2, list.getChildCount());
        assertEquals("1", text(list.getChildAt(0), R.id.textAmount));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.container_bottom).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.container_bottom).getVisibility());

        View code = openTicket(1);
        assertEquals("1", text(code, R.id.textAmount));
        assertEquals(View.VISIBLE, code.findViewById(R.id.textTimer).getVisibility());
        // A reservation can't be zoomed, but shows its type and seats.
        View reservation = openTicket(2);
        assertEquals(View.INVISIBLE, reservation.findViewById(R.id.button_ticketCode).getVisibility());
        assertTrue(reservation.findViewById(R.id.textType).isShown());
        assertEquals("Reservation", text(reservation, R.id.textType));
        assertTrue(reservation.findViewById(R.id.textAmount).isShown());
        assertEquals("0", text(reservation, R.id.textAmount));

        // Fourteen hours ahead is past the twelve-hour window, so after this update the timer is
        // hidden; INVISIBLE rather than GONE keeps the row's layout.
        early.addProperty("time_before", utc(14));
        JsonObject update = new JsonObject();
        update.add("tickets", new JsonArray());
        update.getAsJsonArray("tickets").add(early);
        update.addProperty("timestamp", 0);
        push(update);
        TestHost.settle(1000);
        assertEquals(View.INVISIBLE, openTicket(1).findViewById(R.id.textTimer).getVisibility());

        // Offline, a code whose image can't be fetched stops its spinner instead of asking again and again.
        server.stop();
        // openTicket settles 1500 ms with the server down, and by then the spinner must already be
        // hidden.
        assertEquals(View.INVISIBLE, openTicket(1).findViewById(R.id.progressBar).getVisibility());
    }

    /** Sends an update over the socket once the app's socket is signed in: while it reconnects, none arrives. */
    private void push(JsonObject update) throws Exception {
        // Waits up to ten seconds for a signed-in socket, then expects pushUpdate to return 1 for
        // the one app listening.
        TestHost.settleUntil(() -> server.getAuthenticatedSocketCount() > 0, 10000);
        assertEquals(1, server.pushUpdate(update));
    }

    private Activity openMyTickets() throws Exception {
        // The first launch logs in and syncs for four seconds; the second is started with
        // show_ticket, so it opens on the tickets screen with the synced data.
        Robolectric.buildActivity(ActivityMain.class).setup();
        TestHost.settle(4000);
        Activity main = Robolectric.buildActivity(ActivityMain.class, new Intent().putExtra("show_ticket", true)).setup().get();
        TestHost.settle(1000);
        return main;
    }

    private static View openTicket(int eventId) throws Exception {
        return openTicket(new Intent(RuntimeEnvironment.getApplication(), ActivityTicket.class).putExtra("event_id", eventId));
    }

    /** The ticket screen's first code row, once shown: the first time, the code's image comes from the server. */
    private static View openTicket(Intent intent) throws Exception {
        Activity ticket = Robolectric.buildActivity(ActivityTicket.class, intent).setup().get();
        TestHost.settle(1500);
        // The first row, or null if the list has no children yet.
        return ((RecyclerView) ticket.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /** Opens a row's ticket screen and taps its first code; answers the zoom's intent. */
    private static Intent zoomFirstCode(Activity list, View row) throws Exception {
        View code = openTicket(click(list, row.findViewById(R.id.button_ticket)));
        assertEquals(View.VISIBLE, code.findViewById(R.id.imageZoom).getVisibility());
        // The code's context is the ticket activity, so its next started intent is the zoom.
        return click((Activity) code.getContext(), code.findViewById(R.id.button_ticketCode));
    }

    /** Taps a view and answers the screen it opens. */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        // Idling the main looper runs what the click posted before the started intent is read;
        // getNextStartedActivity consumes it, so each call sees only the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A server time, hours from now. */
    private static String utc(int hours) {
        // Formatted in UTC with Locale.ROOT as yyyy-MM-dd HH:mm:ss; utc(-72), for example, is
        // three days ago. The long literal keeps hours * 3600000 from overflowing an int.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }
}

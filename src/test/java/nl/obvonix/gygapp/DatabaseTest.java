/*
 * Exercises the app's stored models under Robolectric: records are parsed from JSON with Gson,
 * saved, and read back through the models' static queries, and each test first calls
 * TestHost.prepareDevice. One test follows an event with its venue, genres, artists and tickets
 * through a later copy from the server. Another signs offline ticket codes with offlineCode the
 * way the backend does, then checks lookup, scanning and rejection of altered codes. The last
 * writes an old-version database file by hand and checks that opening it migrates the schema and
 * keeps the stored rows.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import nl.obvonix.gygapp.migrations.DatabaseMigrations;
import nl.obvonix.gygapp.models.City;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketSubCode;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * An end time far ahead keeps an event among the current ones, unlike event 4 below, whose end
     * time has long passed.
     */
    private static final String FUTURE = "2099-01-01 23:00:00";
    /**
     * Gson's fromJson on a String reads leniently, which is what lets the JSON in these tests use
     * unquoted names and single-quoted values.
     */
    private final Gson gson = new Gson();

    @Test
    public void eventSavedWithItsPartsReadsBackThroughTheModelQueries() {
        TestHost.prepareDevice();
        gson.fromJson("{id: 7, name: 'Utrecht', active: 1, deleted: false}", City.class).save();
        gson.fromJson("{id: 8, name: 'Closed town', active: 0, deleted: false}", City.class).save();
        // The venue, genres and artists are nested in the event's JSON, and the getters below show
        // that saving the event alone stores them all.
        Event event = gson.fromJson("{id: 3, title: 'Night', active: 1, end_time: '" + FUTURE + "', venue_id: 5,"
                + " venue: {id: 5, name: 'Hall', city_id: 7},"
                + " genres: [{id: 11, name: 'Techno'}], artists: [{id: 21, name: 'DJ One', soundcloud_user_id: '99'}]}",
                Event.class);
        // The ticket is added to the event's list before the save, so it is stored through the
        // event rather than by its own save.
        event.tickets.add(gson.fromJson("{id: 31, event_id: 3, type: 'regular', active: 1, visible: 1, price_in_cents: 1500,"
                + " available: 10}", Ticket.class));
        event.setFavorite(true);
        event.save();
        // Event 4 has already ended, and getAll leaves it out, which is why the list below holds
        // only event 3.
        gson.fromJson("{id: 4, title: 'Over', active: 1, end_time: '2000-01-01 00:00:00', venue_id: 5}", Event.class).save();

        List<Event> events = Event.getAll();
        assertEquals(1, events.size());
        Event stored = Event.get(3);
        assertEquals("Night", stored.getTitle());
        assertEquals("Hall", stored.getVenue().getName());
        assertEquals(7, stored.getVenue().getCityId());
        assertEquals("Techno", stored.getGenres().get(0).getName());
        assertEquals("DJ One", stored.getArtists().get(0).getName());
        assertEquals(31, stored.getTickets().get(0).getId());
        List<City> cities = City.getAll();
        // City 8 has active 0, and City.getAll leaves it out, so only the active city comes back.
        assertEquals(1, cities.size());
        assertEquals("Utrecht", cities.get(0).getName());
        assertEquals(1, Event.getFavorites().size());

        // The server's copy of the event carries no favourite flag: saving it keeps the local one.
        Event fromServer = gson.fromJson("{id: 3, title: 'Night (new)', active: 1, end_time: '" + FUTURE + "', venue_id: 5}",
                Event.class);
        // The server's copy has no tickets either, yet the check below finds ticket 31 still
        // attached after this save.
        fromServer.save();
        assertEquals("Night (new)", Event.get(3).getTitle());
        assertTrue(Event.hasEvent(3));
        assertEquals(1, Event.getNumberOfFavorites());
        assertEquals(31, Event.get(3).getTickets().get(0).getId());

        // A new venue whose parts can't be saved isn't stored, and its caller (a sync) is told.
        assertThrows(NullPointerException.class, () -> gson.fromJson("{id: 6, name: 'Loft', images: [null]}", Venue.class).save());
        // The failed save leaves no row behind for venue 6.
        assertNull(Venue.get(6));
    }

    @Test
    public void offlineTicketCodeWithSubCodeAndScansRoundTrips() throws Exception {
        TestHost.prepareDevice();
        gson.fromJson("{id: 9, title: 'Door', active: 1, end_time: '" + FUTURE + "'}", Event.class).save();
        gson.fromJson("{id: 33, event_id: 9, type: 'regular', active: 1, visible: 1}", Ticket.class).save();
        gson.fromJson("{id: 44, code: 'MAIN', amount: 4, scanned: 3, user_id: 1, ticket_id: 33}", TicketCode.class).save();
        gson.fromJson("{id: 55, code: 'SUB', amount: 2, scanned: 1}", TicketSubCode.class).save();
        // Stores an entry keyed by the saved event's id, holding the same string that offlineCode
        // signs with below.
        MyApp.getPushManager().storeEntry(new AbstractMap.SimpleEntry<>("9", "door-secret"));

        // The offset sum adds the numbers in the payload: 33 + 1 + 2 + 44 + 55 = 135, and 135 % 64
        // = 7, so the signature part is the 12 hash characters starting at index 7.
        String code = offlineCode("door-secret", "Q1T33A2U1C44S55", 33 + 1 + 2 + 44 + 55);
        OfflineTicketCode scanned = OfflineTicketCode.offlineTicketCodeFromCode(code);
        assertEquals("SUB", scanned.getTicketSubCode().getCode());
        assertEquals("MAIN", scanned.getTicketCode().getCode());
        // Before any offline scan, one entry is still available.
        assertEquals(1, scanned.getAvailable());

        // Stores a scan with the value 1, the same value offlineTicketScanWithAmount is later
        // queried with.
        MyApp.getStorageManager().saveOfflineScan(scanned, 1);
        OfflineTicketCode again = OfflineTicketCode.offlineTicketCodeFromCode(code);
        // Looking up the same code again gives the stored row, with the same id rather than a new
        // one, now carrying the scan and nothing left available.
        assertEquals(scanned.getId(), again.getId());
        assertEquals(1, again.getOfflineTicketScans().size());
        assertEquals(0, again.getAvailable());
        OfflineTicketScan scan = OfflineTicketScan.allOfflineTicketScans().get(0);
        assertEquals(code, scan.getOfflineTicketCode().getCode());
        assertEquals(scan.getId(), OfflineTicketScan.offlineTicketScanWithAmount(1, scan.getTimestamp()).getId());

        // The hash is upper-case hex, so 'X' can never be one of its characters; changing the last
        // character breaks the signature and the lookup yields null.
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(code.substring(0, code.length() - 1) + "X"));
        // This code is signed consistently, with 136 as the sum of its own payload's numbers, but
        // it names 34 where the stored ticket is 33, and it is still refused.
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(offlineCode("door-secret", "Q1T34A2U1C44S55", 136)));
    }

    @Test
    public void databaseOfThePreviousVersionIsMigrated() {
        TestHost.prepareDevice();
        Context context = RuntimeEnvironment.getApplication();
        // The open SQLite handle is closed first, so the file is not held open when it is deleted
        // and recreated in its old form.
        FlowManager.d(DatabaseMigrations.class).getWritableDatabase().getDatabase().close();
        // deleteDatabase returns true only when the file existed and was removed.
        assertTrue(context.deleteDatabase("DBFlowDatabase.db"));
        // Version 13: the Event table as it stood before LiveStreamMigration added its three columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DBFlowDatabase.db"), null);
        old.execSQL("CREATE TABLE `Event`(`id` INTEGER,`title` TEXT,`description` TEXT,`importantInfo` TEXT,`active` INTEGER,"
                + "`startTime` TEXT,`endTime` TEXT,`eventTypeId` INTEGER,`venueId` INTEGER,`organizerId` INTEGER,"
                + "`headerImageId` INTEGER,`notOnQrash` INTEGER,`deleted` INTEGER,`free` INTEGER,`promoExclusive` INTEGER,"
                + "`doorsaleOnly` INTEGER,`externalTicketUrl` TEXT,`genreIds` TEXT,`artistIds` TEXT,`ticketIds` TEXT,"
                + "`imageIds` TEXT,`isFavorite` INTEGER, PRIMARY KEY(`id`))");
        // Only a few columns are filled; the row is marked as a favourite so the check after
        // migration can see whether that flag survived.
        old.execSQL("INSERT INTO `Event`(`id`,`title`,`active`,`endTime`,`deleted`,`isFavorite`) VALUES (?,?,?,?,?,?)",
                new Object[] {12, "Kept", 1, FUTURE, 0, 1});
        // Setting the user version to 13 makes the next opening see an older schema than the
        // current 14 and run the migrations in between.
        old.setVersion(13);
        old.close();

        // Initialising again opens the hand-written file, which is where the migration runs.
        FlowManager.init(context);

        SQLiteDatabase db = FlowManager.d(DatabaseMigrations.class).getWritableDatabase().getDatabase();
        assertEquals(14, db.getVersion());
        // Even with no rows, the cursor of SELECT * knows every column name, and getColumnIndex
        // gives -1 for any column that is missing.
        try (Cursor columns = db.rawQuery("SELECT * FROM `Event` LIMIT 1", null)) {
            assertTrue(columns.getColumnIndex("liveStreamURL") >= 0);
            assertTrue(columns.getColumnIndex("liveStreamStart") >= 0);
            assertTrue(columns.getColumnIndex("liveStreamEnd") >= 0);
        }
        Event kept = Event.get(12);
        assertEquals("Kept", kept.getTitle());
        assertTrue(kept.isFavorite());
        // Writing one of the new columns through the model shows it is usable, and reading it back
        // through getFavorites shows the old favourite flag was kept.
        kept.setLiveStreamURL("https://stream.example/12");
        kept.save();
        assertEquals("https://stream.example/12", Event.getFavorites().get(0).getLiveStreamURL());
        // TicketCode's table was never in the hand-written file, yet querying it returns an empty
        // list rather than failing.
        assertTrue(TicketCode.getAll().isEmpty());
    }

    /** The code as the backend signs it: payload, Z, and a cut of the doubled HMAC at the given offset. */
    private static String offlineCode(String secret, String payload, int offsetSum) throws Exception {
        // HMAC-SHA256 yields 32 bytes, written as 64 upper-case hex characters by the loop below.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        // Doubling the hex to 128 characters lets a cut start at any offset up to 63: 63 + 12 = 75
        // still fits.
        String hash = hex.toString() + hex;
        // The offset is always between 0 and 63, an index into the first copy of the hex.
        int offset = offsetSum % 64;
        return payload + "Z" + hash.substring(offset, offset + 12);
    }
}

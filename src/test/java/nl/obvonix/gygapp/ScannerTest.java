/*
 * Tests the staff scanning flow against the local backend. After a sync gives the device the
 * scanner role and the main screen reopens on `FragmentScanner`, QR codes fed to the reader start
 * `ActivityCheckIn`. That screen loads the code, lets the amount be changed, warns about checking
 * in early, stores an `OfflineTicketScan` and returns the scanned amount to the main screen, which
 * shows a summary. The second test checks `OfflineTicketCode` parsing and checksums, the check-in
 * window offsets on `Ticket`, and the limits on the amount. `sign` builds codes the way the server
 * signs them, so valid and invalid checksums can be made to order.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityCheckIn;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.activities.ActivityScannerHelp;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.fragments.FragmentScanner;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Ticket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * Started in `signInAsStaff`, after sign-in, and stopped after each test.
     */
    private BackendServer server;

    @Before
    public void signInAsStaff() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        // The camera permission is granted before any screen is built, so that the scanner can put
        // its reader into `containerCamera`.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestHost.signInAs("seed-staff-device", "staff-password");
        server = TestHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the main screen as the app does and lets the sync bring the scanner role; the app then restarts
     * through the splash, and the main screen opens again, on the scanner.
     */
    private ActivityController<ActivityMain> openScannerDevice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class);
        // This first instance only triggers the sync that brings the role. It is never paused or
        // destroyed, and only the second instance, built from the same intent, is returned and
        // used.
        Robolectric.buildActivity(ActivityMain.class, intent).setup();
        TestHost.settle(6000);
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, intent).setup();
        TestHost.settle(1000);
        return main;
    }

    private static QRCodeReaderView reader(Activity activity) {
        // The reader is taken to be the first child of `containerCamera`. If another view sits
        // there, the cast fails.
        return (QRCodeReaderView) ((ViewGroup) activity.findViewById(R.id.containerCamera)).getChildAt(0);
    }

    @Test
    public void scannerChecksInAValidCodeRefusesAForgedOneAndShowsHelp() throws Exception {
        ActivityController<ActivityMain> controller = openScannerDevice();
        ActivityMain main = controller.get();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(String.valueOf(fragment), fragment instanceof FragmentScanner);

        // Clearing the queue first means the null check after the short code sees only what that
        // feed started.
        shadowOf(main).clearNextStartedActivities();
        String code = server.getRecord("ticket_codes", 1).get("code").getAsString();
        reader(main).feed("Q0T1A2U1C1", new PointF[0]); // not 64 characters: ignored
        assertNull(shadowOf(main).getNextStartedActivity());
        // A valid 64-character code from ticket_codes record 1 starts the check-in screen, with
        // the code passed under `key_code`.
        reader(main).feed(code, new PointF[0]);
        Intent checkIn = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCheckIn.class.getName(), checkIn.getComponent().getClassName());
        assertEquals(code, checkIn.getStringExtra("key_code"));

        ActivityCheckIn activity = Robolectric.buildActivity(ActivityCheckIn.class, checkIn).setup().get();
        TestHost.settle(2000);
        // The amount starts at 2, which is all that is left on the seeded code.
        assertEquals("2", ((TextView) activity.findViewById(R.id.textAmount)).getText().toString());
        // Turned, the check-in is made again from its saved state and loads the code again.
        ActivityCheckIn turned = Robolectric.buildActivity(ActivityCheckIn.class, checkIn).setup(new Bundle()).get();
        TestHost.settle(2000);
        assertEquals("2", ((TextView) turned.findViewById(R.id.textAmount)).getText().toString());
        // One minus brings the amount to 1. Check-in then raises the early warning instead of
        // checking in straight away.
        activity.findViewById(R.id.buttonMin).performClick();
        TestHost.settle(100);
        activity.findViewById(R.id.buttonCheckIn).performClick();
        TestHost.settle(200);
        // The event starts in a week: the early warning asks first; its positive button checks in anyway.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_player_checkin),
                ((TextView) warning.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.app_checkin_button_on_force_early),
                warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // `idle` runs what the positive click posted, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        // The scan is stored locally with amount 1, the screen finishes, and its result carries 1
        // under `key_scanned`.
        assertEquals(1, OfflineTicketScan.allOfflineTicketScansWithCode(code).get(0).getAmount());
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("key_scanned", 0));
        // Left again within the reader's delayed start, the paused scanner starts no reader.
        QRCodeReaderView released = reader(main);
        controller.pause().resume().pause();
        TestHost.settle(700);
        // The reader is the same object as before the pause, resume and pause, so the delayed
        // start that was cancelled created no new reader.
        assertSame(released, reader(main));
        // The check-in result is delivered as an activity result, and the resume that follows
        // shows a dialog naming the ticket holder and the event.
        shadowOf(main).receiveResult(checkIn, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        controller.resume();
        TestHost.settle(700);
        String summary = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(summary, summary.contains("Sam Visser") && summary.contains("Spring Night"));

        // Only the last character changes, and it always changes: a code ending in 0 gets 1, and
        // any other ending gets 0. The first 63 characters stay as they were.
        String forged = code.substring(0, 63) + (code.endsWith("0") ? "1" : "0");
        reader(main).feed(forged, new PointF[0]);
        ActivityCheckIn refused = Robolectric.buildActivity(ActivityCheckIn.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.settle(2000);
        // The refused code leaves the overlay over the check-in button and the retry container
        // visible.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.buttonCheckInOverlay).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.containerRetry).getVisibility());

        main.findViewById(R.id.imageView).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        ActivityScannerHelp helpScreen = Robolectric.buildActivity(ActivityScannerHelp.class, help).setup().get();
        TestHost.settle(200);
        // The help screen pages through three fragments, and the first one holds the framing hint.
        assertEquals(3, ((ViewPager) helpScreen.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Hold the QR code of the ticket inside the frame.", ((TextView) helpScreen.getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.textView)).getText().toString());
    }

    /** A code as the server makes it, for the seeded event secret, with a checksum of the given length. */
    private static String sign(String payload, int sum, int length) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("s3cr3t-spring-night".getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hash = new StringBuilder();
        // Each byte becomes two uppercase hex digits, so the 32-byte HMAC-SHA256 result turns into
        // 64 characters.
        for (byte b : mac.doFinal(payload.getBytes("UTF-8"))) {
            hash.append(String.format("%02X", b));
        }
        // The hex string is doubled so the slice can wrap around. With sum 22 and length 20 it
        // takes characters 22 to 41. With sum 60 it takes 60 to 63 and then 0 to 15 of the repeat.
        // Any length up to 64 works.
        return payload + "Z" + (hash.toString() + hash).substring(sum % 64, sum % 64 + length);
    }

    @Test
    public void offlineCodesWindowAndAmountFollowTheRules() throws Exception {
        openScannerDevice();

        // Parsing and checksum: a sub-code counts its S part in the offset; the checksum may have any length.
        OfflineTicketCode sub = OfflineTicketCode.offlineTicketCodeFromCode(sign("Q1T2A3U1C7S9", 2 + 3 + 1 + 7 + 9, 20));
        assertEquals(2, sub.getTicketId());
        assertEquals(3, sub.getAmount());
        assertEquals(7, sub.getTicketCodeId());
        assertEquals(9, sub.getTicketSubCodeId());
        // Re-parsing the code's own text yields the same id, so parsing and `getCode` agree.
        assertEquals(sub.getId(), OfflineTicketCode.offlineTicketCodeFromCode(sub.getCode()).getId());
        // Leaving out S gives an offset of 13 instead of 22. The checksum no longer matches and
        // the code is rejected.
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(sign("Q1T2A3U1C7S9", 2 + 3 + 1 + 7, 20)));
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(sign("Q2T1A1U1C5", 8, 20))); // unknown protocol
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(sign("Q0T3A1U1C5", 10, 20))); // event without a secret
        // Dropping the first character, or leaving out the Z checksum part entirely, makes the
        // code unparseable, so the result is null.
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode(sign("Q0T1A1U1C5", 8, 20).substring(1)));
        assertNull(OfflineTicketCode.offlineTicketCodeFromCode("Q0T1A1U1C5"));

        // The window: a week early; inside it once the ticket's own start has passed; late after the end.
        Ticket ticket = Ticket.get(1);
        // The first check allows an hour either way around a week in seconds. The end offset is
        // negative while the event has not ended.
        assertEquals(7 * 24 * 3600, ticket.checkinOffsetUntilStart(), 3600); // the seed starts on the hour
        assertTrue(ticket.checkinOffsetSinceEnd() < 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The time is formatted in UTC in the same pattern as the model's time strings, and set to
        // one hour before now.
        String hourAgo = utc.format(new Date(System.currentTimeMillis() - 3600 * 1000));
        ticket.setType(EnumTicket.TIME_AFTER);
        ticket.setTimeAfter(hourAgo);
        // A `TIME_AFTER` ticket whose own time has passed is inside the window, so both offsets
        // are 0. Once the event's end is also an hour ago, the offset since the end is about 3600
        // seconds, give or take 60.
        assertEquals(0, ticket.checkinOffsetUntilStart(), 0);
        assertEquals(0, ticket.checkinOffsetSinceEnd(), 0);
        ticket.getEvent().setEndTime(hourAgo);
        assertEquals(3600, ticket.checkinOffsetSinceEnd(), 60);

        // The amount: all that is left at first, plus stops there, minus stops at one.
        ActivityCheckIn checkIn = Robolectric.buildActivity(ActivityCheckIn.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityCheckIn.class).putExtra("key_code", server.getRecord("ticket_codes", 1).get("code").getAsString())).setup().get();
        TestHost.settle(1000);
        TextView amount = checkIn.findViewById(R.id.textAmount);
        // Each step gives the button and the amount expected after it. Plus from 2 stays at 2, the
        // first minus gives 1, and the second minus stays at 1.
        for (int[] step : new int[][] {{R.id.buttonPlus, 2}, {R.id.buttonMin, 1}, {R.id.buttonMin, 1}}) {
            checkIn.findViewById(step[0]).performClick();
            TestHost.settle(100);
            assertEquals(String.valueOf(step[1]), amount.getText().toString());
        }
    }
}

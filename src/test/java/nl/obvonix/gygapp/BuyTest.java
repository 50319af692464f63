/*
 * Drives ActivityBuy under Robolectric against a local BackendServer, signed in as a guest device.
 * Step one sets the ticket count and shows fee and total, step two picks a payment method and
 * pays, and step three appears once the server marks the payment paid. openBuy logs in and syncs
 * through ActivityMain on its first call, then starts ActivityBuy with the event and ticket ids;
 * click, text, step and dialog drive and read its views and fragments. signIn starts a fresh
 * server before each test and stopServer stops it afterwards.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityBuy;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.dialogs.DialogHelp;
import nl.obvonix.gygapp.dialogs.DialogIssuers;
import nl.obvonix.gygapp.dialogs.DialogWebView;
import nl.obvonix.gygapp.fragments.FragmentBuyThree;
import nl.obvonix.gygapp.fragments.FragmentBuyTwo;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J13: buy or reserve tickets through ActivityBuy, as ActivityEvent starts it for a ticket. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private BackendServer server;
    /**
     * The last ActivityBuy opened by openBuy, kept so a test can take it through pause, stop and
     * destroy.
     */
    private ActivityController<ActivityBuy> controller;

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
    public void buysTicketsPaysAndOpensMyTickets() throws Exception {
        ActivityBuy buy = openBuy(1);
        // One ticket costs a fee of 1.00 and a second adds 0.50; a total of 51.50 with a fee of
        // 1.50 leaves 50.00 for the two tickets.
        assertEquals("1", text(buy, R.id.textAmount));
        assertEquals(buy.getString(R.string.fee, "1.00"), text(buy, R.id.textFee));
        click(buy, R.id.buttonAdd);
        assertEquals("2", text(buy, R.id.textAmount));
        assertEquals(buy.getString(R.string.fee, "1.50"), text(buy, R.id.textFee));
        assertEquals(buy.getString(R.string.amount, "51.50"), text(buy, R.id.textTotal));
        click(buy, R.id.buttonConfirm);

        assertTrue(step(buy) instanceof FragmentBuyTwo);
        RecyclerView methods = buy.findViewById(R.id.recyclerView);
        // Two payment methods are listed, and the first row is picked.
        assertEquals(2, methods.getChildCount());
        methods.getChildAt(0).findViewById(R.id.button_payment).performClick();
        TestHost.settle(100);
        assertEquals(buy.getString(R.string.button_pay, "iDEAL"), text(buy, R.id.textButton));
        click(buy, R.id.buttonPay);
        // Pay opens the issuer dialog, whose first item is then chosen.
        TestHost.settle(1000);
        ((AlertDialog) dialog(buy, DialogIssuers.class).getDialog()).getListView().performItemClick(null, 0, 0);
        TestHost.settle(1000);

        // The payment web view is open, and the server holds one unpaid payment of 5150, the total
        // of 51.50 in hundredths.
        assertNotNull(dialog(buy, DialogWebView.class));
        JsonObject payment = server.getRecords("payments").get(0);
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals(5150, payment.get("amount_with_discount").getAsInt());
        server.markPaymentPaid(payment.get("id").getAsInt());
        // Four seconds of looper time let the app see the paid status and move on to step three.
        TestHost.settle(4000);

        assertTrue(step(buy) instanceof FragmentBuyThree);
        assertEquals(buy.getString(R.string.purchase_successful), text(buy, R.id.textView));
        assertEquals(3, TicketCode.getAll().size()); // the new code came with the user
        click(buy, R.id.buttonTickets);
        Intent myTickets = shadowOf(buy).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), myTickets.getComponent().getClassName());
        // My tickets goes back to ActivityMain with extras asking it to show the ticket and its
        // details for event 1.
        assertTrue(myTickets.getBooleanExtra("show_ticket", false));
        assertTrue(myTickets.getBooleanExtra("show_ticket_details", false));
        assertEquals(1, myTickets.getIntExtra("event_id", 0));
    }

    @Test
    public void stepOneKeepsTheCountWithinLimitAndAvailabilityTakesTheBestDiscountAndCapsTheFee() throws Exception {
        // The second ticket is free with 25 qredits: two tickets cost no more than one.
        JsonObject discount = server.getRecord("qredit_discounts", 1);
        discount.addProperty("id", 1);
        discount.addProperty("ticket_offset", 1);
        discount.addProperty("ticket_limit", 1);
        discount.addProperty("qredit_limit", 25);
        server.putRecord("qredit_discounts", discount);
        JsonObject qredit = new JsonObject();
        qredit.addProperty("id", 1);
        qredit.addProperty("user_id", 1);
        qredit.addProperty("qredit_type_id", 1);
        qredit.addProperty("amount", 25);
        server.putRecord("qredits", qredit);

        ActivityBuy buy = openBuy(1);
        // The discount makes the count start at two; the total of 26.50 is one paid ticket of
        // 25.00 plus the two-ticket fee of 1.50.
        assertEquals("2", text(buy, R.id.textAmount));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.textDiscount).getVisibility());
        assertEquals(buy.getString(R.string.amount, "26.50"), text(buy, R.id.textTotal));
        // Six clicks from two would make eight, but the count stops at six.
        for (int i = 0; i < 6; i++) {
            click(buy, R.id.buttonAdd);
        }
        assertEquals("6", text(buy, R.id.textAmount)); // the ticket's limit
        assertEquals(buy.getString(R.string.fee, "3.00"), text(buy, R.id.textFee)); // 1.00 + 5 x 0.50, at most 3.00

        ActivityBuy early = openBuy(2); // limit 4, but 2 left; no qredits of its type: one ticket
        assertEquals("1", text(early, R.id.textAmount));
        // Three adds stop at two, the tickets left, and three subtracts stop at one, never going
        // to zero.
        for (int i = 0; i < 3; i++) {
            click(early, R.id.buttonAdd);
        }
        assertEquals("2", text(early, R.id.textAmount));
        for (int i = 0; i < 3; i++) {
            click(early, R.id.buttonSubstract);
        }
        assertEquals("1", text(early, R.id.textAmount));

        // With one ticket left, the discount doesn't make it two, nor does the plus button.
        TestHost.change(server, "tickets", 1, "available", 1);
        MyApp.getDataManager().syncEvents(null);
        TestHost.settle(2000);
        ActivityBuy last = openBuy(1);
        assertEquals("1", text(last, R.id.textAmount));
        click(last, R.id.buttonAdd);
        assertEquals("1", text(last, R.id.textAmount));
    }

    @Test
    public void payStopsOutsideTheMethodLimitsAndWithoutTheMandatoryInfo() throws Exception {
        // Method 2 is limited to one ticket and the user's email is removed, both on the server
        // before the app loads them.
        TestHost.change(server, "payment_methods", 2, "ticket_limit", 1);
        JsonObject user = server.getRecord("users", 1);
        user.getAsJsonObject("user_info").remove("email");
        server.putRecord("users", user);

        ActivityBuy buy = openBuy(1);
        click(buy, R.id.buttonAdd);
        click(buy, R.id.buttonConfirm);
        RecyclerView methods = buy.findViewById(R.id.recyclerView);
        methods.getChildAt(1).findViewById(R.id.button_payment).performClick(); // credit card, one ticket at most
        TestHost.settle(100);
        // With two tickets chosen, method 2 shows its limit text, and Pay leaves the screen on
        // step two.
        assertEquals(buy.getString(R.string.max_limit, 1, "300.00", "Credit card"), text(buy, R.id.textDetails));
        click(buy, R.id.buttonPay);
        assertTrue(step(buy) instanceof FragmentBuyTwo);
        // Only the step fragment is present, so no dialog was opened.
        assertEquals(1, buy.getSupportFragmentManager().getFragments().size());

        methods.getChildAt(0).findViewById(R.id.button_payment).performClick(); // iDEAL allows two
        TestHost.settle(100);
        click(buy, R.id.buttonPay);
        assertNotNull(dialog(buy, DialogHelp.class)); // the ticket asks for an email address
        // No purchase has reached the server.
        assertTrue(server.getRecords("purchases").isEmpty());
    }

    @Test
    public void aClosedBuyScreenStopsPollingThePayment() throws Exception {
        ActivityBuy buy = openBuy(1);
        click(buy, R.id.buttonConfirm);
        ((RecyclerView) buy.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.button_payment).performClick();
        TestHost.settle(100);
        click(buy, R.id.buttonPay);
        TestHost.settle(1000);
        ((AlertDialog) dialog(buy, DialogIssuers.class).getDialog()).getListView().performItemClick(null, 0, 0);
        TestHost.settle(1000);

        // Turned away while a status request is out: neither that answer nor a later poll acts on the old screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        controller.pause().stop().destroy();
        server.markPaymentPaid(server.getRecords("payments").get(0).get("id").getAsInt());
        TestHost.settle(5000);
        // RESULT_CANCELED is the default result, so this shows the paid answer never finished the
        // closed screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());
    }

    /** Lets the app log in and sync, then opens ActivityBuy with the extras ActivityEvent gives it. */
    private ActivityBuy openBuy(int ticketId) throws Exception {
        // An empty bearer token means this test has not logged in yet, so the first call opens
        // ActivityMain to log in and sync; later calls reuse that state.
        if (MyApp.getDataManager().getAuthorizationHeader().equals("Bearer ")) {
            Robolectric.buildActivity(ActivityMain.class).setup();
            TestHost.settle(4000);
            MyApp.getQreditDiscountManager().refresh(1); // as ActivityEvent does for its event
            TestHost.settle(500);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBuy.class)
                .putExtra("event_id", 1).putExtra("ticket_id", ticketId);
        // Kept in the field so a test can later close this screen.
        controller = Robolectric.buildActivity(ActivityBuy.class, intent).setup();
        TestHost.settle(200);
        return controller.get();
    }

    private static void click(ActivityBuy buy, int id) {
        buy.findViewById(id).performClick();
        // Runs what the click posted, so the views show its result before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivityBuy buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /**
     * The fragment in the buy container is the current step.
     */
    private static Fragment step(ActivityBuy buy) {
        return buy.getSupportFragmentManager().findFragmentById(R.id.buy_container);
    }

    /**
     * Returns the first fragment of the given type that the activity's fragment manager holds, or
     * null; used to find dialog fragments.
     */
    private static <T extends Fragment> T dialog(ActivityBuy buy, Class<T> type) {
        for (Fragment fragment : buy.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}

/*
 * Tests four managers, each in its own test after TestHost.prepareDevice: QreditDiscountManager
 * choosing and valuing discounts fetched from the backend server, TutorialManager's tooltip
 * sequence per screen, SecureKeyStorage's values per id, and NotificationManager2's throttled
 * prompt. Only the discount test starts the server, so stopServer checks it for null. The
 * notification test reads its dialogs through ShadowDialog.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.AbstractMap;
import java.util.List;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivitySplash;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.managers.NotificationManager2.NotificationType;
import nl.obvonix.gygapp.managers.QreditDiscountManager;
import nl.obvonix.gygapp.managers.SecureKeyStorage;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.ItemTutorial;
import nl.obvonix.gygapp.models.QreditDiscount;
import nl.obvonix.gygapp.models.QreditType;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    private final Gson gson = new Gson();
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void bestQreditDiscountForTicketAndCount() throws Exception {
        TestHost.prepareDevice();
        server = TestHost.startServer();
        TestHost.signInAs("seed-guest-device", "guest-password");
        // Ticket 1 (event 1) has discount 1: type 1 (100 cents), 5 qredits a ticket for at most 2 tickets.
        server.putRecord("qredit_discounts", json("{id: 3, qredit_discount_id: 3, ticket_id: 1, qredit_type_id: 2,"
                + " ticket_limit: 2, qredit_limit: 1, ticket_offset: 1, priority: 3}"));
        // The user holds 3 qredits of type 1 and 2 of type 2; these balances cap what each
        // discount can use.
        server.putRecord("qredits", json("{id: 1, user_id: 1, qredit_type_id: 1, amount: 3}"));
        server.putRecord("qredits", json("{id: 2, user_id: 1, qredit_type_id: 2, amount: 2}"));
        // The qredit types saved on the device give each type its value in cents, which turns
        // qredits used into the discount values checked below.
        gson.fromJson("{id: 1, type: 'qredit', value_in_cents: 100}", QreditType.class).save();
        gson.fromJson("{id: 2, type: 't_mobile', value_in_cents: 250}", QreditType.class).save();
        Ticket ticket = gson.fromJson("{id: 1, event_id: 1}", Ticket.class);

        QreditDiscountManager manager = MyApp.getQreditDiscountManager();
        // refresh works asynchronously; the one-element array lets the listener lambda set a flag,
        // and the loop settles up to 100 times until it is set.
        final boolean[] loaded = new boolean[1];
        manager.setListener(() -> loaded[0] = true);
        manager.refresh(1);
        for (int i = 0; i < 100 && !loaded[0]; i++) {
            TestHost.settle(100);
        }
        assertTrue(loaded[0]);

        // One ticket: discount 1 is worth its 5 qredits capped by the balance of 3; discount 3 skips the first ticket.
        QreditDiscount one = manager.getBestDiscount(ticket, 1);
        assertEquals(1, one.getQreditDiscountId());
        // Worked: discount 1 wants 5 qredits for one ticket but the type 1 balance is 3, so 3 x
        // 100 = 300 cents; discount 3 skips the only ticket and is worth nothing.
        assertEquals(300.0, manager.getDiscountValue(one, 1), 0);
        // Three tickets: discount 3 gives 1 qredit on each of 2 tickets past the first, 2 x 250 cents.
        QreditDiscount three = manager.getBestDiscount(ticket, 3);
        assertEquals(3, three.getQreditDiscountId());
        // Discount 1 is still capped at 3 x 100 = 300 cents for three tickets, so discount 3's 500
        // wins; for one ticket discount 3 covers nothing and is worth 0.
        assertEquals(500.0, manager.getDiscountValue(three, 3), 0);
        assertEquals(0.0, manager.getDiscountValue(three, 1), 0);
        // A ticket without discounts has none.
        assertNull(manager.getBestDiscount(gson.fromJson("{id: 3}", Ticket.class), 2));
    }

    @Test
    public void tutorialShowsHidesAndHonoursUserActions() {
        TestHost.prepareDevice();
        TutorialManager manager = MyApp.getNavigationManager();
        // Both tooltips belong to the events list and fire on screen_shown; only the first can be
        // suppressed by the menu_button_clicked action.
        List<ItemTutorial> items = gson.fromJson("[{id: 'menu', screen: 'events_list', element: 'menu_button', type: 'tooltip',"
                + " trigger: ['screen_shown'], ignore: ['menu_button_clicked'], message: 'Open the menu', delay: '0', retry_delay: '2'},"
                + " {id: 'filter', screen: 'events_list', element: 'filter_button', type: 'tooltip',"
                + " trigger: ['screen_shown'], message: 'Filter here', delay: '0', retry_delay: '0'}]",
                new TypeToken<List<ItemTutorial>>() { }.getType());
        manager.setTutorials(items);

        final int[] shown = new int[1];
        // The callback runs each time a tooltip is put up: once here for the menu tooltip, and
        // once more after the success below for the filter tooltip, hence the count of 2.
        manager.onScreenShown(EnumScreen.ScreenEventsList, () -> shown[0]++);
        assertEquals("Open the menu", manager.getCurrentMessage());
        // Shown on screen: the next item with the same trigger follows; a failed one retries after its delay.
        manager.handleTooltipResult(true);
        assertEquals("Filter here", manager.getCurrentMessage());
        assertEquals(2, shown[0]);
        // A failed show keeps the same tooltip current.
        manager.handleTooltipResult(false);
        assertEquals("Filter here", manager.getCurrentMessage());

        // Hiding another screen changes nothing; hiding this one clears the tooltip.
        manager.onScreenHidden(EnumScreen.ScreenProfile);
        assertEquals("Filter here", manager.getCurrentMessage());
        manager.onScreenHidden(EnumScreen.ScreenEventsList);
        assertEquals("", manager.getCurrentMessage());
        // Hiding the current screen clears the message to an empty string and resets the screen to
        // ScreenNone.
        assertEquals(EnumScreen.ScreenNone, manager.getCurrentScreen());

        // Once the user has used the menu, its tooltip is no longer offered on a new visit.
        manager.onUserAction("menu_button_clicked", EnumScreen.ScreenEventsList, 0);
        assertTrue(manager.hasUserAction("menu_button_clicked", EnumScreen.ScreenEventsList));
        assertFalse(manager.hasUserAction("menu_button_clicked", EnumScreen.ScreenProfile));
        manager.onScreenShown(EnumScreen.ScreenEventsList, null);
        assertEquals("Filter here", manager.getCurrentMessage());
    }

    @Test
    public void offlineEventSecretIsStoredAndFoundAgain() {
        TestHost.prepareDevice();
        SecureKeyStorage storage = MyApp.getPushManager();
        storage.storeEntry(new AbstractMap.SimpleEntry<>("610", "s3cr-et"));
        // Ids 610 and 61 are kept apart, so lookup matches the whole id and not a prefix of it.
        storage.storeEntry(new AbstractMap.SimpleEntry<>("61", "other"));
        assertEquals("s3cr-et", storage.findValueForId(610));
        assertEquals("other", storage.findValueForId(61));
        // A fresh storage (the next start of the app) finds it in the key store.
        assertEquals("s3cr-et", new SecureKeyStorage(RuntimeEnvironment.getApplication()).findValueForId(610));
        // The server sends null for a secret that is gone.
        storage.storeEntry(new AbstractMap.SimpleEntry<>("610", null));
        // Storing null removes that id's value and leaves the other id untouched.
        assertNull(storage.findValueForId(610));
        assertEquals("other", storage.findValueForId(61));
    }

    @Test
    public void notificationPromptIsThrottledAndFollowsTheSetting() {
        TestHost.prepareDevice();
        // The screens ask from an activity (its AppCompat theme carries the dialog).
        NotificationManager2 manager = new NotificationManager2(Robolectric.buildActivity(ActivitySplash.class).create().get());
        // Notifications switched on in the settings: nothing to ask.
        manager.showNotificationIfDue(NotificationType.ARTIST);
        assertNull(ShadowDialog.getLatestDialog());

        manager.setEnabled(false);
        manager.showNotificationIfDue(NotificationType.ARTIST);
        // Once notifications are switched off, the prompt shows for a type that has no timestamp
        // yet.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        manager.showNotificationIfDue(NotificationType.ARTIST);
        // Asking again at once shows nothing, because showing the prompt recorded the time for
        // ARTIST.
        assertNull(ShadowDialog.getLatestDialog());

        long now = System.currentTimeMillis();
        long hourAndMinuteAgo = now - 61 * 60 * 1000L;
        manager.saveTimestamp(NotificationType.ARTIST, hourAndMinuteAgo);
        manager.saveTimestamp(NotificationType.TICKET_PURCHASED, hourAndMinuteAgo);
        assertFalse(manager.shouldNotify(NotificationType.ARTIST));
        // Worked timing: 61 minutes ago is too recent for ARTIST but long enough for
        // TICKET_PURCHASED; 24 hours ago is long enough for ARTIST, so ARTIST waits more than 61
        // minutes and at most a day.
        assertTrue(manager.shouldNotify(NotificationType.TICKET_PURCHASED));
        manager.saveTimestamp(NotificationType.ARTIST, now - 24 * 60 * 60 * 1000L);
        assertTrue(manager.shouldNotify(NotificationType.ARTIST));
        // Other types keep their own timers.
        assertTrue(manager.shouldNotify(NotificationType.VENUE));

        manager.showNotificationIfDue(NotificationType.TICKET_PURCHASED);
        // Showing the prompt stores the time for that type, so shouldNotify turns false right
        // away.
        assertFalse(manager.shouldNotify(NotificationType.TICKET_PURCHASED));
        // Accepting the prompt switches notifications on, which ends all prompts.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_notifications_accept).performClick();
        assertTrue(manager.isEnabled());
        ShadowDialog.reset();
        manager.showNotificationIfDue(NotificationType.ARTIST);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static JsonObject json(String text) {
        // Gson's parser reads these literals leniently, which lets them use unquoted keys and
        // single quotes.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}

/*
 * Drives the app from its launcher entry through the splash, the onboarding location prompt and
 * into the main screen, then checks the main screen's drawer, the dedicated-scanner mode and the
 * analytics events a tap sends. Each test gets a prepared device and a server on free ports from
 * TestHost in setUp, and tearDown stops that server, so records changed with putRecord stay within
 * one test. fromSplash and launchMain chain the screens: each activity's next started intent is
 * used to build the next activity. TestHost.settle lets the main looper and the app's background
 * work run between steps, and server changes reach a running app only after reconnect makes it
 * fetch again.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.segment.analytics.Analytics;

import gygserver.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.activities.ActivityOnboarding;
import nl.obvonix.gygapp.activities.ActivitySplash;
import nl.obvonix.gygapp.fragments.FragmentContests;
import nl.obvonix.gygapp.fragments.FragmentHelp;
import nl.obvonix.gygapp.fragments.FragmentHome;
import nl.obvonix.gygapp.fragments.FragmentProfile;
import nl.obvonix.gygapp.fragments.FragmentScanner;
import nl.obvonix.gygapp.fragments.FragmentSettings;
import nl.obvonix.gygapp.fragments.FragmentTickets;
import nl.obvonix.gygapp.fragments.FragmentWishList;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.TicketCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The start from the launcher: onboarding (J1), the main shell and its drawer (J4), analytics (J27). */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * Created in setUp and stopped in tearDown; tests edit its records to change what the app
     * syncs.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Order matters: permissions and click debouncing first, then the content provider and the
        // audio service binding, then the server, whose URLs must be set before the app connects.
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so the ports are released before the next setUp
        // starts a new server.
        server.stop();
    }

    @Test
    public void onboardingAsksForLocationOnceAndGoesOnEitherWay() {
        // Not now: no request, on to the main screen.
        ActivityOnboarding onboarding = Robolectric.buildActivity(ActivityOnboarding.class, fromSplash()).setup().get();
        onboarding.findViewById(R.id.button_cancel).performClick();
        assertNull(shadowOf(onboarding).getLastRequestedPermission());
        assertEquals(ActivityMain.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        // Accept, then the system's dialog denies: on to the main screen; the next start asks again.
        onboarding = Robolectric.buildActivity(ActivityOnboarding.class, fromSplash()).setup().get();
        // answer clicks accept and delivers a denial without granting anything, so the permission
        // is still missing when the next onboarding is built.
        answer(onboarding, PackageManager.PERMISSION_DENIED);
        assertEquals(ActivityMain.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        // Accept and grant: on to the main screen; the next start asks no more and goes straight on.
        onboarding = Robolectric.buildActivity(ActivityOnboarding.class, fromSplash()).setup().get();
        answer(onboarding, PackageManager.PERMISSION_GRANTED);
        assertEquals(ActivityMain.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // The permission is granted now, so during setup this onboarding finishes itself and
        // starts ActivityMain without requesting anything.
        onboarding = Robolectric.buildActivity(ActivityOnboarding.class, fromSplash()).setup().get();
        assertTrue(onboarding.isFinishing());
        assertNull(shadowOf(onboarding).getLastRequestedPermission());
        assertEquals(ActivityMain.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerShowsUserAndBadgesOpensEachScreenAndBackGoesHomeThenLeaves() throws Exception {
        // Saved before launch, so the app's login uses the seeded guest device, whose profile name
        // is checked below.
        TestHost.signInAs("seed-guest-device", "guest-password");
        ActivityMain main = launchMain().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        TextView name = main.findViewById(R.id.text_name);
        assertEquals("Sam Visser", name.getText().toString());
        // Position 2 is the tickets entry and position 3 the contests entry, as in the screens
        // array below; badge reads a hidden badge as "0", so the next line makes sure this check
        // is not passing on zero alone.
        assertEquals(String.valueOf(TicketCode.getNumberOfAvailableTicketCodes()), badge(main, 2));
        assertTrue(TicketCode.getNumberOfAvailableTicketCodes() > 0);
        assertEquals(String.valueOf(Contest.getNumberOfUnseenOngoingContests()), badge(main, 3));
        assertEquals(6, entries(main).getAdapter().getItemCount()); // no scanner entry without scan_tickets

        Class<?>[] screens = {FragmentHome.class, FragmentWishList.class, FragmentTickets.class,
                FragmentContests.class, FragmentSettings.class, FragmentHelp.class};
        // Walks the six entries from last to first; each click closes the drawer and replaces the
        // fragment in container_fragment, so for i = 5 the Help entry must give FragmentHelp.
        for (int i = screens.length - 1; i >= 0; i--) {
            // Opened without animation, then settled, so the entry rows are bound before a view
            // holder is looked up by position.
            drawer.openDrawer(GravityCompat.START, false);
            TestHost.settle(100);
            entries(main).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button_navigation).performClick();
            TestHost.settle(300);
            assertEquals(screens[i], screen(main).getClass());
        }
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.settle(100);
        main.findViewById(R.id.button_profile).performClick(); // the header opens the profile
        TestHost.settle(300);
        assertEquals(FragmentProfile.class, screen(main).getClass());

        // A role with scan_tickets (not a scanner one) brings the scanner entry.
        server.putRecord("roles", JsonParser.parseString("{\"id\":2,\"name\":\"manager\",\"permission_ids\":[1]}").getAsJsonObject());
        server.putRecord("urvos", JsonParser.parseString("{\"id\":2,\"user_id\":1,\"role_id\":2}").getAsJsonObject());
        reconnect(main);
        // The scanner entry is added after the six others, at adapter position 6.
        assertEquals(7, entries(main).getAdapter().getItemCount());
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.settle(100);
        entries(main).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.button_navigation).performClick();
        TestHost.settle(300);
        assertEquals(FragmentScanner.class, screen(main).getClass());

        // Back: closes the drawer, then returns Home, then leaves.
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.settle(100);
        // With the drawer open, the first back press only closes it; the close is animated, so
        // animate must run its frames before the drawer reports closed.
        main.onBackPressed();
        animate(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(FragmentScanner.class, screen(main).getClass());
        // With the drawer closed, back from a screen other than Home returns to FragmentHome and
        // keeps the activity alive.
        main.onBackPressed();
        TestHost.settle(300);
        assertEquals(FragmentHome.class, screen(main).getClass());
        assertFalse(main.isFinishing());
        // Back on Home finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dedicatedScannerLocksDrawerAndRestartsThroughSplashWhenModeChanges() throws Exception {
        // The seeded staff device's role is a scanner role, so its first sync switches the app
        // into scanner mode.
        TestHost.signInAs("seed-staff-device", "staff-password");
        // The first sync makes the device a dedicated scanner: the app restarts through the splash.
        ActivityMain main = launchMain().get();
        assertEquals(ActivitySplash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The second launch starts in scanner mode: the scanner screen is shown and the drawer is
        // locked closed, so no other screen can be reached.
        main = launchMain().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals(FragmentScanner.class, screen(main).getClass());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertFalse(main.isFinishing());
        // The next assertion must see the splash restart, not an intent left over from this
        // launch.
        shadowOf(main).clearNextStartedActivities(); // the permission requests

        // The role is no scanner role any more: the app restarts through the splash again.
        JsonObject role = server.getRecord("roles", 1);
        role.addProperty("name", "manager");
        server.putRecord("roles", role);
        reconnect(main);
        assertEquals(ActivitySplash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void screenEventsReachSegmentAndCleverTap() throws Exception {
        // Synchronized because Segment's middleware may add names from a thread other than the
        // test's.
        List<String> segment = Collections.synchronizedList(new ArrayList<>());
        installSegment(segment);
        ActivityMain main = launchMain().get();
        RecyclerView list = main.findViewById(R.id.list);
        // The count before the tap, so exactly one new CleverTap event can be asserted.
        int pushed = cleverTap().size();
        View row = null;
        // Takes the first list child that has a button; children without one give null and are
        // skipped. If no child had one, getChildAt would return null and the loop would throw.
        for (int i = 0; row == null; i++) {
            row = list.getChildAt(i).findViewById(R.id.button);
        }
        row.performClick();
        // A full second lets the analytics calls finish before the pushed events and Segment's
        // names are read.
        TestHost.settle(1000);
        assertEquals(ActivityEvent.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<Map.Entry<String, Map<String, Object>>> events = cleverTap();
        // The tap must add one event named Viewed Event Details whose fromView property is Home,
        // the screen the tap came from.
        assertEquals("Viewed Event Details", events.get(events.size() - 1).getKey());
        assertEquals(pushed + 1, events.size());
        assertEquals("Home", events.get(events.size() - 1).getValue().get("fromView"));
        assertTrue(segment.contains("Viewed Event Details"));
    }

    // The splash's own next screen, after its two seconds.
    private static Intent fromSplash() {
        // Resolves the launcher activity declared in the manifest for this package instead of
        // naming it, so the test starts where a launcher tap would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)
                .get(0).activityInfo.name;
        // The resolved class is set on the intent that ActivitySplash is built with; idling 2100
        // ms covers the splash's two seconds plus a margin, after which it has started its next
        // screen.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class, intent.setClassName(
                RuntimeEnvironment.getApplication(), launcher)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        // Consumes and returns the splash's started intent, which the callers build onboarding
        // from.
        return shadowOf(splash).getNextStartedActivity();
    }

    // From the launcher through onboarding ("Not now" when it asks) into the main screen, with its data.
    private static ActivityController<ActivityMain> launchMain() throws Exception {
        Intent intent = fromSplash();
        Activity onboarding = Robolectric.buildActivity(ActivityOnboarding.class, intent).setup().get();
        View cancel = onboarding.findViewById(R.id.button_cancel);
        // The cancel button only shows when onboarding asks; once location is granted onboarding
        // goes on by itself, so the click is skipped.
        if (cancel != null && cancel.isShown()) {
            cancel.performClick();
        }
        // Built from onboarding's own started intent so its extras reach ActivityMain; five
        // seconds of settling let the login and first sync finish before the caller checks
        // anything.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class,
                shadowOf(onboarding).getNextStartedActivity()).setup();
        TestHost.settle(5000);
        return main;
    }

    /**
     * Clicks accept, checks that fine location is the only permission requested, then calls the
     * result callback as the system dialog would. On PERMISSION_GRANTED the permission is also
     * granted on the shadow application, so later permission checks see it; on denial nothing is
     * granted and the next onboarding asks again.
     */
    private static void answer(Activity onboarding, int result) {
        onboarding.findViewById(R.id.button_accept).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(onboarding).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION),
                java.util.Arrays.asList(request.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(onboarding.getApplication()).grantPermissions(request.requestedPermissions);
        }
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }


    // The app's own reconnect fetches what changed on the server.
    private static void reconnect(ActivityMain main) throws Exception {
        nl.obvonix.gygapp.utils.MyApp.getFacebookManager().reconnect();
        // Four seconds give the fetch time to return and be applied before the caller checks the
        // drawer or the started activity.
        TestHost.settle(4000);
    }

    // Runs the drawer's animation frames, which Robolectric does not draw.
    private static void animate(DrawerLayout drawer) {
        // Fifty frames of 20 ms, one second in total; each computeScroll advances the drawer's
        // scroller by the time just idled.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static RecyclerView entries(ActivityMain main) {
        return main.findViewById(R.id.recycler_view_navigation);
    }

    /**
     * Reads the badge of the drawer entry at an adapter position; a hidden badge counts as "0", so
     * a zero count and a hidden badge compare equal.
     */
    private static String badge(ActivityMain main, int position) {
        TextView badge = entries(main).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.text_navigation_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "0";
    }

    private static Fragment screen(ActivityMain main) {
        // The fragment in container_fragment, which each drawer entry replaces.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private static List<Map.Entry<String, Map<String, Object>>> cleverTap() throws Exception {
        // The events CleverTap has pushed, each a name with its properties; the test compares the
        // list's size and last entry.
        return com.clevertap.android.sdk.c_2.C(RuntimeEnvironment.getApplication()).b.getPushedEvents();
    }

    // Segment's singleton, as the app's Analytics.with hands it out, with a middleware that notes each event.
    private static void installSegment(List<String> names) throws Exception {
        // Segment allows only one singleton per process and setSingletonInstance throws if one is
        // set, so the static field is cleared by reflection first.
        java.lang.reflect.Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // A tag unique to each call, so Segment does not reject the new instance for reusing the
        // tag of one built earlier in the same process.
        Analytics.setSingletonInstance(new Analytics.Builder(RuntimeEnvironment.getApplication(), "test-key")
                .tag("start-chain-" + System.nanoTime()).middleware(chain -> {
                    // Only track calls are noted, by event name; every payload is still passed on
                    // with proceed so the chain carries on.
                    if (chain.payload() instanceof com.segment.analytics.integrations.TrackPayload) {
                        names.add(((com.segment.analytics.integrations.TrackPayload) chain.payload()).event());
                    }
                    chain.proceed(chain.payload());
                }).build());
    }
}

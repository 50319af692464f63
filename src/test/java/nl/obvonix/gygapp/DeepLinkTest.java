/*
 * Starts ActivityMain under Robolectric with deep-link intents and checks which screen and section
 * they lead to, against a BackendServer that setUp starts and tearDown stops for each test. The
 * first start of ActivityMain in setUp stores the events the links refer to. launch builds the
 * activity from an explicit intent and waits briefly, and nextScreen then reads the app screen it
 * started, skipping intents without a component. top measures where a section sits inside the
 * scroll view, so the delayed scroll to it can be checked over time.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.widget.NestedScrollView;

import gygserver.BackendServer;

import java.util.ArrayList;
import java.util.Collections;

import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.fragments.FragmentSettings;
import nl.obvonix.gygapp.models.Deeplink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: a Deeplink in ActivityMain's launch intent, and a Branch link, open the screen and section they name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        // An earlier start has stored the events.
        Robolectric.buildActivity(ActivityMain.class).setup();
        TestHost.settle(4000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deeplinkOpensItsScreenAndSection() throws Exception {
        // The single id 1 in the list arrives in the opened screen's intent as event_id 1.
        Deeplink deeplink = new Deeplink(Collections.singletonList(1), true);
        deeplink.setSection("tickets");
        ActivityMain main = launch(new Intent().putExtra("parcelable_deeplink", deeplink));
        Intent opened = nextScreen(main);
        assertEquals(ActivityEvent.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("event_id", 0));

        ActivityEvent event = Robolectric.buildActivity(ActivityEvent.class, opened).setup().get();
        NestedScrollView scroll = event.findViewById(R.id.scroll_event);
        android.view.View tickets = event.findViewById(R.id.container_tickets);
        // The scroll to the named section comes only after a delay: after this first wait the
        // tickets still lie below the visible window, whose bottom edge is scrollY plus the view's
        // height.
        TestHost.settle(1000);
        assertTrue(top(scroll, tickets) > scroll.getScrollY() + scroll.getHeight()); // below the screen at first
        // After the longer wait the section's top has moved inside that window.
        TestHost.settle(1500);
        assertTrue(top(scroll, tickets) < scroll.getScrollY() + scroll.getHeight()); // scrolled into view

        // An empty id list with a screen name opens that screen inside ActivityMain itself, so no
        // other activity is started.
        Deeplink settings = new Deeplink(new ArrayList<>(), true);
        settings.setScreen("settings");
        main = launch(new Intent().putExtra("parcelable_deeplink", settings));
        assertEquals(FragmentSettings.class, main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).getClass());
        assertNull(nextScreen(main));
    }

    @Test
    public void branchLinkWithEventIdOpensTheEvent() throws Exception {
        ActivityMain main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.eventapp.example/e?event_id=1")));
        Intent opened = nextScreen(main);
        assertEquals(ActivityEvent.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("event_id", 0));
        // The link's event id reaches ActivityEvent only as the event_id extra; no Deeplink object
        // is passed along.
        assertNull(opened.getParcelableExtra("parcelable_deeplink"));
    }

    // The next of the app's own screens started (system screens, such as the permission dialog, skipped).
    private static Intent nextScreen(ActivityMain main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Implicit intents, such as a system permission request, carry no component and are passed
        // over.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    private static int top(NestedScrollView scroll, android.view.View section) {
        android.graphics.Rect rect = new android.graphics.Rect();
        // getDrawingRect gives the section's bounds in its own coordinates;
        // offsetDescendantRectToMyCoords shifts them into the scroll view's content coordinates,
        // where they can be compared with scrollY.
        section.getDrawingRect(rect);
        scroll.offsetDescendantRectToMyCoords(section, rect);
        return rect.top;
    }

    private static ActivityMain launch(Intent intent) throws Exception {
        // Setting the class name makes the intent explicit for ActivityMain, whatever action or
        // data the caller gave it.
        intent.setClassName(RuntimeEnvironment.getApplication(), ActivityMain.class.getName());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        TestHost.settle(500);
        return main;
    }
}

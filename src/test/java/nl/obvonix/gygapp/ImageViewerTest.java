/*
 * Opens an event whose venue has three images, clicks its second image and follows the started
 * intent into ActivityImage. The test then checks that the viewer's pager opens on the clicked
 * image and that the previous and next buttons page through it, each hidden on the first or last
 * page. setUp readies the device and services and starts the backend server before the test, and
 * tearDown stops it.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen image viewer (J24), opened from an event's venue images. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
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

    @Test
    public void viewerPagesThroughTheVenueImagesWithPreviousAndNext() throws Exception {
        JsonObject venue = server.getRecord("venues", 1);
        JsonArray imageIds = new JsonArray();
        imageIds.add(1);
        imageIds.add(3);
        imageIds.add(5);
        // The venue record gets three image ids on the server before the app starts, so its sync
        // brings them to the event screen.
        venue.add("image_ids", imageIds);
        server.putRecord("venues", venue);
        // Uses EventDetailsTest's helpers to start the main screen and open event 1.
        ActivityEvent event = EventDetailsTest.openEvent(EventDetailsTest.startMain(), 1);

        // The second image opens the viewer at index 1.
        event.findViewById(R.id.image_2).performClick();
        Intent intent = shadowOf(event).getNextStartedActivity();
        assertEquals(ActivityImage.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities instead of launching them, so the viewer is built
        // from the intent the event screen started.
        ActivityImage viewer = Robolectric.buildActivity(ActivityImage.class, intent).setup().get();
        TestHost.settle(200);
        ViewPager pager = viewer.findViewById(R.id.pager_images);
        View previous = viewer.findViewById(R.id.image_previous);
        View next = viewer.findViewById(R.id.image_next);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        TestHost.settle(200);
        // From index 1 one click reaches the last page, index 2, where next is hidden.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());

        previous.performClick();
        TestHost.settle(200);
        previous.performClick();
        TestHost.settle(200);
        // Two clicks on previous go from index 2 to 0; on the first page previous is hidden and
        // next shows again.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}

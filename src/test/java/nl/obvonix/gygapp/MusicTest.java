/*
 * Runs the app against a local backend under Robolectric and checks that an artist's preview plays
 * and pauses through the play bar, first from the home screen and then from an event's lineup. The
 * test prepares the device and services, starts the server, and registers media info for the
 * preview's stream URL so that ShadowMediaPlayer will play it. It then clicks through the home
 * screen and the event screen, settling queued work after each step before it asserts. The server
 * is stopped in `finally`, so a failed assertion still stops it.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumAudioState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /** The first shown view with the id, in the order the screen lays them out. */
    private static View shown(View view, int id) {
        // Hidden subtrees are cut off here. `isShown` is false when the view or any of its
        // ancestors is not visible, so a copy of the id in a gone or invisible row is never
        // returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search goes depth first over the children in index order, so the first match in
            // layout order wins. For example, if two visible rows both hold `buttonPlay`, the
            // first row's button is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Throws `NullPointerException` if the id is absent, and `ClassCastException` if the view
        // is not a `TextView`.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeAndLineupPlayTheArtistsPreviewInThePlayBarAndPause() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        BackendServer server = TestHost.startServer();
        try {
            // The host has no audio decoder: it is told the length of the stand-in's stream (a minute, so that it plays on while the test looks).
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl()
                    + "soundcloud/40512345/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID"), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // `setup()` takes the activity through create, start and resume. The 6000 ms settle
            // then gives the first load from the server time to fill the home screen before the
            // search for `buttonPlay`.
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup().get();
            TestHost.settle(6000);

            // Home: Spring Night's row plays its artist's preview; the play bar pauses it.
            shown(main.getWindow().getDecorView(), R.id.buttonPlay).performClick();
            TestHost.settle(1000);
            assertEquals(EnumAudioState.PLAYING, main.getAudioPlayer().getState());
            assertEquals(View.VISIBLE, main.findViewById(R.id.playbar).getVisibility());
            assertEquals("Lena Moss", text(main, R.id.playbar_title));
            assertEquals("Lena Moss (preview)", text(main, R.id.playbar_subtitle));
            // The play bar's own button pauses playback that is running, and the bar is then
            // expected to go `GONE`.
            main.findViewById(R.id.playbar_button).performClick();
            TestHost.settle(500);
            assertEquals(EnumAudioState.PAUSED, main.getAudioPlayer().getState());
            assertEquals(View.GONE, main.findViewById(R.id.playbar).getVisibility());

            // The event's lineup: the artist's row plays the same preview in the event's play bar.
            shown(main.getWindow().getDecorView(), R.id.button).performClick();
            ActivityEvent event = Robolectric.buildActivity(ActivityEvent.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            TestHost.settle(1000);
            shown(event.getWindow().getDecorView(), R.id.button_play).performClick();
            TestHost.settle(500);
            // The event screen has its own player accessor and its own play bar ids, but it must
            // play the same artist's preview as the home screen did.
            assertEquals(EnumAudioState.PLAYING, event.getAudioPlayer().getState());
            assertEquals("Lena Moss", text(event, R.id.event_playbar_title));
            assertEquals("Lena Moss (preview)", text(event, R.id.event_playbar_subtitle));
            event.findViewById(R.id.event_playbar_button).performClick();
            TestHost.settle(500);
            assertEquals(EnumAudioState.PAUSED, event.getAudioPlayer().getState());
        } finally {
            server.stop();
        }
    }
}

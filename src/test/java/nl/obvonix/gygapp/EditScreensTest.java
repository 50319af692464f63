/*
 * Drives the profile's edit screens under Robolectric against a BackendServer, signed in as a
 * seeded guest with events synced in setUp. openProfile starts ActivityMain and switches its
 * navigation to the profile; openFromProfile clicks a profile button and builds the activity that
 * click started from its intent, since Robolectric records started activities without running
 * them. Each test checks both the local models and the records the server holds afterwards, so a
 * change has to be stored locally and uploaded to pass.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.fragments.FragmentNavigation;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        // Signing in comes before the sync, so the sync and the later uploads run as this user.
        TestHost.signInAs("seed-guest-device", "guest-password");
        MyApp.getDataManager().syncEvents(null);
        TestHost.settle(3000);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the last clicks posted, ButterKnife's re-enabling of debounced clicks among it.
        TestHost.settle(100);
        server.stop();
    }

    @Test
    public void likedGenresVenuesAndArtistsAreStoredAndUploaded() throws Exception {
        ActivityMain main = openProfile().get();
        Activity genres = openFromProfile(main, R.id.buttonGenreEdit);
        // A view id of 0 picks the whole row: a genre is liked by tapping its row, while venues
        // and artists use a button and a checkbox inside it.
        firstRowView(genres, R.id.recyclerView, 0).performClick();
        Activity venues = openFromProfile(main, R.id.buttonVenueEdit);
        firstRowView(venues, R.id.recycler_list, R.id.button_like).performClick();
        Activity artists = openFromProfile(main, R.id.buttonArtistEdit);
        firstRowView(artists, R.id.recyclerView, R.id.checkbox_artist_like).performClick();
        TestHost.settle(1500);
        // Turned, the artist editor is made again from its saved state and lists the artists again.
        Activity turned = Robolectric.buildActivity(artists.getClass(), artists.getIntent()).setup(new Bundle()).get();
        TestHost.settle(500);
        // The restored list must hold every stored artist, not just the liked one.
        assertEquals(Artist.getAll().size(), ((RecyclerView) turned.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The liked genre is the one listed first, and it is the only favourite.
        assertEquals(Genre.getAll().get(0).getName(), Genre.getFavorites().get(0).getName());
        assertEquals(1, Venue.getFavorites().size());
        assertEquals(1, Artist.getFavorites().size());
        // The server's likes record for user 1 holds one id array per kind; each holds only the id
        // just liked, so its text is that id in square brackets.
        JsonObject likes = server.getRecord("likes", 1);
        assertEquals("[" + Genre.getFavorites().get(0).getId() + "]", likes.get("genre_ids").toString());
        assertEquals("[" + Venue.getFavorites().get(0).getId() + "]", likes.get("venue_ids").toString());
        assertEquals("[" + Artist.getFavorites().get(0).getId() + "]", likes.get("artist_ids").toString());
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndTheMissingFieldPromptGoes() throws Exception {
        ActivityController<ActivityMain> controller = openProfile();
        ActivityMain main = controller.get();
        // The seeded user has no gender and no birthday: the profile asks to complete it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.containerUpdate).getVisibility());

        Activity edit = openFromProfile(main, R.id.buttonUpdate);
        ((EditText) edit.findViewById(R.id.edit_gender)).setText("female");
        edit.findViewById(R.id.text_birthday).performClick();
        TestHost.settle(300);
        // The latest dialog is the date picker opened by the birthday click.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 comes back as 05 in the stored birthday.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle(200);
        edit.findViewById(R.id.button_save).performClick();
        TestHost.settle(1500);

        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());
        JsonObject info = server.getRecord("users", 1).getAsJsonObject("user_info");
        assertEquals("female", info.get("gender").getAsString());
        assertEquals("1990-05-17", info.get("birthday").getAsString());
        assertEquals("1990-05-17", User.getUser().getUserInfo().getBirthday());
        // Pausing and resuming the main screen makes the profile look at the user again, and with
        // gender and birthday filled the prompt is hidden.
        controller.pause().resume();
        TestHost.settle(500);
        assertEquals(View.GONE, main.findViewById(R.id.containerUpdate).getVisibility());
    }

    private static ActivityController<ActivityMain> openProfile() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        TestHost.settle(1000);
        ((FragmentNavigation) controller.get().getSupportFragmentManager().findFragmentById(R.id.navigation_fragment))
                .selectNavigation(EnumNavigation.PROFILE);
        TestHost.settle(1500);
        return controller;
    }

    private static Activity openFromProfile(ActivityMain main, int buttonId) throws Exception {
        // Clearing first makes the intent read below the one this click started, not one left from
        // an earlier step.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        TestHost.settle(500);
        return activity;
    }

    /** The first row of the screen's list, or the view of that row with the given id. */
    private static View firstRowView(Activity activity, int listId, int viewId) {
        // getChildAt(0) is the first attached child, which is the top row while the list has not
        // been scrolled.
        View row = ((RecyclerView) activity.findViewById(listId)).getChildAt(0);
        // Resource ids are never 0, so 0 safely means the row itself.
        return viewId == 0 ? row : row.findViewById(viewId);
    }
}

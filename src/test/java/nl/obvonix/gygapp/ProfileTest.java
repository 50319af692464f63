/*
 * Exercises the main screen's profile tab as the seeded guest, against the local backend. It
 * covers promo-code and T-Mobile voucher redemption through dialogs, the display of liked genres,
 * venues and artists, and linking a Facebook account. `setUp` signs in, syncs events and settles,
 * so the model tables are filled before each test. `openProfile` then builds the main screen and
 * switches it to the profile tab, and `redeem` drives one code-entry dialog and returns the
 * message that follows. `tearDown` settles once more before stopping the server.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;

import gygserver.BackendServer;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.fragments.FragmentNavigation;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.Qredit;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set in `setUp`, read by the tests to inspect or change records, and stopped in `tearDown`.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
        TestHost.signInAs("seed-guest-device", "guest-password");
        // The sync and the 3000 ms settle must both finish before a test runs, because the second
        // test reads `Genre.get(1)`, `Venue.getAll()` and `Artist.getAll()` straight from local
        // storage.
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
    public void promoCodesAndTMobileVouchersAreRedeemedAndInvalidOnesExplained() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator is set before the main screen is built, and with it the T-Mobile
        // container is shown. The second test never sets it and expects that container to be
        // `GONE`.
        shadowOf(telephony).setSimOperator("20416");
        ActivityMain main = openProfile();
        assertEquals(View.VISIBLE, main.findViewById(R.id.containerTMobile).getVisibility());
        String general = main.getString(R.string.PROMOCODE_GENERAL);
        String tMobile = main.getString(R.string.PROMOCODE_TMOBILE);

        // The first redemption succeeds, and the ten credits show up as the amount of the user's
        // first `Qredit` entry.
        assertEquals(main.getString(R.string.PROMOCODE_THANKS, general, "10 Qredits"), redeem(main, R.id.buttonPromoCode, "SPRING10"));
        assertEquals(10, User.getUser().getQredits().get(0).getAmount());
        // Redeeming the same code a second time returns the server's refusal text rather than the
        // app's thanks.
        assertEquals("You have already redeemed this code", redeem(main, R.id.buttonPromoCode, "SPRING10"));
        assertEquals(main.getString(R.string.PROMOCODE_MUST_BE_ACTIVATED, general), redeem(main, R.id.buttonPromoCode, "NO-SUCH-CODE"));
        // Before `change` makes record 2 of `promo_codes` active, the voucher gets the T-Mobile
        // variant of the must-be-activated message. Afterwards the same voucher is accepted and
        // adds one credit to `getTMobileQredit`.
        assertEquals(main.getString(R.string.PROMOCODE_MUST_BE_ACTIVATED, tMobile), redeem(main, R.id.buttonTMobileVoucher, "TMOBILE1"));

        TestHost.change(server, "promo_codes", 2, "active", true);
        assertEquals(main.getString(R.string.PROMOCODE_THANKS, tMobile, "1 T-Mobile credit"), redeem(main, R.id.buttonTMobileVoucher, "TMOBILE1"));
        assertEquals(1, Qredit.getTMobileQredit().getAmount());
    }

    @Test
    public void profileShowsUserAndLikesAndFacebookConnectLinksTheAccount() throws Exception {
        // The favorites are saved before `openProfile`, so the profile is built with one liked
        // genre, one liked venue and one liked artist.
        Genre genre = Genre.get(1);
        genre.setFavorite(true);
        genre.update();
        Venue venue = Venue.getAll().get(0);
        venue.setFavorite(true);
        venue.update();
        Artist artist = Artist.getAll().get(0);
        artist.setFavorite(true);
        artist.update();

        ActivityMain main = openProfile();
        assertEquals("Sam Visser", ((TextView) main.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.containerTMobile).getVisibility());
        // Venue rows show the venue's logo only: the liked one is the list's one laid-out row.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerviewVenues)).getChildCount());
        // Each liked name must match exactly one view inside the scroll view. The name is passed
        // as the assertion message, so a failure tells which one was missing or shown twice.
        for (String liked : new String[] {"Techno", artist.getName()}) {
            java.util.ArrayList<View> shown = new java.util.ArrayList<>();
            main.findViewById(R.id.scrollView).findViewsWithText(shown, liked, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(liked, 1, shown.size());
        }

        View facebook = main.findViewById(R.id.buttonFacebook);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        // The 2500 ms settle covers the Facebook login and the update sent to the server. After
        // it, users record 1 must be marked connected and carry the current access token's user
        // id.
        facebook.performClick();
        TestHost.settle(2500);
        assertTrue(server.getRecord("users", 1).get("facebook_connected").getAsBoolean());
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), server.getRecord("users", 1).get("facebook_id").getAsString());
    }

    private static ActivityMain openProfile() throws Exception {
        // This is built without an explicit intent, unlike in `MusicTest`. The 1000 ms settle lets
        // the screen and its navigation fragment finish loading before the tab is switched.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TestHost.settle(1000);
        ((FragmentNavigation) main.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment))
                .selectNavigation(EnumNavigation.PROFILE);
        TestHost.settle(1500);
        return main;
    }

    /** Enters the code in the dialog the button opens and answers with the message the app shows after. */
    private static String redeem(ActivityMain main, int buttonId, String code) throws Exception {
        main.findViewById(buttonId).performClick();
        TestHost.settle(300);
        // The 300 ms settle lets the click's dialog appear, and the latest dialog at that point is
        // taken to be the code-entry dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(code);
        // The positive button submits the code, and the 2000 ms settle covers the request. The
        // latest dialog is then read again, so the answer is the message of whichever dialog was
        // shown last.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle(2000);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

}

/*
 * Hosts the app's main screen: a navigation drawer, one content fragment slot and a playbar driven
 * by a bound audio service. While the activity is resumed, events are read from storage into a
 * cached list and a sync listener is registered; each sync reloads that list, refreshes the
 * visible fragment and may restart to the splash screen. onResume binds and starts
 * ServiceAudioPlayer, and the connection makes this activity its listener, so the service's
 * loading, playing and paused callbacks drive the playbar. Launch intents and deep links are
 * turned into a navigation choice applied through FragmentNavigation. Event, ticket and contest
 * screens are opened from here, and favorite changes come back through onActivityResult.
 */
package nl.obvonix.gygapp.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.navigation.NavigationView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.intercom.android.sdk.Intercom;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.AdapterEvent;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.enums.EnumAudioState;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.fragments.FragmentContests;
import nl.obvonix.gygapp.fragments.FragmentHome;
import nl.obvonix.gygapp.fragments.FragmentNavigation;
import nl.obvonix.gygapp.fragments.FragmentProfile;
import nl.obvonix.gygapp.fragments.FragmentScanner;
import nl.obvonix.gygapp.fragments.FragmentTickets;
import nl.obvonix.gygapp.fragments.FragmentWishList;
import nl.obvonix.gygapp.api.AnimationEndListener;
import nl.obvonix.gygapp.api.EmptyListLoadListener;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.Urvo;
import nl.obvonix.gygapp.services.RegistrationIntentService;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.MyApp;
import nl.obvonix.gygapp.utils.SyncManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragments and adapters call back into this activity through EventNavigationListener, and the
 * audio service reports its state changes through PlaybackListener.
 */
public class ActivityMain extends AppCompatActivity implements EventNavigationListener, ServiceAudioPlayer.PlaybackListener {

    private static final String TAG = ActivityMain.class.getSimpleName();

    /**
     * These views are injected by ButterKnife.bind in onCreate, so nothing may touch them before
     * setContentView and bind have run.
     */
    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view) NavigationView mNavigationView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    /**
     * Shown only while FragmentHome fills the container, and the toolbar title is hidden then;
     * showFragment2 switches the two together.
     */
    @BindView(R.id.container_spinner) RelativeLayout mContainerSpinner;
    /**
     * Hidden in onCreate, slid up by onLoading or onPlaying, and slid down and set to GONE by
     * onPaused.
     */
    @BindView(R.id.playbar) LinearLayout mPlaybar;
    @BindView(R.id.playbar_title) TextView mPlayBarTitle;
    @BindView(R.id.playbar_subtitle) TextView mPlayBarSubtitle;
    @BindView(R.id.playbar_checkbox) CheckBox mPlayBarCheckbox;
    @BindView(R.id.playbar_button) FrameLayout mPlayBarButton;
    @BindView(R.id.playbar_progress) ProgressBar mPlayBarProgress;

    /**
     * dataObserver compares this toggle's indicator state with Urvo.isDedicatedScanner(), so the
     * indicator must be disabled only in dedicated scanner mode.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Null until the first onResume, which uses it to bind and start the service exactly once;
     * onDestroy stops the service and clears it.
     */
    private Intent playerIntent;
    /**
     * Stays null until onServiceConnected delivers the binder, which happens after bindService
     * returns.
     */
    private ServiceAudioPlayer audioPlayer;

    /**
     * Set after an event screen is launched and cleared in onResume, so at most one event screen
     * is opened per visit to this activity.
     */
    private boolean eventOpened;
    /**
     * Stored when a play button is tapped, logged with the event_music_played action in onPlaying,
     * then cleared to 0; a later onPlaying without a new tap logs 0.
     */
    private int playingEventId;
    /**
     * Null until the location callback fires; detail screens receive latitude and longitude extras
     * only once it is set.
     */
    private Location currentLocation;

    @SuppressWarnings("FieldCanBeLocal")
    private List<Event> events = new ArrayList<>();

    /**
     * Added in onResume and removed in onPause, so sync callbacks only reach this activity while
     * it is in the foreground.
     */
    private SyncManager.SyncListener dataObserver = new EmptyListLoadListener() {

        @Override
        public void onSyncStart() {

            // The work touches fragments and views, so it is posted to the UI thread;
            // runOnUiThread runs it at once if it is already on that thread.
            runOnUiThread(() -> {

                loadEvents(); // Reload events after the data changed

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);

                if (fragment instanceof FragmentHome) {
                    ((FragmentHome)fragment).refresh();
                } else if (fragment instanceof FragmentTickets || fragment instanceof FragmentWishList|| fragment instanceof FragmentContests) {
                    // Calling onResume directly makes these fragments re-read their data without a
                    // real lifecycle change.
                    fragment.onResume();
                }

                boolean isScanner = fragment instanceof FragmentScanner;
                // Restarts when the scanner mode and the shown screen disagree. Example: the
                // device becomes a dedicated scanner while home is shown, so isScanner is false
                // and the first half is true. The reverse case is a normal device still showing
                // the scanner with the drawer indicator disabled.
                if ((Urvo.isDedicatedScanner() && (!isScanner || drawerToggle.isDrawerIndicatorEnabled())) || (!Urvo.isDedicatedScanner() && isScanner && !drawerToggle.isDrawerIndicatorEnabled())) {
                    AppUtils.restartToSplash(ActivityMain.this);
                } else if (!Urvo.hasPermission("scan_tickets") && isScanner) {
                    ((FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment)).selectNavigation(EnumNavigation.HOME);
                }

                // User info is refreshed after every sync, whichever branch ran above.
                Fragment navigationFragment = getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
                if (navigationFragment != null) {
                    ((FragmentNavigation)navigationFragment).updateUserInfo();
                }
            });
        }
    };

    /**
     * The order matters: views must be bound before the toolbar, drawer toggle and playbar are set
     * up, and all of these must exist before handleLaunchIntent selects a screen.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // The playbar stays hidden until the audio service reports loading or playing.
        mPlaybar.setVisibility(View.GONE);

        // Opening the drawer hands the tutorial from the content fragment to the navigation
        // fragment, and closing it hands it back; only FragmentHome and FragmentProfile take part.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override public void onDrawerOpened(View view) {

                super.onDrawerOpened(view);
                // Always logged against FragmentHome.screen, whichever fragment is shown.
                MyApp.getNavigationManager().onUserAction("menu_button_clicked", FragmentHome.screen, 0);

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
                if (fragment instanceof FragmentHome) {
                    ((FragmentHome)fragment).unregisterTutorialListener();
                } else if (fragment instanceof FragmentProfile) {
                    ((FragmentProfile)fragment).unregisterTutorialListener();
                }

                FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
                if (navigationFragment != null) {
                    navigationFragment.showTutorial();
                }
            }

            @Override public void onDrawerClosed(View view) {

                // Closing runs the steps of onDrawerOpened in reverse: the navigation tutorial is
                // dismissed first, then the content fragment's listener is registered again.
                super.onDrawerClosed(view);

                FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
                if (navigationFragment != null) {
                    navigationFragment.dismissTutorial();
                }

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
                if (fragment instanceof FragmentHome) {
                    ((FragmentHome)fragment).registerTutorialListener();
                } else if (fragment instanceof FragmentProfile) {
                    ((FragmentProfile)fragment).registerTutorialListener();
                }
            }
        };

        mDrawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar indicator with the drawer's current open or closed state.
        drawerToggle.syncState();

        // A dedicated scanner gets no drawer indicator and a drawer locked closed, so the user
        // cannot reach other screens through the menu.
        if (Urvo.isDedicatedScanner()) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Runs only on first creation; after a recreation the fragment manager restores the shown
        // fragment, and repeating these steps would navigate and ask for permission again.
        if (savedInstanceState == null) {
            handleLaunchIntent();
            requestLocation();
        }

        // The registration service is started only when checkPlayServices reports SUCCESS.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }

        // Passes the launch intent to Intercom so it can handle a push message that opened the
        // app.
        Intercom.client().openGCMMessage(getIntent());
    }

    /**
     * The action bar's own title is hidden in onResume, so the title is mirrored into the custom
     * toolbar TextView.
     */
    @Override public void setTitle(CharSequence title) {

        super.setTitle(title);
        mToolbarTitle.setText(title);
    }

    /**
     * 288 is the request code used when the event and contest screens are opened. Example: the
     * event screen returns event_id 42 with event_is_favorite true, so the cached event 42 is
     * marked favorite and home reloads its list. A missing event_id reads as 0.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Apply the favorite state returned by the opened screen
        if (requestCode == 288 && resultCode == RESULT_OK && data != null && events != null) {

            int eventId = data.getIntExtra("event_id", 0);
            boolean favorite = data.getBooleanExtra("event_is_favorite", false);

            for (Event event : events) {
                if (event.getId() == eventId) {
                    event.setFavorite(favorite);
                    break;
                }
            }

            refreshHome();
        }

        // Every result, whatever its code, is also passed to all attached fragments, so each
        // fragment must ignore codes it does not own.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Back press first closes an open drawer, then pops the fragment back stack, then returns to
     * home; only on home, or on a dedicated scanner, is the default handling run, which leaves the
     * activity.
     */
    @Override public void onBackPressed() {

        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {

            mDrawerLayout.closeDrawers();

        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();

        } else {

            if (!(getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FragmentHome) && !Urvo.isDedicatedScanner()) {
                showHomeFragment();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override protected void onDestroy() {

        if (audioServiceConnection != null) {
            // Unbinding first drops the connection, then stopService ends the service that
            // onResume started as well as bound.
            unbindService(audioServiceConnection);
        }

        stopService(playerIntent);
        playerIntent = null;

        super.onDestroy();
    }

    /**
     * The event id is kept so onPlaying can log which event started playback; the service then
     * reports loading and playing through the listener.
     */
    @Override public void onEventItemClicked(final AdapterEvent.ViewHolderEventItem holder) {

        playingEventId = holder.getEventId();

        MyApp.getNavigationManager().onUserAction("event_play_button_clicked", EnumScreen.ScreenEventsList, 0);
        audioPlayer.playEvent(holder.getEvent());
    }

    /**
     * Routed through the setIntent override below, so a new intent reaching a running activity
     * also navigates to its requested screen.
     */
    @Override protected void onNewIntent(Intent intent) {

        setIntent(intent);
    }

    @Override public void onPause() {

        super.onPause();

        // Pairs with addListener in onResume, so a background activity gets no sync callbacks.
        SyncManager.removeListener(dataObserver);
    }

    @OnClick(R.id.playbar_button) public void onPlayBarButtonClicked() {

        // The service answers with onPaused, which hides the playbar.
        audioPlayer.pausePlayback();
    }

    /**
     * Visibility is set to GONE only when the slide-down animation ends, so the bar stays visible
     * while it slides out.
     */
    @Override public void onPaused() {

        refreshFragment();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setAnimationListener(new AnimationEndListener() {

            @Override public void onAnimationEnd(Animation animation) {

                super.onAnimationEnd(animation);
                mPlaybar.setVisibility(View.GONE);
            }
        });

        mPlaybar.startAnimation(animation);
    }

    @Override public void onPlaying() {

        // Fragments are refreshed on every playback state change so item selection or artist state
        // matches the player.
        refreshFragment();

        mPlayBarCheckbox.setText(getString(R.string.global_pause));
        if (audioPlayer.getTrack() != null) {
            mPlayBarTitle.setText(audioPlayer.getTrack().getUser().getUsername());
            mPlayBarSubtitle.setText(audioPlayer.getTrack().getTitle());
        }

        mPlayBarSubtitle.setVisibility(View.VISIBLE);
        mPlayBarCheckbox.setVisibility(View.VISIBLE);
        mPlayBarProgress.setVisibility(View.GONE);

        // The slide-up only runs when the bar is hidden; after onLoading has shown it, the
        // following onPlaying only updates the texts.
        if (mPlaybar.getVisibility() != View.VISIBLE) {
            mPlaybar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            mPlaybar.startAnimation(animation);
        }

        MyApp.getNavigationManager().onUserAction("event_music_played", EnumScreen.ScreenEventsList, playingEventId);
        playingEventId = 0;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 128 is the code requestLocation uses. When it is granted, calling requestLocation again
        // now takes the branch that starts location updates; a denial does nothing here.
        if (requestCode == 128 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }

        // As in onActivityResult, every permission result is also passed to all attached
        // fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody") @Override protected void onResume() {

        super.onResume();

        loadEvents(); // Make sure we have the latest events
        // Returning from an event screen resumes this activity, which re-opens the guard in
        // onEventShareRequested.
        eventOpened = false; // Reset this in case we navigated back from an event

        SyncManager.addListener(dataObserver);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // On the first resume the service is both bound and started, so it keeps running across
        // unbinds until onDestroy stops it. Later resumes only reattach this activity as listener,
        // provided the connection has already delivered the service.
        if (playerIntent == null) {
            playerIntent = new Intent(this, ServiceAudioPlayer.class);
            bindService(playerIntent, audioServiceConnection, Context.BIND_AUTO_CREATE);
            startService(playerIntent);
        } else if (audioPlayer != null) {
            audioPlayer.setListener(this);
        }

        refreshNavigation();
    }

    /**
     * Opens the playing track's user permalink in a viewer; in any other state the tap does
     * nothing.
     */
    @OnClick(R.id.playbar_image) public void onSoundcloudImageClicked() {

        if (audioPlayer.getState() == EnumAudioState.PLAYING) {
            Uri uri = Uri.parse(audioPlayer.getTrack().getUser().getPermalink());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override protected void onStart() {

        super.onStart();

        // A Branch session is started with the intent's data. When the referring parameters hold
        // an event_id that matches a stored event, that event screen opens without shared
        // transitions; errors are only logged.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {

            @Override public void onInitFinished(JSONObject referringParams, BranchError error) {

                if (error == null) {
                    try {
                        Log.e(TAG, "referringParams: " + referringParams.toString(2));
                        if (referringParams.has("event_id")) {
                            Event event = Event.get(referringParams.getInt("event_id"));
                            if (event != null) {
                                onEventShareRequested(null, null, event);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Log.i(TAG, error.getMessage());
                }
            }
        }, getIntent().getData(), this);
    }

    /**
     * Called after an event's favorite state changed. A favorite may trigger the wish list
     * notification, the toggle is tracked under the current fragment's class name, the wish list
     * and user info are refreshed, and favorites are synced.
     */
    @Override public void onEventSelected(Event event) {

        if (event.isFavorite()) {
            NotificationManager2 manager = new NotificationManager2(this);
            manager.showNotificationIfDue(NotificationManager2.NotificationType.WISH_LIST);
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        // The screen name is taken from the class of the content fragment, so a fragment must be
        // shown when this runs.
        String screen = fragment.getClass().getSimpleName();
        MyApp.getPlayerManager().trackFavoriteToggled(event, screen);

        if (fragment instanceof FragmentWishList) {
            fragment.onResume();
        }

        FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
        if (navigationFragment != null) {
            navigationFragment.updateUserInfo();
        }

        MyApp.getDataManager().syncFavorites(true, null);
    }

    /**
     * Opens ActivityEvent with the event's display data in extras and request code 288, so its
     * favorite result comes back to onActivityResult.
     */
    @Override public void onEventShareRequested(ImageView imageCover, View imageCoverExtra, Event event) {

        if (eventOpened) {
            return; // Events can NEVER stack
        }

        // Only FragmentHome is tracked as Home; any other source, including a deep link opened
        // from another screen, is tracked as Wish List.
        String source = getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FragmentHome ? "Home" : "Wish List";
        MyApp.getPlayerManager().trackEventViewed(event, source);

        Bundle bundle = new Bundle();
        bundle.putInt("event_id", event.getId());
        bundle.putString("title", event.getTitle());
        bundle.putString("date", new EventDateFormatter(event).getDisplayDateTime());
        bundle.putString("venue", event.getVenue().getName());
        bundle.putBoolean("favorite", event.isFavorite());
        bundle.putString("image", event.getHeaderImage().getPath());
        // Tells the event screen whether this event is what the service is playing now; false
        // while the service is not yet connected.
        bundle.putBoolean("play", audioPlayer != null && audioPlayer.isPlayingEvent(event));
        bundle.putBoolean("has_available_artists", event.hasAvailableArtists());

        if (currentLocation != null) {
            bundle.putDouble("latitude", currentLocation.getLatitude());
            bundle.putDouble("longitude", currentLocation.getLongitude());
        }

        // A deep link is forwarded only when it targets event details, so the event screen can
        // continue the link; ticket links go to onEventTapped instead.
        Deeplink deeplink = getIntent().getParcelableExtra("parcelable_deeplink");

        if (deeplink != null && deeplink.getScreen() == EnumScreen.ScreenEventDetails) {
            bundle.putParcelable("parcelable_deeplink", deeplink);
        }

        Intent intent = new Intent(this, ActivityEvent.class);
        intent.putExtras(bundle);

        // A shared-element transition needs both views and API 16 or newer; calls from deep links
        // pass null views and get the slide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && imageCover != null && imageCoverExtra != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(imageCover, getString(R.string.transition_event_cover)), Pair.create(imageCoverExtra, getString(R.string.transition_event_extra)));
            startActivityForResult(intent, 288, options.toBundle());
        } else {
            startActivityForResult(intent, 288);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        // Set after the start call, so a second share request before onResume is ignored.
        eventOpened = true;
        MyApp.getNavigationManager().onUserAction("event_clicked", EnumScreen.ScreenEventsList, 0);
    }

    /**
     * Opens ActivityTicket without a result and without the eventOpened guard; only the event id,
     * the location and a ticket-details deep link are passed.
     */
    @Override public void onEventTapped(Event event, ImageView imageCover, View imageCoverExtra) {

        Bundle bundle = new Bundle();
        bundle.putInt("event_id", event.getId());

        if (currentLocation != null) {
            bundle.putDouble("latitude", currentLocation.getLatitude());
            bundle.putDouble("longitude", currentLocation.getLongitude());
        }

        Deeplink deeplink = getIntent().getParcelableExtra("parcelable_deeplink");

        if (deeplink != null && deeplink.getScreen() == EnumScreen.ScreenTicketDetails) {
            bundle.putParcelable("parcelable_deeplink", deeplink);
        }

        Intent intent = new Intent(this, ActivityTicket.class);
        intent.putExtras(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && imageCover != null && imageCoverExtra != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(imageCover, getString(R.string.transition_event_cover)), Pair.create(imageCoverExtra, getString(R.string.transition_event_extra)));
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Shares request code 288 with the event screen, so its result goes through the same branch of
     * onActivityResult.
     */
    @Override public void onContestImageClicked(ImageView imageCover, View imageCoverExtra, Contest contest) {

        Bundle bundle = new Bundle();
        bundle.putInt("key_contest_id", contest.getId());
        bundle.putString("key_contest_title", contest.getTitle());
        // The remaining time is turned into text once, when the screen is opened.
        bundle.putString("key_contest_time", contest.getTimeRemaining(this));

        // The image path is added only when the contest has a header image.
        if (contest.getHeaderImage() != null) {
            bundle.putString("arg_image_path", contest.getHeaderImage().getPath());
        }

        Intent intent = new Intent(this, ActivityContest.class);
        intent.putExtras(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && imageCover != null && imageCoverExtra != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(imageCover, getString(R.string.transition_event_cover)), Pair.create(imageCoverExtra, getString(R.string.transition_event_extra)));
            startActivityForResult(intent, 288, options.toBundle());
        } else {
            startActivityForResult(intent, 288);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override public void onLoading() {

        refreshFragment();

        // While loading, the subtitle and pause checkbox are hidden and the progress bar shown;
        // onPlaying reverses these three.
        mPlayBarTitle.setText(getString(R.string.global_loading));

        mPlayBarSubtitle.setVisibility(View.GONE);
        mPlayBarCheckbox.setVisibility(View.GONE);
        mPlayBarProgress.setVisibility(View.VISIBLE);

        if (mPlaybar.getVisibility() != View.VISIBLE) {
            mPlaybar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            mPlaybar.startAnimation(animation);
        }
    }

    @Override public void onRefresh() {

        refreshNavigation();
    }

    /**
     * Every setIntent, including the one from onNewIntent, runs handleLaunchIntent; onCreate calls
     * handleLaunchIntent itself for the first intent.
     */
    @Override public void setIntent(Intent intent) {

        super.setIntent(intent);
        handleLaunchIntent(); // Navigate to the screen requested by the new intent
    }

    /**
     * A null fragment leaves the content unchanged and only closes the drawer.
     */
    @Override public void showFragment(Fragment fragment) {

        if (fragment != null) {
            showFragment2(fragment);
        }

        mDrawerLayout.closeDrawers();
    }

    /**
     * Home is selected through the navigation fragment instead of by a direct fragment replace;
     * nothing happens when that fragment is absent.
     */
    public void showHomeFragment() {

        FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
        if (navigationFragment != null) {
            navigationFragment.selectNavigation(EnumNavigation.HOME);
        }
    }

    @Override public void startIntent(Intent intent) {

        // Intents carrying key_code are started for result with code 124, and that result reaches
        // the fragments through onActivityResult; both paths use the slide animation.
        if (intent.hasExtra("key_code")) {
            startActivityForResult(intent, 124);
        } else {
            startActivity(intent);
        }

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; a resolvable error is only logged, and no
     * dialog is shown to the user.
     */
    private boolean checkPlayServices() {

        com.google.android.gms.common.GoogleApiAvailability googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                Log.i(TAG, "This device is not supported and is user resolvable, but we are not showing it.");
            } else {
                Log.i(TAG, "This device is not supported and not user resolvable.");
            }
            return false;
        }
        return true;
    }

    private void showFragment2(Fragment fragment) {

        // The keep-screen-on flag is cleared on every switch, so a fragment that needs it must set
        // it again after it is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FragmentTransaction index = getSupportFragmentManager().beginTransaction();
        index.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The fragment is tagged with its class's simple name; commit is asynchronous, so the new
        // fragment is not yet in the container when this method returns.
        index.replace(R.id.container_fragment, fragment, fragment.getClass().getSimpleName());
        index.commit();

        // Home shows the spinner container instead of the toolbar title; every other fragment
        // shows the title.
        if (fragment instanceof FragmentHome) {
            mContainerSpinner.setVisibility(View.VISIBLE);
            mToolbarTitle.setVisibility(View.GONE);
        } else {
            mContainerSpinner.setVisibility(View.GONE);
            mToolbarTitle.setVisibility(View.VISIBLE);
        }

        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        }
    }

    private void refreshHome() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        // Reloads only when home is shown and attached; otherwise the new data is picked up when
        // home is next created.
        if (fragment instanceof FragmentHome && fragment.isAdded()) {
            ((FragmentHome)fragment).loadEvents(false);
        }
    }

    /**
     * Called from every playback callback: home clears its event selection and the profile
     * refreshes its artists.
     */
    private void refreshFragment() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);

        if (fragment instanceof FragmentHome) {
            ((FragmentHome)fragment).clearEventSelection();
        } else if (fragment instanceof FragmentProfile) {
            ((FragmentProfile)fragment).notifyArtistsChanged();
        }
    }

    private void refreshNavigation() {

        FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);

        if (navigationFragment != null) {
            navigationFragment.updateUserInfo();
        }
    }

    /**
     * Three paths: with permission granted, location updates start; without it, either a message
     * dialog asks first and requests on OK, or the permission is requested at once. The result
     * arrives in onRequestPermissionsResult with code 128.
     */
    private void requestLocation() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogMessage dialog = DialogMessage.newInstanceFromRes(R.string.global_location_message);
                dialog.setPositiveButtonAndShowNegative(R.string.global_ok, true, (dialog1, which) -> androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 128));
                dialog.show(getSupportFragmentManager(), null);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 128);
            }
        } else {
            SmartLocation.LocationControl control = SmartLocation.f(this).d();
            control.b();
            // Each location delivered is stored and home is reloaded so it can use it.
            control.c(location -> {
                currentLocation = location;
                refreshHome(); // Refresh home now that a location is known
            });
        }
    }

    public Toolbar getToolbar() {

        return mToolbar;
    }

    public RelativeLayout getContainerSpinner() {

        return mContainerSpinner;
    }

    public Location getLocation() {

        return currentLocation;
    }

    /**
     * Reloads on demand while the list is empty, so with no stored events every call reads storage
     * again.
     */
    public List<Event> getEvents() {

        if (events == null || events.isEmpty()) {
            loadEvents();
        }

        return events;
    }

    public ServiceAudioPlayer getAudioPlayer() {

        return audioPlayer;
    }

    /**
     * Each header image is fetched while loading, so callers of getEvents get events with images
     * already read. The list reference is replaced, so holders of the old list keep the old
     * objects.
     */
    private void loadEvents() {

        List<Event> newEvents = Event.getAll();
        for (Event event : newEvents) {
            event.getHeaderImage(); // Load the header images up front
        }

        events = newEvents;
    }

    private ServiceConnection audioServiceConnection = new ServiceConnection() {

        // The binder is cast to the service's LocalBinder, so this connection only works with the
        // in-process ServiceAudioPlayer; the activity becomes its listener here.
        @Override public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            ServiceAudioPlayer.LocalBinder binder = (ServiceAudioPlayer.LocalBinder)service;
            audioPlayer = binder.getService();
            audioPlayer.setListener(ActivityMain.this);
        }

        @Override public void onServiceDisconnected(ComponentName arg0) {
            Log.e(TAG, "onServiceDisconnected");
        }
    };

    /**
     * Chooses the screen to show from the current intent; HOME is the default. Example: a
     * ticket-details deep link with ticket id 7 finds ticket 7, takes its event id, opens
     * ActivityTicket and selects TICKETS. With ticket id 0 the link's own event id is used, and if
     * no event matches, HOME remains.
     */
    private void handleLaunchIntent() {

        FragmentNavigation navigationFragment = (FragmentNavigation)getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
        if (navigationFragment != null) {

            EnumNavigation enumNavigation = EnumNavigation.HOME;

            Intent intent = getIntent();
            // show_ticket takes priority over any deep link.
            if (intent.getBooleanExtra("show_ticket", false)) {
                enumNavigation = EnumNavigation.TICKETS;
            } else {

                Deeplink deeplink = getIntent().getParcelableExtra("parcelable_deeplink");
                if (deeplink != null) {

                    EnumScreen screen = deeplink.getScreen();
                    if (screen != null) {
                        switch (screen) {
                            case ScreenEventsList:
                                enumNavigation = EnumNavigation.HOME;
                                break;
                            case ScreenFavorites:
                                enumNavigation = EnumNavigation.WISH_LIST;
                                break;
                            case ScreenTickets:
                                enumNavigation = EnumNavigation.TICKETS;
                                break;
                            case ScreenEventDetails:
                            case ScreenTicketDetails:

                                int eventId = 0;
                                if (deeplink.getTicketId() > 0) {
                                    Ticket ticket = Ticket.get(deeplink.getTicketId());
                                    if (ticket != null) {
                                        eventId = ticket.getEventId();
                                    }
                                } else {
                                    eventId = deeplink.getEventId();
                                }

                                Event event = Event.get(eventId);
                                if (event != null) {
                                    // Event details open the event screen over home, while ticket
                                    // details open the ticket screen and switch the drawer
                                    // selection to tickets.
                                    if (screen == EnumScreen.ScreenEventDetails) {
                                        onEventShareRequested(null, null, event);
                                    } else {
                                        onEventTapped(event, null, null);
                                        enumNavigation = EnumNavigation.TICKETS;
                                    }
                                }
                                break;
                            case ScreenSettings:
                                enumNavigation = EnumNavigation.SETTINGS;
                                break;
                            case ScreenHelp:
                                enumNavigation = EnumNavigation.HELP;
                                break;
                            case ScreenProfile:
                                enumNavigation = EnumNavigation.PROFILE;
                                break;
                        }
                    }
                } else if (Urvo.isDedicatedScanner()) {
                    enumNavigation = EnumNavigation.SCANNER;
                }
            }

            // The choice is applied once at the end, after any detail screen above was started.
            navigationFragment.selectNavigation(enumNavigation);
        }
    }
}

/*
 * Shows one event's detail screen. onCreate binds the views and fills the header from intent
 * extras. It also builds one manager per section (genres, lineup, venue, location, info, important
 * info, tickets, share). onResume loads the event after a short delay through loadEvent, and
 * populateEvent then hands it to those managers. onResume also binds the audio player service;
 * after that, ServiceAudioPlayer callbacks keep the play button and bottom playbar in step.
 * Scroll, app bar and tutorial listeners cooperate to place tutorial tooltips, and favorite
 * toggles are sent back to the caller through setResult.
 */
package nl.obvonix.gygapp.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.AnimationEndListener;
import nl.obvonix.gygapp.api.AppBarStateListener;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.EmptyListLoadListener;
import nl.obvonix.gygapp.api.VenueTicketListener;
import nl.obvonix.gygapp.dialogs.DialogLoading;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.dialogs.DialogPromoCode;
import nl.obvonix.gygapp.enums.EnumAudioState;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumSectionEventDetails;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.managers.ArtistListView;
import nl.obvonix.gygapp.managers.GenreListView;
import nl.obvonix.gygapp.managers.ManagerImages;
import nl.obvonix.gygapp.managers.ManagerImportantInfo;
import nl.obvonix.gygapp.managers.ManagerInfo;
import nl.obvonix.gygapp.managers.ManagerLocation;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.managers.ManagerTickets;
import nl.obvonix.gygapp.managers.ManagerVenue;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.managers.QreditDiscountManager;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.PromoCode;
import nl.obvonix.gygapp.models.QreditDiscount;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.Track;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.MyApp;
import nl.obvonix.gygapp.utils.SyncManager;
import nl.obvonix.gygapp.views.MyCustomNestedScrollView;

public class ActivityEvent
        extends AppCompatActivity
        implements VenueTicketListener, ManagerImages.ImageActionListener, ManagerShare.ShareListener,
                   ServiceAudioPlayer.PlaybackListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Used both as the log tag and as the source name passed to the player manager's tracking
     * calls.
     */
    private static final String      TAG    = ActivityEvent.class.getSimpleName();
    /**
     * Identifies this screen to the tutorial manager in the show, hide and user-action calls, and
     * is checked in showTutorialStep.
     */
    private static final EnumScreen  SCREEN = EnumScreen.ScreenEventDetails;

    @BindView(R.id.event_bind_app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.event_bind_button_play) FrameLayout            mButtonPlay;
    @BindView(R.id.event_bind_button_ticket) Button                 mButtonTicket;
    @BindView(R.id.event_bind_checkbox_play) CheckBox               mCheckboxPlay;
    @BindView(R.id.event_bind_container_genres) LinearLayout           mContainerGenres;
    @BindView(R.id.event_bind_container_important_info) LinearLayout           mContainerImportantInfo;
    @BindView(R.id.event_bind_container_info) LinearLayout           mContainerInfo;
    /**
     * The lineup container is bound to this id as it stands; it is handed to ArtistListView and is
     * the scroll target for the LINEUP deeplink section.
     */
    @BindView(R.id.button_wish_list_home) LinearLayout           mContainerLineup;
    @BindView(R.id.event_bind_container_location) LinearLayout           mContainerLocation;
    @BindView(R.id.event_bind_container_share) LinearLayout           mContainerShare;
    @BindView(R.id.event_bind_container_tickets) LinearLayout           mContainerTickets;
    @BindView(R.id.event_bind_container_venue) LinearLayout           mContainerVenue;
    @BindView(R.id.event_bind_image_event) ImageView              mImageEvent;
    /**
     * This custom scroll view reports scroll stops (tutorial tooltips) and scroll changes (ticket
     * button visibility) back to this activity.
     */
    @BindView(R.id.container_location) MyCustomNestedScrollView mNestedScrollView;
    @BindView(R.id.event_bind_playbar_button) FrameLayout             mPlayBarButton;
    @BindView(R.id.event_bind_playbar_checkbox) CheckBox                mPlayBarCheckbox;
    @BindView(R.id.event_bind_playbar_progress) ProgressBar             mPlayBarProgress;
    @BindView(R.id.event_bind_playbar_subtitle) TextView                mPlayBarSubtitle;
    @BindView(R.id.event_bind_playbar_title) TextView                mPlayBarTitle;
    /**
     * Hidden in onCreate on a fresh start, faded in by onLoading and onPlaying, and faded out then
     * set GONE by onPaused.
     */
    @BindView(R.id.event_bind_playbar) LinearLayout            mPlaybar;
    @BindView(R.id.progressBar) ProgressBar             mProgressBar;
    @BindView(R.id.event_bind_text_date) TextView                mTextDate;
    @BindView(R.id.textTitle) TextView                mTextTitle;
    @BindView(R.id.event_bind_text_venue) TextView                mTextVenue;
    @BindView(R.id.event_bind_toolbar) Toolbar                 mToolbar;
    @BindView(R.id.event_bind_toolbar_title) TextView                mToolbarTitle;

    /**
     * Null until the delayed runnable in loadEvent runs, which is why most methods guard against a
     * null event.
     */
    private Event                  event;
    /**
     * Filled at most once from the intent's latitude and longitude extras; the null check in
     * populateEvent keeps it across reloads.
     */
    private Location               currentLocation;
    /**
     * Also acts as the marker that bindService has already been called, so later onResume calls
     * only re-register the listener on an existing player.
     */
    private Intent                 bindIntent;
    /**
     * Set in onServiceConnected, so it is null until the service binding completes.
     */
    private ServiceAudioPlayer     audioPlayer;
    /**
     * The section managers are created in onCreate and receive data each time populateEvent runs.
     */
    private ArtistListView         lineupManager;
    private GenreListView          genresManager;
    private ManagerVenue           venueManager;
    private ManagerLocation        locationManager;
    private ManagerInfo            infoManager;
    private ManagerImportantInfo   importantInfoManager;
    private ManagerTickets         ticketsManager;

    private ManagerShare manager_share;
    /**
     * Latest state from the app bar offset listener. It starts as EXPANDED, so a scroll stop
     * before any app bar callback shows a pending tooltip at once.
     */
    private AppBarStateListener.State appBarState      = AppBarStateListener.State.EXPANDED;
    /**
     * True when a scroll stopped while the app bar was IDLE; the app bar listener then shows the
     * tooltip once the state leaves IDLE.
     */
    private boolean scrollStopPending = false;

    /**
     * Reads the event after a 500 ms delay using the event_id extra (default 0); if Event.get
     * returns null, populateEvent closes the screen. Called from onResume, after an OK activity
     * result, and when a sync starts.
     */
    private void loadEvent() {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                event = Event.get(getIntent().getIntExtra("event_id", 0));
                populateEvent();
            }
        }, 500);
    }

    /**
     * Section managers are created in onCreate. Each one is null-checked and an absent manager
     * leaves its section unfilled.
     */
    private void populateEvent() {
        // A missing event finishes the activity in the else branch instead of showing an empty
        // screen.
        if (event != null) {
            mTextTitle.setText(event.getTitle());
            mTextDate.setText((new EventDateFormatter(event)).getDisplayDateTime());
            mTextVenue.setText(event.getVenue().getName());

            // Retrieve location info from intent, if not already set
            if (currentLocation == null && getIntent().hasExtra("latitude") && getIntent().hasExtra("longitude")) {
                // The provider string only labels the Location; only latitude and longitude are
                // read from it downstream.
                currentLocation = new Location("current location");
                currentLocation.setLatitude(getIntent().getDoubleExtra("latitude", 0));
                currentLocation.setLongitude(getIntent().getDoubleExtra("longitude", 0));
            }

            if (genresManager != null) {
                genresManager.setGenres(event.getGenres());
            }
            if (lineupManager != null) {
                lineupManager.setArtists(event.getArtists());
            }
            if (venueManager != null) {
                venueManager.showVenue(event.getVenue());
            }
            if (locationManager != null) {
                locationManager.setVenue(event.getVenue(), currentLocation);
            }
            if (infoManager != null) {
                infoManager.setEvent(event);
            }
            if (importantInfoManager != null) {
                importantInfoManager.setInfo(event.getImportantInfo());
            }
            if (manager_share != null) {
                manager_share.updateShareButtons(true, true);
            }
            if (ticketsManager != null) {
                ticketsManager.showEvent(event);
            }
            // The play button is only ever hidden here, never re-shown, so once an event without
            // Soundcloud artists is loaded it stays gone for this activity instance.
            if (!event.hasArtistWithSoundcloudId()) {
                mButtonPlay.setVisibility(View.GONE);
            }

            // Rebuilds the options menu so the favorite icon reflects the loaded event rather than
            // the favorite intent extra.
            invalidateOptionsMenu();
            // The discount result arrives through the listener registered in onStart, which
            // refreshes the tickets adapter.
            MyApp.getQreditDiscountManager().refresh(event.getId());
            updatePlayButton();

            // Scroll to section, if given in intent
            Deeplink deeplink = getIntent().getParcelableExtra("parcelable_deeplink");
            if (deeplink != null && deeplink.getScreen() == EnumScreen.ScreenEventDetails) {
                final EnumSectionEventDetails section = deeplink.getEventDetailsSection();
                if (section != null) {
                    // Only the listed sections scroll; the switch has no default, so any other
                    // value leaves the scroll position alone.
                    switch (section) {
                        case VENUE:
                            scrollToSection(mContainerVenue);
                            break;
                        case LOCATION:
                            scrollToSection(mContainerLocation);
                            break;
                        case INFO:
                            scrollToSection(mContainerInfo);
                            break;
                        case SOCIAL:
                            scrollToSection(mContainerShare);
                            break;
                        case IMPORTANT_INFO:
                            scrollToSection(mContainerImportantInfo);
                            break;
                        case GENRES:
                            scrollToSection(mContainerGenres);
                            break;
                        case LINEUP:
                            scrollToSection(mContainerLineup);
                            break;
                        case TICKETS:
                            scrollToSection(mContainerTickets);
                            break;
                    }
                }
            }
        } else {
            // Called when Event.get found no event for the id in the intent.
            finish();
            supportFinishAfterTransition();
        }
    }

    /**
     * Needs both the event and the player; until the service connects this returns without
     * changing the play button.
     */
    private void updatePlayButton() {
        if (this.event != null && this.audioPlayer != null) {
            final int color;
            // Grey text signals that playback is unavailable; onCreate applies the same rule using
            // the has_available_artists extra.
            if (this.event.hasAvailableArtists()) {
                color = ContextCompat.getColor(this, R.color.textColor);
            } else {
                color = ContextCompat.getColor(this, R.color.lightGrey);
            }
            mCheckboxPlay.setTextColor(color);

            // The button is reset to the idle Play state first; the switch below overrides it only
            // when the player is on this event.
            mCheckboxPlay.setText(getString(R.string.menu_play));
            mCheckboxPlay.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

            if (this.audioPlayer.isCurrentEvent(this.event)) {
                // LOADING swaps the checkbox for the spinner. onPlayButtonClicked checks that
                // spinner's visibility to refuse taps while loading, and any other state keeps the
                // Play label.
                switch (audioPlayer.getState()) {
                    case LOADING:
                        mCheckboxPlay.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case PLAYING:
                        mCheckboxPlay.setText(getString(R.string.menu_pause));
                        break;
                    case PAUSED:
                        mCheckboxPlay.setText(getString(R.string.menu_play));
                        break;
                }
            }
        }
    }

    /**
     * Shows a tooltip that showTutorialStep deferred. The pending flag is cleared first so the app
     * bar listener does not trigger it again. The target view is looked up the same way as in
     * showTutorialStep, and nothing is shown unless it is at least partly visible.
     */
    private void showTutorialOnScroll() {
        scrollStopPending = false;
        TutorialManager manager = MyApp.getNavigationManager();
        if (manager.hasPendingTooltip()) {
            View view = null;
            // Only these two elements resolve to a view; for any other pending element the view
            // stays null and no tooltip appears.
            switch (manager.getCurrentElement()) {
                case TutorialElementUberEstimate:
                    view = locationManager.getVisibleUberText();
                    break;
                case TutorialElementArtistLikeButton:
                    view = lineupManager.getFooterView();
                    break;
            }
            // getLocalVisibleRect overwrites scrollBounds with the view's visible area and returns
            // false when no part of the view is visible.
            Rect scrollBounds = new Rect();
            mNestedScrollView.getHitRect(scrollBounds);
            if (view != null && view.getLocalVisibleRect(scrollBounds)) {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int y = location[1];
                int gravity = Gravity.BOTTOM;
                // A view in the lower half gets a tooltip above it, otherwise below. Example: with
                // a 1920 px tall display and the view at y = 1200, 1200 > 960 gives Gravity.TOP.
                if (y > size.y / 2) {
                    gravity = Gravity.TOP;
                }
                manager.showPendingTooltipAt(gravity);
            }
        }
    }

    /**
     * After 2000 ms, collapses the app bar with animation, then asks the section's parent to focus
     * it, which scrolls the enclosing scroll view to that section.
     */
    private void scrollToSection(final View section) {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                mAppBarLayout.setExpanded(false, true);
                section.getParent().requestChildFocus(section, section);
            }
        }, 2000);
    }

    /**
     * Runs when the tutorial manager reports a tooltip step for this screen (listener set in
     * onResume). The favorite step anchors to the toolbar item, and the lineup and Uber steps
     * anchor to section views. Any other tooltip element reports a result, and non-tooltip steps
     * dismiss a showing tooltip.
     */
    private void showTutorialStep() {
        TutorialManager manager = MyApp.getNavigationManager();
        if (manager.getCurrentScreen() == SCREEN) {
            if (manager.getCurrentType() == EnumTutorialPresentationType.TutorialPresentationTypeTooltip) {
                EnumTutorialElement currentElement = manager.getCurrentElement();
                if (currentElement == EnumTutorialElement.TutorialElementEventFavoriteButton) {
                    // Show tooltip for favorite button in toolbar
                    View view = findViewById(R.id.menu_action_favorite_event);
                    if (view != null) {
                        manager.showTooltip(view, Gravity.BOTTOM, false);
                    } else {
                        // Error
                        manager.handleTooltipResult(false);
                    }
                } else if (currentElement == EnumTutorialElement.TutorialElementArtistLikeButton ||
                           currentElement == EnumTutorialElement.TutorialElementUberEstimate) {
                    // Show tooltip for one of two things, or once scrolling stops if not visible yet
                    View view = null;
                    switch (currentElement) {
                        case TutorialElementUberEstimate:
                            view = locationManager.getVisibleUberText();
                            break;
                        case TutorialElementArtistLikeButton:
                            view = lineupManager.getFooterView();
                            break;
                    }
                    Rect scrollBounds = new Rect();
                    mNestedScrollView.getHitRect(scrollBounds);
                    if (view != null && view.getLocalVisibleRect(scrollBounds)) {
                        // Place tooltip above or below the view, depending on its position on screen
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        int y = location[1];
                        int gravity = Gravity.BOTTOM;
                        if (y > size.y / 2) {
                            gravity = Gravity.TOP;
                        }
                        manager.showTooltip(view, gravity, true);
                    } else {
                        // Show tooltip when scroll completes
                        manager.setPendingTooltip(view, Gravity.BOTTOM, true);
                    }
                } else {
                    // Error
                    manager.handleTooltipResult(true);
                }
            } else {
                if (manager.isTooltipShowing()) {
                    manager.dismissTooltip();
                }
            }
        }
    }

    // Listener overrides

    @Override
    public void setBusy(boolean busy) {
        // The argument is the new favorite state; onOptionsItemSelected passes the negation of the
        // current state. The event is stored, the menu icon refreshed, and the toast text chosen
        // from the stored state.
        event.setFavorite(busy);
        event.update();
        invalidateOptionsMenu();

        // The due-notification check runs only when the event becomes a favorite, not when it is
        // removed.
        if (busy) {
            NotificationManager2 manager = new NotificationManager2(this);
            manager.showNotificationIfDue(NotificationManager2.NotificationType.WISH_LIST);
        }
        AppUtils.showToast(this, getString(event.isFavorite() ? R.string.event_add_favorite : R.string.event_remove_favorite));

        // Return favorite state in intent
        Bundle data = new Bundle();
        data.putInt("event_id", event.getId());
        data.putBoolean("event_is_favorite", event.isFavorite());
        Intent intent = new Intent();
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);

        // Analytics
        MyApp.getPlayerManager().trackFavoriteToggled(event, TAG);
        MyApp.getNavigationManager().onUserAction("event_favorite_button_clicked", SCREEN, 0);

        // Pushes the changed favorites to the server through the data manager after the local
        // update.
        MyApp.getDataManager().syncFavorites(true, null);
    }

    @Override
    public void onPlaying() {
        // Fills the playbar with the current track's user name and title and shows the pause
        // checkbox; if the player has no track, the playbar is left unchanged.
        updatePlayButton();
        lineupManager.refreshAdapter();

        Track track = this.audioPlayer.getTrack();
        if (track != null) {
            mPlayBarCheckbox.setText(getString(R.string.menu_pause));
            mPlayBarTitle.setText(track.getUser().getUsername());
            mPlayBarSubtitle.setText(track.getTitle());

            mPlayBarSubtitle.setVisibility(View.VISIBLE);
            mPlayBarCheckbox.setVisibility(View.VISIBLE);
            mPlayBarProgress.setVisibility(View.GONE);
            // The fade-in starts only when the playbar was not already visible, so consecutive
            // callbacks do not restart the animation.
            if (mPlaybar.getVisibility() != View.VISIBLE) {
                mPlaybar.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_quick);
                mPlaybar.startAnimation(animation);
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Detect if scroll view is near the bottom
        View contents = view.getChildAt(view.getChildCount() - 1);
        int diff = (contents.getBottom() - (view.getHeight() + view.getScrollY()));
        if (diff <= 500 && mButtonTicket.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE is what the show branch checks for, so each fade runs
            // once per crossing of the 500 px line.
            mButtonTicket.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            mButtonTicket.startAnimation(animation);
        } else {
            if (diff > 500 && mButtonTicket.getVisibility() == View.INVISIBLE) {
                mButtonTicket.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                mButtonTicket.startAnimation(animation);
            }
        }
    }

    /**
     * Shows one dialog whose text is the discount manager's description of the whole list.
     */
    public void showQreditDiscounts(List<QreditDiscount> discounts) {
        String title = getString(R.string.qredits_discount_title);
        String discount_text = MyApp.getQreditDiscountManager().getDescription(discounts);
        DialogMessage.newInstanceFromTextWithTitle(discount_text, title).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onLoading() {
        // Playbar enters its loading look: a loading title and a spinner, with the subtitle and
        // the pause checkbox hidden.
        this.updatePlayButton();
        if (lineupManager != null) {
            lineupManager.refreshAdapter();
        }

        mPlayBarTitle.setText(getString(R.string.playbar_loading));
        mPlayBarSubtitle.setVisibility(View.GONE);
        mPlayBarCheckbox.setVisibility(View.GONE);
        mPlayBarProgress.setVisibility(View.VISIBLE);

        if (mPlaybar != null && mPlaybar.getVisibility() != View.VISIBLE) {
            mPlaybar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_quick);
            mPlaybar.startAnimation(animation);
        }
    }

    /**
     * Uses the ticket's long description as the dialog text and its short description as the
     * title.
     */
    public void showTicketInfo(Ticket ticket) {
        DialogMessage.newInstanceFromTextWithTitle(ticket.getLongDescription(), ticket.getShortDescription()).show(getSupportFragmentManager(), (String)null);
    }

    @Override
    public void hideProgress() {
        // Opens the promo code dialog. An entered code shows a loading dialog while the data
        // manager redeems it; success and error paths both dismiss that loading dialog.
        DialogPromoCode dialog = DialogPromoCode.newInstance(false);
        dialog.setPromoCodeListener(new DialogPromoCode.PromoCodeListener() {
            @Override
            public void onPromoCodeEntered(String code) {
                final DialogLoading progress = new DialogLoading();
                progress.show(getSupportFragmentManager(), null);

                MyApp.getDataManager().redeemPromoCode(code, new EmptyApiResponseListener() {
                    @Override
                    public void onPromoCodeResult(PromoCode code, Deeplink deeplink) {
                        super.onPromoCodeResult(code, deeplink);

                        // Refresh, then reload the discounts for this event
                        MyApp.getDataManager().refreshQredits(new EmptyApiResponseListener() {
                            @Override
                            public void onSuccess(boolean success) {
                                super.onSuccess(success);
                                MyApp.getQreditDiscountManager().refresh(event.getId());
                            }
                        });

                        // Inform user the code was redeemed successfully
                        DialogMessage
                                .newInstanceFromText(getString(R.string.enter_promo_code_result_success, getString(R.string.your_qredits), code.getDisplayName()))
                                .show(getSupportFragmentManager(), null);
                        progress.dismiss();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        super.onError(errorResponse);
                        if (errorResponse != null) {
                            String error;
                            // Statuses 4405 and 4406 get the app's own localized invalid-code
                            // text; any other status shows the server's error text as is.
                            if (errorResponse.getStatus() == 4405 || errorResponse.getStatus() == 4406) {
                                error = getString(R.string.promo_code_invalid, getString(R.string.your_qredits));
                            } else {
                                error = errorResponse.getError();
                            }
                            DialogMessage.newInstanceFromText(error).show(getSupportFragmentManager(), null);
                        }
                        // Dismissed even when errorResponse is null, in which case no message
                        // dialog is shown.
                        progress.dismiss();
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Returns null until onServiceConnected has run.
     */
    public ServiceAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    @Override
    public void onShareTargetSelected(ManagerShare.ShareTarget target) {
        // Title, URL and intent are built once. Messenger shares the title and URL, WhatsApp and
        // generic share the intent, and other targets only reach the tracking call below.
        String eventTitle = ManagerShare.getEventTitleText(event, this);
        String eventUrl   = ManagerShare.getEventUrl(event.getId());
        Intent intent     = ManagerShare.createEventShareIntent(event, this);

        switch(target) {
            case FACEBOOK_MESSENGER:
                ManagerShare.shareViaFacebook(this, eventTitle, eventUrl);
                break;
            case WHATSAPP:
                ManagerShare.shareViaWhatsApp(this, intent);
                break;
            case GENERIC:
                ManagerShare.startIfResolvable(this, intent);
                break;
            default:
                break;
        }

        MyApp.getPlayerManager().trackEventShared(event, target, "Event Details");
    }

    @Override
    public void onPaused() {
        this.updatePlayButton();
        if (lineupManager != null) {
            lineupManager.refreshAdapter();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out_quick);
        // GONE is applied only when the fade ends, so the animation stays visible for its whole
        // length.
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mPlaybar.setVisibility(View.GONE);
            }
        });
        mPlaybar.startAnimation(animation);
    }

    // Button handlers

    @OnClick(R.id.event_bind_playbar_button)
    public void onPlayBarButtonClicked() {
        // Only pauses the player; the playbar and buttons change in response to the player's
        // listener callbacks.
        this.audioPlayer.pausePlayback();
    }

    @OnClick(R.id.event_bind_button_play)
    public void onPlayButtonClicked() {
        // A visible spinner means the player is loading this event, so taps then show the
        // play-disabled toast instead of starting playback again.
        if (this.event != null && this.audioPlayer != null
                && this.event.hasAvailableArtists() && this.mProgressBar.getVisibility() != View.VISIBLE) {
            this.audioPlayer.playEvent(this.event);
        } else {
            AppUtils.showToast(this, getString(R.string.play_disabled));
        }
    }

    @Override
    public void onVenueSelected(Venue venue) {
        // Builds a navigation URI from the venue address and city name and limits it to the Google
        // Maps package. When no activity handles it, a message dialog is shown and nothing is
        // tracked.
        try {
            Uri uri = Uri.parse(String.format(Locale.getDefault(), "google.navigation:q=%s+%s&mode=b", venue.getAddress(), venue.getCity().getName()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
            MyApp.getPlayerManager().trackMapOpened(event, TAG);
        } catch (ActivityNotFoundException exception) {
            DialogMessage.newInstanceFromRes(R.string.location_navigation_not_found).show(getSupportFragmentManager(), (String)null);
        }
    }

    @Override
    public void onImageAction(int imageIndex, String transitionName, ImageView view) {
        if (this.event != null) {
            Bundle data = new Bundle();
            data.putInt("event_id", this.event.getId());
            data.putInt("position", imageIndex);
            data.putString("transition", transitionName);
            Intent intent = new Intent(this, ActivityImage.class);
            intent.putExtras(data);

            if (Build.VERSION.SDK_INT >= 16) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName);
                startActivity(intent, optionsCompat.toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    // Overrides

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent resultData) {
        // The request code is not checked, so any OK result (for example from ActivityBuy, started
        // with 504) reloads the event.
        super.onActivityResult(requestCode, resultCode, resultData);

        if (resultCode == Activity.RESULT_OK) {
            // Reload event for potential changes
            loadEvent();
        }
    }

    @Override
    public void onBackPressed() {
        // onPause also reports the screen hidden, so a back press reports it before the activity
        // finishes.
        MyApp.getNavigationManager().onScreenHidden(SCREEN);
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);

        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        if (data == null) {
            String eventTitle = getIntent().getStringExtra("title");
            String eventDate  = getIntent().getStringExtra("date");
            String eventVenue = getIntent().getStringExtra("venue");
            String eventImage = getIntent().getStringExtra("image");
            boolean hasAvailableArtists = getIntent().getBooleanExtra("has_available_artists", false);

            final int color;
            if (hasAvailableArtists) {
                color = ContextCompat.getColor(this, R.color.textColor);
            } else {
                color = ContextCompat.getColor(this, R.color.lightGrey);
            }
            mCheckboxPlay.setTextColor(color);

            // The play extra pre-sets the pause label; updatePlayButton recomputes it once the
            // event and player are ready.
            if (getIntent().getBooleanExtra("play", false)) {
                mCheckboxPlay.setText(getString(R.string.menu_pause));
                mCheckboxPlay.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
            mTextTitle.setText(eventTitle);
            mTextDate.setText(eventDate);
            mTextVenue.setText(eventVenue);
            // The header image path is the image extra appended to a fixed base address and loaded
            // with Picasso.
            Picasso.get().load("https://api.tickets.example/images/" + eventImage).into(mImageEvent);
            mPlaybar.setVisibility(View.GONE);
        }

        genresManager = new GenreListView(mContainerGenres);
        lineupManager    = new ArtistListView(mContainerLineup);
        venueManager     = new ManagerVenue(mContainerVenue);
        locationManager  = new ManagerLocation(mContainerLocation);
        infoManager      = new ManagerInfo(mContainerInfo);
        importantInfoManager = new ManagerImportantInfo(mContainerImportantInfo);
        ticketsManager   = new ManagerTickets(mContainerTickets);
        manager_share    = new ManagerShare(mContainerShare, this);

        // A scroll stop shows a pending tooltip right away unless the app bar is IDLE. In that
        // case it is deferred to the app bar listener in onResume through scrollStopPending.
        mNestedScrollView.setOnScrollStoppedListener(new MyCustomNestedScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                if (appBarState != AppBarStateListener.State.IDLE) {
                    showTutorialOnScroll();
                } else {
                    scrollStopPending = true;
                }
            }
        });

        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                // A touch-down dismisses any tooltip. A touch-up starts the custom view's scroll
                // timer, and false lets the scroll view still handle the touch.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    TutorialManager tutorialManager = MyApp.getNavigationManager();
                    if (tutorialManager != null) {
                        tutorialManager.dismissTooltip();
                    }
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    mNestedScrollView.startScrollTimer();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_event, menu);

        boolean event_is_favorite;
        if (this.event == null) {
            event_is_favorite = getIntent().getBooleanExtra("favorite", false);
        } else {
            event_is_favorite = this.event.isFavorite();
        }

        MenuItem favorite = menu.findItem(R.id.menu_action_favorite_event);
        favorite.setIcon(event_is_favorite ? R.drawable.ic_favorite_red_32dp : R.drawable.ic_favorite_border_white_32dp);

        MenuItem share = menu.findItem(R.id.menu_action_share_event);
        share.setVisible(!ManagerShare.isSocialAppInstalled(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        this.unbindService(this.serviceConnection);
        MyApp.getQreditDiscountManager().clearListener();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.menu_action_favorite_event:
                if (this.event != null) {
                    // Ignored until the event is loaded; setBusy receives the opposite of the
                    // current favorite state.
                    this.setBusy(!this.event.isFavorite());
                }
                return true;
            case R.id.menu_action_share_event:
                // The menu share action always uses the generic chooser path in
                // onShareTargetSelected.
                this.onShareTargetSelected(ManagerShare.ShareTarget.GENERIC);
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Paired with onResume: reports the screen hidden and removes the sync listener added
        // there.
        MyApp.getNavigationManager().onScreenHidden(SCREEN);
        SyncManager.removeListener(promoCodeCallback);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getNavigationManager().onScreenShown(SCREEN, new TutorialManager.TutorialListener() {
            @Override
            public void onTooltipShown() {
                showTutorialStep();
            }
        });
        SyncManager.addListener(promoCodeCallback);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (this.event == null) {
            this.loadEvent();
        }

        // The first resume binds with BIND_AUTO_CREATE; later resumes only re-attach this activity
        // as the player's listener, once the player is known.
        if (bindIntent == null) {
            bindIntent = new Intent(this, ServiceAudioPlayer.class);
            this.bindService(bindIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (audioPlayer != null) {
            audioPlayer.setListener(this);
        }

        mNestedScrollView.setOnScrollChangeListener(this);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stores the app bar state for the scroll-stop logic and completes a deferred
                // tooltip once the state leaves IDLE.
                appBarState = state;
                if (appBarState != AppBarStateListener.State.IDLE && scrollStopPending) {
                    showTutorialOnScroll();
                }

                String title = "";
                // The title appears only when collapsed (empty if the event is still null) and is
                // cleared when expanded; other states leave it as it was.
                switch(state) {
                    case COLLAPSED:
                        title = (event != null) ? event.getTitle() : title;
                        mToolbarTitle.setText(title);
                        break;
                    case EXPANDED:
                        mToolbarTitle.setText(title);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.event_bind_playbar_progress)
    public void onSoundcloudImageClicked() {
        if (audioPlayer.getState() == EnumAudioState.PLAYING) {
            String permalink = audioPlayer.getTrack().getUser().getPermalink();
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(permalink)));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each discount load refreshes the tickets adapter so ticket prices reflect the new
        // discounts; onDestroy clears this listener.
        MyApp.getQreditDiscountManager().setListener(new QreditDiscountManager.QreditsLoadedListener() {
            @Override
            public void onLoaded() {
                if (ticketsManager != null) {
                    ticketsManager.refreshAdapter();
                }
            }
        });
    }

    @OnClick(R.id.event_bind_button_ticket)
    public void onTicketButtonClicked() {
        // Posted to the scroll view so it runs after pending layout. It collapses the app bar and
        // scrolls to the end of the content.
        mNestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                mAppBarLayout.setExpanded(false);
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onTicketSelected(Ticket ticket) {
        MyApp.getPlayerManager().trackTicketSelected(this.event, ticket, TAG);

        Intent intent = new Intent(this, ActivityBuy.class);
        intent.putExtras(this.getIntent().getExtras());
        intent.putExtra("ticket_id", ticket.getId());
        this.startActivityForResult(intent, 504);
        overridePendingTransition(R.anim.breathe_start, R.anim.breathe_end);
    }

    /**
     * On every sync start, marks the result OK for the caller and reloads the event. runOnUiThread
     * moves that work to the main thread whichever thread calls onSyncStart.
     */
    private SyncManager.SyncListener promoCodeCallback = new EmptyListLoadListener() {

        @Override
        public void onSyncStart() {
            super.onSyncStart();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(Activity.RESULT_OK);
                    loadEvent();
                }
            });
        }
    };

    /**
     * On connect, takes the service from its LocalBinder, registers this activity for playback
     * callbacks and refreshes the play button and lineup. On disconnect it only logs and keeps the
     * old player reference.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            Log.e(TAG, "onServiceConnected");

            audioPlayer = ((ServiceAudioPlayer.LocalBinder) binder).getService();
            audioPlayer.setListener(ActivityEvent.this);

            ActivityEvent.this.updatePlayButton();
            if (lineupManager != null) {
                lineupManager.refreshAdapter();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(TAG, "onServiceDisconnected");
        }
    };
}

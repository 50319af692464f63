/*
 * Shows the signed-in user's profile screen and keeps it in sync with account state, credits,
 * favourites, promo codes and Facebook login. onAttach stores the hosting activity as the
 * navigator, onCreateView binds the views, registers this fragment as the Facebook login callback
 * and handles any profile deep link, and onResume rebuilds every section through refreshUserInfo.
 * The shared flag awaitingFacebookLogin stops onResume from repainting while a login is in flight.
 * Login results reach onSuccess, onCancel or onError only because onActivityResult forwards them
 * to callbackManager. Promo redemption shows a loading dialog, calls the data manager, then
 * refreshes the balances and reports the outcome in a message dialog.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;
import java.util.Set;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityEditArtist;
import nl.obvonix.gygapp.activities.ActivityEditGenre;
import nl.obvonix.gygapp.activities.ActivityEditProfile;
import nl.obvonix.gygapp.activities.ActivityEditVenue;
import nl.obvonix.gygapp.adapters.ArtistAdapter;
import nl.obvonix.gygapp.adapters.VenueAdapter;
import nl.obvonix.gygapp.dialogs.DialogLoading;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.dialogs.DialogPromoCode;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumSectionProfile;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.PromoCode;
import nl.obvonix.gygapp.models.Qredit;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserImage;
import nl.obvonix.gygapp.models.UserInfo;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.FacebookPermissions;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Acts as its own Facebook login callback, so the three FacebookCallback methods below receive the
 * result of any login started from the two Facebook buttons.
 */
public class FragmentProfile extends Fragment implements FacebookCallback<LoginResult> {

    private static final String TAG = FragmentProfile.class.getSimpleName();
    private static final EnumScreen SCREEN = EnumScreen.ScreenProfile;


    /**
     * Set in onAttach from the host context and used for starting edit screens and for asking the
     * host to refresh after a Facebook link.
     */
    private EventNavigationListener navigator;
    /**
     * Created in onCreateView; stays null until then, which is why onActivityResult checks it
     * before forwarding.
     */
    private CallbackManager callbackManager;
    /**
     * Replaced by every refreshArtists call; notifyArtistsChanged works on whichever adapter was
     * built last.
     */
    private ArtistAdapter artistAdapter;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    // Main
    @BindView(R.id.imageProfile)
    ImageView mImageProfile;
    @BindView(R.id.textName)
    TextView mTextName;
    @BindView(R.id.textCredits)
    TextView mTextCredits;
    @BindView(R.id.containerUpdate)
    LinearLayout mContainerUpdate;
    @BindView(R.id.buttonFacebook)
    Button mButtonFacebook;

    // Promo
    @BindView(R.id.titlePromo)
    TextView mTitlePromo;

    // T-Mobile
    @BindView(R.id.titleTMobile)
    TextView mTitleTMobile;
    @BindView(R.id.containerTMobile)
    LinearLayout mContainerTMobile;
    @BindView(R.id.textQredits)
    TextView mTextQredits;

    // Likes
    @BindView(R.id.titleLikes)
    TextView mTitleLikes;
    @BindView(R.id.containerFacebookLikes)
    LinearLayout mContainerFacebookLikes;
    @BindView(R.id.buttonFacebookLikes)
    Button mButtonFacebookLikes;

    // Genres
    @BindView(R.id.titleGenres)
    TextView mTitleGenres;
    @BindView(R.id.tagLayout)
    TagFlowLayout mTagLayout;
    @BindView(R.id.textGenresEmpty)
    TextView mTextGenresEmpty;

    // Venues
    @BindView(R.id.titleVenues)
    TextView mTitleVenues;
    @BindView(R.id.recyclerViewVenues)
    RecyclerView mRecyclerViewVenues;
    @BindView(R.id.textVenueEmpty)
    TextView mTextVenueEmpty;

    // Artists
    @BindView(R.id.titleArtists)
    TextView mTitleArtists;
    @BindView(R.id.recyclerViewArtists)
    RecyclerView mRecyclerViewArtists;
    @BindView(R.id.textArtistEmpty)
    TextView mTextArtistEmpty;


    /**
     * True from a Facebook button tap until the login is cancelled, fails, or the server link
     * starts. While true, onResume skips refreshUserInfo so the WAITING_FACEBOOK button text is
     * not overwritten when the login activity returns.
     */
    private boolean awaitingFacebookLogin = false;


    @OnClick(R.id.buttonPromoCode)
    public void onPromoCodeButtonClicked() {

        // Null means the dialog opens with no code filled in; deep links pass a real code through
        // the same method.
        showPromoCodeDialog(null);
    }

    @OnClick(R.id.containerCredits)
    public void onCreditsTextClicked() {

        // Nothing to do
    }

    @OnClick(R.id.buttonQredits)
    public void onQreditsButtonClicked() {

        // Nothing to do
    }

    @OnClick(R.id.buttonTMobileBalance)
    public void onTMobileBalanceButtonClicked() {

        // Hands a fixed web address to whatever app handles ACTION_VIEW, usually a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.vouchers.example/balance"));
        startActivity(intent);
    }

    @OnClick(R.id.buttonTMobileVoucher)
    public void onTMobileVoucherButtonClicked() {

        // Same dialog as the promo button, but created with the voucher flag set, so a redeemed
        // code is reported as the voucher type.
        showTMobileVoucherDialog(null);
    }

    @OnClick(R.id.buttonFacebook)
    public void onFacebookButtonClicked() {

        // Set before the login starts so that the onResume caused by returning from the login
        // screen does not refresh the UI.
        awaitingFacebookLogin = true;

        mButtonFacebook.setText(R.string.WAITING_FACEBOOK);
        mButtonFacebookLikes.setText(R.string.WAITING_FACEBOOK);

        // Asks only for the basic read permissions; the likes button asks for the larger extended
        // set.
        LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermissions.readPermissions);
    }

    /**
     * Shows a loading dialog, redeems the code on the server, and on success refreshes the
     * balances and shows a thank-you message; on failure shows the server's message.
     * isQreditDiscount only chooses which type name goes into the texts, not which call is made.
     */
    private void redeemPromoCode(String promoCode, final boolean isQreditDiscount) {

        final DialogLoading loadingDialog = new DialogLoading();
        // The dialog is dismissed in both result branches, including when onError receives a null
        // error.
        loadingDialog.show(getFragmentManager(), null);

        MyApp.getDataManager().redeemPromoCode(promoCode, new EmptyApiResponseListener() {

            @Override
            public void onPromoCodeResult(PromoCode promoCode, final Deeplink deeplink) {

                super.onPromoCodeResult(promoCode, deeplink);

                // The refreshed user is not waited for; the listener only calls its parent.
                MyApp.getDataManager().refreshUser(new EmptyApiResponseListener() {

                    @Override
                    public void onSuccess(boolean success) {

                        super.onSuccess(success);
                    }
                });

                // The balances are reloaded right away and in parallel with refreshUser, so they
                // show whatever is already stored locally or returned by Branch.
                refreshTMobileQredits();
                refreshCredits();

                // Example: a voucher redeemed from the voucher dialog gives PROMOCODE_TMOBILE, so
                // the message reads the thanks text with that type name and the code's display
                // name.
                int promoCodeTypeResId = isQreditDiscount ? R.string.PROMOCODE_TMOBILE : R.string.PROMOCODE_GENERAL;

                DialogMessage message = DialogMessage.newInstanceFromText(getString(R.string.PROMOCODE_THANKS, getString(promoCodeTypeResId), promoCode.getDisplayName()));

                // Only promo codes that carry a deep link get a positive button; without one the
                // dialog shows its default buttons.
                if (deeplink != null) {

                    int buttonTextId = deeplink.hasMultipleEvents() ? R.string.SHOW_EVENTS : R.string.SHOW_EVENT;
                    message.setPositiveButton(buttonTextId, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent();
                            // Uses the same extra key that onCreateView reads, so the deep link is
                            // stored on the activity's intent for whoever reads that intent next;
                            // nothing else is done here.
                            intent.putExtra("parcelable_deeplink", deeplink);
                            getActivity().setIntent(intent);
                        }
                    });
                }

                message.show(getChildFragmentManager(), null);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(ErrorResponse error) {

                super.onError(error);

                if (error != null) {

                    String message;
                    // These two statuses get a local text naming the promo type; any other status
                    // shows the server's own error text unchanged.
                    if (error.getStatus() == 4405 || error.getStatus() == 4406) {

                        message = getString(R.string.PROMOCODE_MUST_BE_ACTIVATED, getString(isQreditDiscount ? R.string.PROMOCODE_TMOBILE : R.string.PROMOCODE_GENERAL));
                    } else {

                        message = error.getError();
                    }

                    DialogMessage.newInstanceFromText(message).show(getChildFragmentManager(), null);
                }

                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when a current access token exists and it holds every one of the extended
     * permissions. With no token the answer is false; with a token and an empty extended list it
     * is true.
     */
    private boolean hasFacebookLikesPermissions() {

        boolean hasPermissions = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (accessToken != null) {

            // The loop stops at the first extended permission missing from the granted set.
            Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
            hasPermissions = true;

            for (String permission : FacebookPermissions.extendedPermissions) {

                if (!containsPermission(permission, permissions)) {

                    hasPermissions = false;
                    break;
                }
            }
        }

        return hasPermissions;
    }

    /**
     * Returns true when at least one extended permission other than public_profile has been
     * granted. A token whose granted set holds only public_profile, or no token at all, gives
     * false.
     */
    private boolean hasGrantedNonPublicPermission() {

        boolean hasPermissions = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (accessToken != null) {

            Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
            for (String permission : FacebookPermissions.extendedPermissions) {

                if (containsPermission(permission, permissions)) {

                    if (!permission.equals("public_profile")) {

                        hasPermissions = true;
                        break;
                    }
                }
            }
        }

        return hasPermissions;
    }

    /**
     * Linear scan by string equality; an empty set gives false, and a null permission never
     * matches because equals is called on the set's elements.
     */
    private boolean containsPermission(String permission, Set<String> permissions) {

        boolean found = false;
        for (String p : permissions) {

            if (p.equals(permission)) {

                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Only the edit item is handled here, by running the same code as the update container tap;
     * every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        switch (item.getItemId()) {

            case R.id.menu_edit:

                handled = true;
                onUpdateButtonClicked();
                break;
        }

        if (!handled) {

            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @OnClick(R.id.containerUpdate)
    public void onUpdateButtonClicked() {

        // The event is reported with a value of 0 before the edit screen is opened through the
        // navigator.
        MyApp.getNavigationManager().onUserAction("edit_profile_button_clicked", EnumScreen.ScreenProfile, 0);
        navigator.startIntent(new Intent(getActivity(), ActivityEditProfile.class));
    }

    @OnClick(R.id.buttonEditVenues)
    public void onEditVenueButtonClicked() {

        navigator.startIntent(new Intent(getActivity(), ActivityEditVenue.class));
    }

    @OnClick(R.id.buttonEditGenres)
    public void onEditGenreButtonClicked() {

        navigator.startIntent(new Intent(getActivity(), ActivityEditGenre.class));
    }

    @OnClick(R.id.buttonEditArtists)
    public void onEditArtistButtonClicked() {

        navigator.startIntent(new Intent(getActivity(), ActivityEditArtist.class));
    }

    @OnClick(R.id.containerRecommendations)
    public void onRecommendationsButtonClicked() {

        // Nothing to do
    }

    @OnClick(R.id.containerNewsletter)
    public void onNewsletterButtonClicked() {

        // Nothing to do
    }

    @OnClick(R.id.buttonFacebookLikes)
    public void onFacebookLikesButtonClicked() {

        // Same waiting state as the main Facebook button, but the login asks for the extended
        // permissions that the likes section needs.
        awaitingFacebookLogin = true;

        mButtonFacebook.setText(R.string.WAITING_FACEBOOK);
        mButtonFacebookLikes.setText(R.string.WAITING_FACEBOOK);

        LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermissions.extendedPermissions);
    }

    @Override
    public void onPause() {

        // Unregistered before the superclass runs so no tooltip callback arrives while the screen
        // is paused.
        unregisterTutorialListener();

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Make sure that a potential tutorial will be shown
        registerTutorialListener();

        // Refresh user info
        if (!awaitingFacebookLogin) {

            // Skipped while a Facebook login is pending; refreshUserInfo would reset the button
            // text, and the successful link calls it itself later.
            refreshUserInfo();
        }
    }

    /**
     * Reports this screen as shown to the navigation manager and asks it to call
     * showTutorialIfNeeded whenever a tooltip is due. Paired with unregisterTutorialListener in
     * onPause.
     */
    public void registerTutorialListener() {

        MyApp.getNavigationManager().onScreenShown(SCREEN, new TutorialManager.TutorialListener() {

            @Override
            public void onTooltipShown() {

                showTutorialIfNeeded();
            }
        });
    }

    public void unregisterTutorialListener() {

        MyApp.getNavigationManager().onScreenHidden(SCREEN);
    }

    /**
     * Acts only when the manager's current screen is this one. For a tooltip step aimed at the
     * edit button it anchors the tooltip to the menu item's view; for any other tooltip step, or
     * when that view cannot be found, it passes true to handleTooltipResult instead of showing
     * anything. For non-tooltip steps it only closes a tooltip that is still showing.
     */
    private void showTutorialIfNeeded() {

        TutorialManager tutorialManager = MyApp.getNavigationManager();

        // Make sure we only trigger actions on the current screen
        if (tutorialManager.getCurrentScreen() == SCREEN) {

            if (tutorialManager.getCurrentType() == EnumTutorialPresentationType.TutorialPresentationTypeTooltip) {

                if (tutorialManager.getCurrentElement() == EnumTutorialElement.TutorialElementEditProfileButton) {

                    // The menu item view exists only after the options menu is inflated, so it can
                    // be null early in the lifecycle.
                    View targetView = getActivity().findViewById(R.id.menu_edit);

                    if (targetView != null) {

                        tutorialManager.showTooltip(targetView, 80, false);

                    } else {

                        tutorialManager.handleTooltipResult(true);
                    }

                } else {

                    tutorialManager.handleTooltipResult(true);
                }

            } else {

                if (tutorialManager.isTooltipShowing()) {

                    tutorialManager.dismissTooltip();
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen from stored data. When there is no user the header part is
     * skipped, but credits, balances, likes and all three favourite lists are still refreshed.
     */
    private void refreshUserInfo() {

        User user = User.getUser();
        if (user != null) {

            UserInfo userInfo = user.getUserInfo();
            // The update prompt is visible only while mandatory profile info is missing; the
            // Facebook button only while the account is not connected.
            mContainerUpdate.setVisibility(userInfo.hasMandatoryInfo() ? View.GONE : View.VISIBLE);
            mButtonFacebook.setVisibility(user.isFacebookConnected() ? View.GONE : View.VISIBLE);

            UserImage pictureImage = userInfo.getPictureImage();
            if (pictureImage != null) {

                // Loaded only when the user has a picture; otherwise the image view keeps what it
                // showed before.
                Picasso.get().load("https://api.events.example/images/" + pictureImage.getPath()).into(mImageProfile);
            }
            // Falls back to the DEFAULT_USERNAME text when the user has no name, judging by the
            // argument passed.
            mTextName.setText(userInfo.getName(getString(R.string.DEFAULT_USERNAME)));
        }

        refreshCredits();
        refreshTMobileQredits();
        refreshFacebookLikesUi();
        refreshGenres();
        refreshVenues();
        refreshArtists();

        // Button text
        mButtonFacebook.setText(R.string.REFRESH_FACEBOOK);
    }

    /**
     * Asks Branch to load reward credits asynchronously and shows the count only when it is above
     * zero. Example: 3 credits show the CREDITS text with 3; 0 credits hide the view.
     */
    private void refreshCredits() {

        final Branch branch = Branch.getInstance();
        branch.loadRewards(new Branch.BranchReferralStateChangedListener() {

            @Override
            public void onStateChanged(boolean hasCredits, BranchError e) {

                // A Branch error leaves the credits view unchanged.
                if (e == null) {

                    // The callback can arrive after the fragment is detached; getString and the
                    // views are only touched while it is added.
                    if (isAdded()) {

                        int credits = branch.getCredits();
                        if (credits > 0) {

                            mTextCredits.setText(getString(R.string.CREDITS, credits));
                            mTextCredits.setVisibility(View.VISIBLE);

                        } else {

                            mTextCredits.setVisibility(View.GONE);
                        }

                        Log.i(TAG, "Vexa Credits: " + String.valueOf(credits));
                    }
                }
            }
        });
    }

    /**
     * The user backed out of the Facebook login; both buttons return to their grant texts and the
     * pending flag is cleared so onResume refreshes again.
     */
    @Override
    public void onCancel() {

        Log.i(TAG, "onCancel");

        mButtonFacebook.setText(R.string.GRANT_FACEBOOK);
        mButtonFacebookLikes.setText(R.string.GRANT_FACEBOOK_LIKES);
        awaitingFacebookLogin = false;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        // Shown until both server calls finish; dismissAllowingStateLoss is used because the
        // callbacks may arrive after the activity saved its state.
        final DialogLoading loadingDialog = new DialogLoading();
        loadingDialog.show(getFragmentManager(), null);

        MyApp.getPlayerManager().trackSocialConnected("Profile", true);

        // Only the Facebook user id is sent to the server to link the account.
        final String facebookId = loginResult.getAccessToken().getUserId();
        Log.i(TAG, "onSuccess - " + facebookId);

        // Link facebook to user on server
        MyApp.getDataManager().linkFacebookAccount(facebookId, false, new EmptyApiResponseListener() {

            @Override
            public void onStarted() {

                super.onStarted();

                // Cleared once the server call starts, so a later onResume refreshes normally even
                // if the call is still running.
                awaitingFacebookLogin = false;
            }

            @Override
            public void onSuccess(boolean success) {

                super.onSuccess(success);

                // Get latest user info
                MyApp.getDataManager().refreshUser(new EmptyApiResponseListener() {

                    @Override
                    public void onSuccess(boolean user) {

                        super.onSuccess(user);

                        // The host refreshes first, then this screen redraws from the newly stored
                        // user.
                        navigator.onRefresh();
                        refreshUserInfo();

                        loadingDialog.dismissAllowingStateLoss();

                        // After a successful link, a privacy dialog is shown when any permission
                        // beyond public_profile was granted.
                        if (hasGrantedNonPublicPermission()) {

                            DialogMessage.newInstanceFromRes(R.string.DIALOG_FACEBOOK_PRIVACY_TITLE).show(getChildFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onError(ErrorResponse error) {

                        super.onError(error);
                        loadingDialog.dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onError(ErrorResponse error) {

                // A failed link shows a toast; a failed user refresh after a good link only closes
                // the loading dialog.
                super.onError(error);
                loadingDialog.dismissAllowingStateLoss();
                AppUtils.showToast(getContext(), getString(R.string.FACEBOOK_LOGIN_ERROR));
            }
        });
    }

    /**
     * The login itself failed; the failure is tracked, both buttons are reset, and the SDK's
     * message is shown as a toast.
     */
    @Override
    public void onError(FacebookException exception) {

        MyApp.getPlayerManager().trackSocialConnected("Profile", false);
        Log.e(TAG, "onError - " + exception.getMessage());

        mButtonFacebook.setText(R.string.GRANT_FACEBOOK);
        mButtonFacebookLikes.setText(R.string.GRANT_FACEBOOK_LIKES);
        AppUtils.showToast(getContext(), exception.getMessage());
        awaitingFacebookLogin = false;
    }

    private void refreshFacebookLikesUi() {

        // The likes section is hidden once every extended permission is granted, and its button
        // text is reset each time.
        mContainerFacebookLikes.setVisibility(hasFacebookLikesPermissions() ? View.GONE : View.VISIBLE);
        mButtonFacebookLikes.setText(R.string.GRANT_FACEBOOK_LIKES);
    }

    /**
     * Builds a new tag adapter from the stored favourite genres on every refresh; the empty text
     * shows only when the list is empty.
     */
    private void refreshGenres() {

        final List<Genre> genres = Genre.getFavorites();

        mTextGenresEmpty.setVisibility(genres.isEmpty() ? View.VISIBLE : View.GONE);
        mTagLayout.setAdapter(new TagAdapter<Genre>(genres) {

            @Override
            public View getView(FlowLayout parent, int position, Genre genre) {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_tag, parent, false);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(genre.getName());
                // Each tag is filled with the genre's own colour; a malformed hex value makes
                // Color.parseColor throw.
                textView.setBackgroundColor(Color.parseColor(genre.getColorHex()));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return view;
            }
        });
    }

    /**
     * Each refresh builds a new venue adapter; the false argument is passed as given by the edit
     * screens.
     */
    private void refreshVenues() {

        List<Venue> venues = Venue.getFavorites();
        mTextVenueEmpty.setVisibility(venues.isEmpty() ? View.VISIBLE : View.GONE);

        VenueAdapter venueAdapter = new VenueAdapter(venues, false);
        mRecyclerViewVenues.setAdapter(venueAdapter);
    }

    /**
     * The adapter is kept in a field so notifyArtistsChanged can redraw it without rebuilding the
     * list.
     */
    private void refreshArtists() {

        List<Artist> artists = Artist.getFavorites();
        artistAdapter = new ArtistAdapter(artists, false);
        mTextArtistEmpty.setVisibility(artists.isEmpty() ? View.VISIBLE : View.GONE);

        mRecyclerViewArtists.setAdapter(artistAdapter);
    }

    /**
     * The whole voucher section is shown only when AppUtils.isTMobileNetwork reports true; inside
     * it, the balance line shows only when a stored Qredit exists.
     */
    private void refreshTMobileQredits() {

        if (AppUtils.isTMobileNetwork(getContext())) {

            mContainerTMobile.setVisibility(View.VISIBLE);
            Qredit qredit = Qredit.getTMobileQredit();
            if (qredit != null) {

                // The amount times the per-unit value in cents gives cents, and dividing by 100.0D
                // forces a double. Example: amount 3 and 250 cents give 750, then 7.5, formatted
                // by formatTwoDecimals.
                mTextQredits.setText(getString(R.string.TMOBILE_BALANCE, qredit.getType().getDisplayName(), AppUtils.formatTwoDecimals((qredit.getAmount() * qredit.getType().getValueInCents()) / 100.0D)));
                mTextQredits.setVisibility(View.VISIBLE);

            } else {

                mTextQredits.setVisibility(View.GONE);
            }

        } else {

            mContainerTMobile.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the current artist list in place; before the first refreshArtists there is no
     * adapter and the call does nothing.
     */
    public void notifyArtistsChanged() {

        if (artistAdapter != null) {

            artistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The host activity must implement EventNavigationListener; any other host makes this cast
        // throw ClassCastException.
        navigator = (EventNavigationListener) context;
    }

    /**
     * Opens the general promo dialog, optionally pre-filled, and routes the entered code to
     * redeemPromoCode as a non-voucher code.
     */
    private void showPromoCodeDialog(String promoCode) {

        final DialogPromoCode dialog = DialogPromoCode.newInstanceWithCode(false, promoCode);
        dialog.setPromoCodeListener(new DialogPromoCode.PromoCodeListener() {

            @Override
            public void onPromoCodeEntered(String promoCode) {

                redeemPromoCode(promoCode, false);
            }
        });

        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Opens the voucher variant of the same dialog and redeems the entered code with the voucher
     * flag set.
     */
    private void showTMobileVoucherDialog(String promoCode) {

        final DialogPromoCode dialog = DialogPromoCode.newInstanceWithCode(true, promoCode);
        dialog.setPromoCodeListener(new DialogPromoCode.PromoCodeListener() {

            @Override
            public void onPromoCodeEntered(String promoCode) {

                redeemPromoCode(promoCode, true);
            }
        });

        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binding must come before any view field is used, including the credits view hidden just
        // below.
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.TITLE_PROFILE);
        mTextCredits.setVisibility(View.GONE);

        // Facebook
        callbackManager = CallbackManager.Factory.create();
        // Registers this fragment as the receiver; onActivityResult must forward results to
        // callbackManager for these callbacks to fire.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        // Check intent for deep link
        Intent intent = getActivity().getIntent();
        // A deep link for the profile screen selects a section to scroll to and, for promo
        // sections, may open the matching redeem dialog pre-filled.
        Deeplink deeplink = intent.getParcelableExtra("parcelable_deeplink");
        if (deeplink != null) {

            // Deep links for other screens, or without a section, are ignored here.
            if (deeplink.getScreen() == EnumScreen.ScreenProfile) {

                EnumSectionProfile section = deeplink.getProfileSection();
                if (section != null) {

                    switch (section) {

                        case PROMO_CODES:
                        case T_MOBILE: {

                            // Scroll to appropriate title
                            scrollToView(section == EnumSectionProfile.PROMO_CODES ? mTitlePromo : mTitleTMobile);

                            // Should we display dialog?
                            if (deeplink.hasPromoCode()) {

                                String promoCode = deeplink.getPromoCode();
                                // The promo code type, not the section, decides which dialog
                                // opens; a code of the voucher type opens the voucher dialog even
                                // from the promo section.
                                switch (deeplink.getPromoCodeType()) {

                                    case DEFAULT:

                                        showPromoCodeDialog(promoCode);
                                        break;

                                    case T_MOBILE:

                                        showTMobileVoucherDialog(promoCode);
                                        break;
                                }
                            }
                            break;
                        }

                        case LIKES_ARTISTS:

                            scrollToView(mTitleArtists);
                            break;

                        case LIKES:

                            scrollToView(mTitleLikes);
                            break;

                        case LIKES_GENRES:

                            scrollToView(mTitleGenres);
                            break;

                        case LIKES_VENUES:

                            scrollToView(mTitleVenues);
                            break;
                    }
                }
            }
        }

        return view;
    }

    /**
     * Waits two seconds on a handler for the thread that calls it, so the scroll runs after
     * onCreateView has returned and the view has been laid out.
     */
    private void scrollToView(final View view) {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Asks the parent to bring the target into view, then scrolls further by
                // getMaxScrollAmount; ScrollView clamps scrollTo to its content, so the extra step
                // cannot go past the bottom.
                view.getParent().requestChildFocus(view, view);
                mScrollView.scrollTo(0, mScrollView.getScrollY() + mScrollView.getMaxScrollAmount());
            }
        }, 2000);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Adds the edit item whose selection onOptionsItemSelected handles; it only shows because
        // setHasOptionsMenu is called in onCreateView.
        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results can reach this before onCreateView created the manager; those are not forwarded.
        if (callbackManager != null) {

            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows one contest's details and, while the contest is in progress, refreshes its rules and entry
 * count from the server. onCreate binds the views and first shows the title, time and header image
 * passed in the intent. It then calls populateViews, which looks up the contest by the intent's
 * id, and loadContest(false). Every handler reads the shared contest field, and populateViews and
 * each successful reload replace it, so it may be null whenever the id is unknown. setLoading
 * disables the refresh and Facebook buttons while a request or login runs. Facebook login results
 * arrive through onActivityResult, and a successful login links the account and reloads silently.
 */
package nl.obvonix.gygapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.AdapterContestRule;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.api.AppBarStateListener;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.EmptyListLoadListener;
import nl.obvonix.gygapp.managers.ManagerImages;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Image;
import androidx.recyclerview.widget.DividerItemDecoration;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.FacebookPermissions;
import nl.obvonix.gygapp.utils.MyApp;
import nl.obvonix.gygapp.utils.SyncManager;
import nl.obvonix.gygapp.views.MyCustomNestedScrollView;

public class ActivityContest extends AppCompatActivity
        implements ManagerImages.ImageActionListener, ManagerShare.ShareListener, FacebookCallback<LoginResult>
{
    /**
     * ButterKnife.bind in onCreate fills all of these fields, so none of them may be used before
     * that call.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.image_contest) ImageView mImageContest;
    @BindView(R.id.button_action) Button mButtonAction;
    @BindView(R.id.textTitle) TextView mTextTitle;
    @BindView(R.id.text_time) TextView mTextTime;
    @BindView(R.id.text_entries_top) TextView mTextEntriesTop;
    @BindView(R.id.text_entries_bottom) TextView mTextEntriesBottom;
    @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.nested_scroll_view) MyCustomNestedScrollView mNestedScrollView;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.container_description) LinearLayout mContainerDescription;
    @BindView(R.id.text_description) TextView mTextDescription;
    @BindView(R.id.container_prize) LinearLayout mContainerPrize;
    @BindView(R.id.text_prize) TextView mTextPrize;
    @BindView(R.id.button_event) LinearLayout mButtonEvent;
    @BindView(R.id.container_rules) LinearLayout mContainerRules;
    @BindView(R.id.text_rules_description) TextView mTextRulesDescription;
    @BindView(R.id.button_facebook) Button mButtonFacebook;
    @BindView(R.id.recyclerViewRules) RecyclerView mRecyclerViewRules;
    @BindView(R.id.button_refresh) Button mButtonRefresh;
    @BindView(R.id.container_share) LinearLayout mContainerShare;
    @BindView(R.id.container_image) LinearLayout mContainerImage;

    /**
     * Null until populateViews finds the intent's contest id; populateViews and a successful
     * reload both reassign it, which is why every handler checks it for null.
     */
    private Contest contest;

    /**
     * Created in onCreate. onActivityResult must forward into it, or the login callback registered
     * in onFacebookButtonClicked never fires.
     */
    private CallbackManager callbackManager;
    private ManagerShare shareManager;
    private ManagerImages imageManager;

    /**
     * Written by the app bar listener on each state change; starts EXPANDED to match the empty
     * toolbar title.
     */
    private AppBarStateListener.State expandedState = AppBarStateListener.State.EXPANDED;

    /**
     * Registered in onResume and removed in onPause, so syncs only rebuild the screen while it is
     * in the foreground. The rebuild runs when a sync starts, not when it ends. populateViews is
     * posted through runOnUiThread because it touches views.
     */
    private SyncManager.SyncListener refreshListener = new EmptyListLoadListener()
    {
        @Override
        public void onSyncStart()
        {
            super.onSyncStart();

            ActivityContest.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    populateViews();
                }
            });
        }
    };

    /**
     * Does nothing unless the contest is loaded and in progress, and then leaves the loading state
     * untouched. showDialog decides whether an error pops a message: the refresh button passes
     * true, while onCreate and the post-login reload pass false.
     */
    private void loadContest(final boolean showDialog)
    {
        if (contest != null && contest.isInProgress())
        {
            // Both the success and the error path clear this again, so the buttons never stay
            // disabled after a reply.
            setLoading(true);

            MyApp.getDataManager().refreshContest(contest.getId(), new EmptyApiResponseListener()
            {
                @Override
                public void onSuccess(boolean result)
                {
                    super.onSuccess(result);

                    if (result)
                    {
                        // Fetched before the contest is reassigned; it is null when populateViews
                        // found no rules and set no adapter.
                        AdapterContestRule adapter = (AdapterContestRule) mRecyclerViewRules.getAdapter();

                        // Re-reads the refreshed contest by id. The lookup can return null, so
                        // updateEntryCount guards for it and the rules are only pushed when both
                        // the contest and the adapter exist. A false result leaves everything as
                        // it was except the loading state.
                        contest = Contest.get(contest.getId());

                        updateEntryCount();

                        if (contest != null && adapter != null)
                            adapter.setRules(contest.getContestRules());
                    }

                    setLoading(false);
                }

                @Override
                public void onError(ErrorResponse errorResponse)
                {
                    super.onError(errorResponse);

                    // Only statuses 4606, 4607 and 4608 make the Facebook button visible; any
                    // other error hides it, including on silent reloads.
                    int errorId = errorResponse.getStatus();
                    boolean showFacebookButton = (errorId == 4606
                            || errorId == 4607
                            || errorId == 4608);

                    setFacebookButtonVisible(showFacebookButton);

                    if (showDialog)
                    {
                        String errorText;

                        // Statuses 4601, 4602 and 4605 show the server's own error text; the other
                        // known codes map to string resources and unknown codes to the default
                        // text. For example, 4607 picks contest_error_4607_facebook, and the
                        // positive button is labelled with the Facebook login text.
                        switch (errorId) {
                            case 4601:
                            case 4602:
                            case 4605:
                                errorText = errorResponse.getError();
                                break;

                            case 4603:
                                errorText = getString(R.string.contest_error_4603);
                                break;

                            case 4604:
                                errorText = getString(R.string.contest_error_4604);
                                break;

                            case 4606:
                                errorText = getString(R.string.contest_error_4606_facebook);
                                break;

                            case 4607:
                                errorText = getString(R.string.contest_error_4607_facebook);
                                break;

                            case 4608:
                                errorText = getString(R.string.contest_error_4608_facebook);
                                break;

                            default:
                                errorText = getString(R.string.contest_error_default);
                                break;
                        }

                        DialogMessage message = DialogMessage.newInstanceFromText(errorText);

                        message.setPositiveButtonAndShowNegative(
                                (showFacebookButton) ? R.string.contest_facebook_login_button
                                        : R.string.dialog_button_ok,
                                true,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i)
                                    {
                                        // By the time the user taps, setLoading(false) below has
                                        // already run, so the enabled check in
                                        // onFacebookButtonClicked passes and the login starts
                                        // exactly as if the button were pressed. A tap in the
                                        // non-Facebook case does nothing beyond closing.
                                        if (showFacebookButton)
                                        {
                                            setFacebookButtonVisible(true);
                                            onFacebookButtonClicked();
                                        }
                                    }
                                });

                        message.show(ActivityContest.this.getSupportFragmentManager(), null);
                    }

                    setLoading(false);
                }
            });
        }
    }

    private void populateViews()
    {
        // Re-reads the id from the intent on every call, defaulting to 0. If no contest is found,
        // only the Facebook button is hidden and the intent's title and time stay on screen.
        int contestId = getIntent().getIntExtra("key_contest_id", 0);
        contest = Contest.get(contestId);

        if (contest != null)
        {
            mTextTitle.setText(contest.getTitle());
            mTextTime.setText(contest.getTimeRemaining(this));

            updateEntryCount();

            // Each optional section (description, prize, rules) is hidden when its text or list is
            // null or empty, so reused views never keep stale content.
            if (contest.getDescription() != null && !contest.getDescription().equals(""))
            {
                mTextDescription.setText(contest.getDescription());
                mContainerDescription.setVisibility(View.VISIBLE);
            }
            else {
                mContainerDescription.setVisibility(View.GONE);
            }

            if (contest.getPrize() != null && !contest.getPrize().equals(""))
            {
                mTextPrize.setText(contest.getPrize());
                // The event button appears only for a positive prize event id, the same condition
                // onEventButtonClicked checks.
                mButtonEvent.setVisibility((contest.getPrizeEventId() > 0) ? View.VISIBLE : View.GONE);
                mContainerPrize.setVisibility(View.VISIBLE);
            }
            else {
                mContainerPrize.setVisibility(View.GONE);
            }

            if (contest.getContestRules() != null && !contest.getContestRules().isEmpty())
            {
                String rulesDescription = getString(R.string.contest_rules_description);

                // Notes are appended after blank lines. An ended contest gets the base text, a
                // blank line, then the ended note; a contest that is both ended and not started
                // would get both notes.
                if (contest.hasEnded())
                    rulesDescription += "\n\n" + getString(R.string.contest_rules_ended_note);

                if (!contest.hasStarted())
                    rulesDescription += "\n\n" + getString(R.string.contest_rules_not_started_note);

                // A new adapter is set on each call, but the divider is added only once, because
                // populateViews runs again on every sync start and would otherwise stack dividers.
                // The 1 is the vertical orientation constant.
                mRecyclerViewRules.setAdapter(new AdapterContestRule(contest.getContestRules()));
                if (mRecyclerViewRules.getItemDecorationCount() == 0)
                    mRecyclerViewRules.addItemDecoration(new DividerItemDecoration(this, 1));

                mTextRulesDescription.setText(rulesDescription);
                // Removing the transformation method stops the button from rewriting its label,
                // such as into all caps, so the text shows as written.
                mButtonRefresh.setTransformationMethod(null);
                // Shown only while in progress, matching the guard in loadContest that would
                // otherwise ignore the tap.
                mButtonRefresh.setVisibility((contest.isInProgress()) ? View.VISIBLE : View.GONE);

                mContainerRules.setVisibility(View.VISIBLE);
            }
            else {
                mContainerRules.setVisibility(View.GONE);
            }

            // The share buttons are only updated when the contest has a non-empty URL; otherwise
            // they keep their previous state.
            imageManager.setImages(contest.getImages());

            if (contest.getUrl() != null && !contest.getUrl().equals(""))
            {
                shareManager.updateShareButtons(
                        true,
                        false);
            }
        }

        // Runs on every rebuild, even without a contest. Only an error status of 4606–4608 or the
        // error dialog's button brings the button back.
        setFacebookButtonVisible(false);
    }

    /**
     * The action button shows only while the contest is in progress, labelled "enter again" once
     * the user has at least one entry. The entry text goes into both the top and bottom views.
     * With 3 entries, contest_your_entries is formatted with 3 in both; with 0, both are hidden.
     */
    private void updateEntryCount()
    {
        if (contest != null)
        {
            int userEntryCount = contest.getUserEntries();

            if (contest.isInProgress())
            {
                mButtonAction.setVisibility(View.VISIBLE);
                mButtonAction.setText(
                        (userEntryCount > 0)
                                ? R.string.contest_action_enter_again
                                : R.string.contest_action_enter);
            }
            else {
                mButtonAction.setVisibility(View.GONE);
            }

            if (userEntryCount > 0)
            {
                String entriesString = getString(
                        R.string.contest_your_entries,
                        userEntryCount);

                mTextEntriesTop.setText(entriesString);
                mTextEntriesBottom.setText(entriesString);

                mTextEntriesTop.setVisibility(View.VISIBLE);
                mTextEntriesBottom.setVisibility(View.VISIBLE);
            }
            else {
                mTextEntriesTop.setVisibility(View.GONE);
                mTextEntriesBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also passes the flag to the rules adapter when one exists; there is none when the contest
     * has no rules.
     */
    private void setLoading(boolean loading)
    {
        mButtonRefresh.setEnabled(!loading);
        mButtonFacebook.setEnabled(!loading);

        AdapterContestRule adapter = (AdapterContestRule) mRecyclerViewRules.getAdapter();

        if (adapter != null)
            adapter.setLoading(loading);
    }

    public void setFacebookButtonVisible(boolean visible)
    {
        mButtonFacebook.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ShareListener methods
    @Override
    public void onShareTargetSelected(ManagerShare.ShareTarget target)
    {
        // The title, URL and intent are all built first, though each target uses only part of
        // them. The tracking call after the switch runs whatever the target.
        if (contest != null)
        {
            String shareTitle = ManagerShare.getContestShareTitle(contest, this);
            String shareUrl = ManagerShare.getContestUrl(contest);

            Intent shareIntent = ManagerShare.createContestShareIntent(contest, this);

            switch (target)
            {
                case FACEBOOK_MESSENGER:
                    ManagerShare.shareViaFacebook(this, shareTitle, shareUrl);
                    break;

                case WHATSAPP:
                    ManagerShare.shareViaWhatsApp(this, shareIntent);
                    break;

                case GENERIC:
                    ManagerShare.startIfResolvable(this, shareIntent);
                    break;
            }

            MyApp.getPlayerManager().trackContestShared(contest, target, "Contest Details");
        }
    }

    // ImageActionListener methods
    @Override
    public void onImageAction(int imageIndex, String transitionName, ImageView imageView)
    {
        // The viewer receives only the image ids, the tapped position and the transition name. The
        // same transition name on the tapped ImageView lets the shared-element animation match it
        // in the new screen.
        if (contest != null)
        {
            List<Image> contestImages = contest.getImages();

            ArrayList<Integer> imageIds = new ArrayList<>();

            for (Image image : contestImages)
                imageIds.add(image.getId());

            Bundle bundle = new Bundle();

            bundle.putInt("position", imageIndex);
            bundle.putString("transition", transitionName);
            bundle.putSerializable("image_ids", imageIds);

            Intent intent = new Intent(this, ActivityImage.class);

            intent.putExtras(bundle);

            // Scene transition options are only passed on Jelly Bean and later; older versions
            // start the viewer without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                ActivityOptionsCompat style = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        imageView,
                        transitionName);

                startActivity(intent, style.toBundle());
            }
            else {
                startActivity(intent);
            }
        }
    }

    // FacebookCallback methods
    @Override
    public void onSuccess(LoginResult result)
    {
        MyApp.getPlayerManager().trackSocialConnected("Contest Details", true);

        // The follow-up runs once linking has finished. The reload passes false, so an error
        // in it shows no dialog.
        MyApp.getDataManager().linkFacebookAccount(result.getAccessToken().getUserId(), false, new EmptyApiResponseListener()
        {
            @Override
            public void onSuccess(boolean linked)
            {
                super.onSuccess(linked);

                // Cleared before the reload, and loadContest sets it again if the contest is still
                // in progress. When linking returns false, the Facebook button stays visible for
                // another try.
                setLoading(false);

                if (linked)
                {
                    setFacebookButtonVisible(false);
                    loadContest(false);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse)
            {
                super.onError(errorResponse);

                setLoading(false);
            }
        });
    }

    @Override
    public void onCancel()
    {
        // Login was cancelled, so only the loading state set by onFacebookButtonClicked is undone;
        // the Facebook button stays as it was.
        setLoading(false);
    }

    @Override
    public void onError(FacebookException error)
    {
        setLoading(false);
    }

    @OnClick(R.id.button_action)
    public void onActionButtonClicked()
    {
        // Posted so the scroll runs after any pending layout. It then scrolls to the bottom and
        // collapses the app bar.
        mNestedScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                mAppBarLayout.setExpanded(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, Facebook login results never reach this activity's
        // FacebookCallback methods.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // The toolbar's home button also routes here, so both ways out use the back animations.
        finish();
        overridePendingTransition(
                R.anim.back_enter,
                R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contest);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // This setup runs on every creation, including when the activity is recreated from saved
        // state.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Loads the header image only when the launching intent provides a path, which is appended
        // to a fixed base address.
        if (getIntent().hasExtra("arg_image_path"))
        {
            String url = "https://api.app-backend.example/images/" + getIntent().getStringExtra("arg_image_path");

            Picasso.get()
                    .load(url)
                    .into(mImageContest);
        }

        // Placeholders from the intent; populateViews overwrites them when the stored contest is
        // found.
        mTextTitle.setText(getIntent().getStringExtra("key_contest_title"));
        mTextTime.setText(getIntent().getStringExtra("key_contest_time"));

        // Both managers need containers filled by ButterKnife.bind. They must exist before
        // populateViews, which calls them.
        imageManager = new ManagerImages(
                this.mContainerImage,
                this);

        shareManager = new ManagerShare(
                this.mContainerShare,
                this);

        callbackManager = CallbackManager.Factory.create();

        // The contest title goes into the toolbar only when the bar is collapsed, and is cleared
        // when it is expanded; any other state leaves the text unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener()
        {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state)
            {
                expandedState = state;

                switch (expandedState)
                {
                    case COLLAPSED:
                        mToolbarTitle.setText((contest != null) ? contest.getTitle() : "");
                        break;

                    case EXPANDED:
                        mToolbarTitle.setText("");
                        break;
                }
            }
        });

        // The screen is first shown from the stored contest, then refreshed silently;
        // loadContest(false) shows no dialog on failure.
        populateViews();

        loadContest(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.activity_contest, menu);

        // The share item appears only when ManagerShare.isSocialAppInstalled is false and the
        // contest has a non-empty URL.
        boolean hasUrl  = (contest != null && contest.getUrl() != null && !contest.getUrl().equals(""));

        MenuItem shareItem = menu.findItem(R.id.menu_share);
        shareItem.setVisible(!ManagerShare.isSocialAppInstalled(ActivityContest.this) && hasUrl);

        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.button_event)
    public void onEventButtonClicked()
    {
        // Copies all of this activity's extras into the event intent. Extras put after the copy
        // replace copied keys of the same name, while event_id, put before it, can be replaced by
        // a copied one.
        if (contest != null && contest.getPrizeEventId() > 0)
        {
            Event event = contest.getEvent();

            Intent intent = new Intent(this, ActivityEvent.class);
            intent.putExtra("event_id", event.getId());
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("title", event.getTitle());
            intent.putExtra("date", new EventDateFormatter(event).getDisplayDateTime());
            intent.putExtra("venue", event.getVenue().getName());
            intent.putExtra("image", event.getHeaderImage().getPath());

            startActivity(intent);

            overridePendingTransition(
                    R.anim.open_event_enter,
                    R.anim.open_event_exit);
        }
    }

    @OnClick(R.id.button_facebook)
    public void onFacebookButtonClicked()
    {
        // The enabled check ignores taps while a request or login is running. The callback is
        // registered before each login so the result reaches this activity.
        if (mButtonFacebook.isEnabled())
        {
            setLoading(true);

            LoginManager.getInstance().registerCallback(callbackManager, this);
            LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermissions.extendedPermissions);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_share:
                onShareTargetSelected(ManagerShare.ShareTarget.GENERIC);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause()
    {
        // Paired with addListener in onResume so the activity is not updated while it is in the
        // background.
        SyncManager.removeListener(refreshListener);

        super.onPause();
    }

    @OnClick(R.id.button_refresh)
    public void onRefreshButtonClicked()
    {
        // A manual refresh passes true so that failures show a dialog, unlike the silent reloads.
        if (mButtonRefresh.isEnabled())
        {
            loadContest(true);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        SyncManager.addListener(refreshListener);
    }
}

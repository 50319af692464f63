/*
 * Builds the app's side menu: a RecyclerView of navigation items, a profile header with the user's
 * name and picture, and a text view that rotates venue names every two seconds. Clicking a list
 * item or the profile button marks that item as selected and refreshes the adapter. It then asks
 * the attaching context, which must implement EventNavigationListener, to show the item's
 * fragment. The selection survives rebuilds of the list because it is matched by type. The ticker
 * runs on a Handler created in onCreateView, starts in onResume and stops in onPause. Tutorial
 * steps for the menu screen go through the manager returned by MyApp.getNavigationManager.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.NavigationAdapter;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.NavigationItem;
import nl.obvonix.gygapp.models.Urvo;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserImage;
import nl.obvonix.gygapp.models.UserInfo;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

public class FragmentNavigation extends Fragment implements NavigationAdapter.NavigationItemListener{

    @BindView(R.id.recycler_view_navigation)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_profile)
    ImageView mImageProfile;
    @BindView(R.id.text_by)
    TextView mTextBy;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.button_profile)
    LinearLayout mButtonProfile;

    /**
     * Handed to the adapter by reference: initNavigationItems clears and refills this same list,
     * so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<NavigationItem> navigationItems = new ArrayList<>();
    private List<Venue> venues;
    /**
     * Position of the next venue to display; it wraps back to 0 after the last venue.
     */
    private int venueIndex = 0;

    private static final EnumScreen screen = EnumScreen.ScreenMenu;

    private EventNavigationListener host;
    /**
     * Last clicked item, which may be a PROFILE item that is never in navigationItems; in that
     * case a rebuild leaves every list item unselected.
     */
    private NavigationItem selectedItem;

    private Handler handler;

    /**
     * Recreates every item, so the old selectedItem instance is no longer in the list and the
     * selection has to be restored by comparing types.
     */
    private void initNavigationItems() {
        navigationItems.clear();
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.HOME));
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.WISH_LIST));
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.TICKETS));
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.CONTESTS));
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.SETTINGS));
        navigationItems.add(new NavigationItem(getContext(), EnumNavigation.HELP));

        // SCANNER is appended last, and only while Urvo.hasPermission grants "scan_tickets", so
        // the list holds six or seven items.
        if (Urvo.hasPermission("scan_tickets")) {
            navigationItems.add(new NavigationItem(getContext(), EnumNavigation.SCANNER));
        }
        if (selectedItem != null) {
            for (NavigationItem n : navigationItems){
                if (selectedItem.getType() == n.getType()) {
                    n.setSelected(true);
                    break;
                }
            }
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        // Null on the first call from onCreateView, because the adapter is set only after
        // initNavigationItems; the refresh is then skipped.
        NavigationAdapter adapter = (NavigationAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Cycles through the "powered by" venue names every two seconds
    private Runnable venueTicker = new Runnable() {
        @Override
        public void run() {

            // Loads the venues lazily; if the result is null or empty the text stays unchanged,
            // but the ticker still reschedules itself and retries on the next tick.
            if (venues == null || venues.isEmpty()){
                venues = Venue.getPoweredBy();
            }

            if (venues != null && !venues.isEmpty()) {
                Venue venue = venues.get(venueIndex);
                mTextBy.setText(venue.getName());
                // With three venues the shown index runs 0, 1, 2 and then wraps back to 0.
                venueIndex++;
                if (venueIndex >= venues.size()) {
                    venueIndex = 0;
                }
            }

            // Each run posts the next one, so the loop keeps running until onPause removes the
            // pending callback.
            handler.postDelayed(venueTicker, 2000);
        }
    };

    /**
     * Acts only when the tutorial is on the menu screen. For a tooltip step on the profile button,
     * it shows the tooltip above the button, or reports false if the view is not bound. Any other
     * tooltip element is reported as handled with true. Outside tooltip steps, an open tooltip is
     * dismissed.
     */
    private void updateTutorialState() {
        TutorialManager manager = MyApp.getNavigationManager();
        if (manager.getCurrentScreen() == screen) {
            if (manager.getCurrentType() == EnumTutorialPresentationType.TutorialPresentationTypeTooltip) {
                if (manager.getCurrentElement() == EnumTutorialElement.TutorialElementProfileButton) {
                    if (mButtonProfile != null) {
                        manager.showTooltip(mButtonProfile, Gravity.TOP, false);
                    } else {
                        manager.handleTooltipResult(false);
                    }
                } else {
                    manager.handleTooltipResult(true);
                }
            } else if (manager.isTooltipShowing()) {
                manager.dismissTooltip();
            }
        }
    }

    @Override
    public void onPause() {
        // Removing the callback before pausing stops the self-posting ticker while the fragment is
        // not in the foreground.
        handler.removeCallbacks(venueTicker);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // post runs the first tick at once; the handler already exists because onCreateView runs
        // before onResume.
        handler.post(venueTicker);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the attaching context does not implement
        // EventNavigationListener.
        host = (EventNavigationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        ButterKnife.bind(this, view);
        ButterKnife.setDebug(true);

        handler = new Handler();

        initNavigationItems();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new NavigationAdapter(navigationItems, this));
        mRecyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    public void dismissTutorial() {
        MyApp.getNavigationManager().onScreenHidden(screen);
    }

    public void showTutorial() {
        MyApp.getNavigationManager().onScreenShown(screen, new TutorialManager.TutorialListener() {
            @Override
            public void onTooltipShown() {
                updateTutorialState();
            }
        });
    }

    /**
     * Sets the name, using the username string resource as the fallback argument to getName. It
     * loads the picture with Picasso by appending the image path to a fixed base URL. The item
     * list is rebuilt even without a user, so SCANNER reflects the current permission.
     */
    public void updateUserInfo() {
        User user = User.getUser();
        if (user != null) {
            UserInfo info = user.getUserInfo();
            mTextName.setText(info.getName(getString(R.string.username)));

            UserImage image = info.getPictureImage();
            if (image != null) {
                Picasso.get().load("https://api.venue-app.example/images/" + image.getPath()).into(mImageProfile);
            }
        }
        initNavigationItems();
    }

    @Override
    public void onNavigationItemClick(NavigationItem navigationItem) {
        selectedItem = navigationItem;

        // Afterwards exactly one list item of the clicked type is selected; for a PROFILE click,
        // every list item ends up deselected.
        for (NavigationItem n : navigationItems){
            if (n.getType() == navigationItem.getType()) {
                n.setSelected(true);
            } else {
                n.setSelected(false);
            }
        }

        refreshAdapter();

        host.showFragment(navigationItem.getFragment());
    }

    /**
     * PROFILE is never in the list, so a fresh item is made for it. Any other type must already be
     * in the list, otherwise the call does nothing, for example SCANNER without permission.
     */
    public void selectNavigation(EnumNavigation navigation) {
        if (navigation == EnumNavigation.PROFILE) {
            onNavigationItemClick(new NavigationItem(getContext(), navigation));
        } else {
            for (NavigationItem n : navigationItems){
                if (n.getType() == navigation) {
                    onNavigationItemClick(n);
                    break;
                }
            }
        }
    }

    @OnClick
    public void onProfileButtonClicked() {
        // Reports the click to the tutorial manager first, then navigates exactly as a PROFILE
        // selection.
        MyApp.getNavigationManager().onUserAction("profile_button_clicked", screen, 0);
        onNavigationItemClick(new NavigationItem(getContext(), EnumNavigation.PROFILE));
    }
}

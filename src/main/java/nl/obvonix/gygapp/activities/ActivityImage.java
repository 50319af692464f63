/*
 * Shows one or more full-screen images in a ViewPager, built from whichever intent extra is
 * present: the venue images of an event, a ticket scan, a profile image, or a list of image ids.
 * onCreate postpones the enter transition and builds one FragmentImage per image, giving only the
 * starting page the shared-element transition name, then selects that page. onAction later resumes
 * the transition. The previous and next labels step the pager and are hidden at either end, and
 * they are refreshed on page changes while the activity is resumed.
 */
package nl.obvonix.gygapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.FragmentStateListAdapter;
import nl.obvonix.gygapp.api.SimpleListener;
import nl.obvonix.gygapp.util.DepthPageTransformer;
import nl.obvonix.gygapp.fragments.FragmentImage;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Image;
import nl.obvonix.gygapp.utils.MyApp;

public class ActivityImage extends AppCompatActivity
        implements ViewPager.OnPageChangeListener, SimpleListener {
    
    private static final String TAG = ActivityImage.class.getSimpleName();
    @BindView(R.id.pager_images)
    ViewPager  mViewPager;
    @BindView(R.id.image_previous)
    TextView   mPrevious;
    @BindView(R.id.image_next)
    TextView   mNext;
    private FragmentStateListAdapter adapter;
    /**
     * The page the pager opens on, read from the "position" extra (0 when absent); onBackPressed
     * also compares against it to decide whether to play the exit transition.
     */
    private int                      initialPosition;
    
    /**
     * Hides previous on the first page and next on the last. For example, with three pages, page 0
     * shows only next, page 1 shows both and page 2 shows only previous; with a single page both
     * are hidden.
     */
    private void updateNavigationButtons() {
        final int position = mViewPager.getCurrentItem();
        mPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mNext.setVisibility(position == adapter.getCount() - 1 ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
        
    }
    
    @Override
    public void onPageSelected(final int position) {
        updateNavigationButtons();
    }
    
    @Override
    public void onBackPressed() {
        // The shared-element return transition starts only when the user is back on the page that
        // opened the activity; super.onBackPressed runs after it in either case.
        if (mViewPager.getCurrentItem() == initialPosition) supportFinishAfterTransition();
        super.onBackPressed();
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is held until onAction calls startPostponedEnterTransition.
        ActivityCompat.postponeEnterTransition(this);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        final List<Fragment> fragments = new ArrayList<>();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras are checked in this order and only the first key found is used; if none
            // is present the fragment list stays empty.
            if (extras.containsKey("event_id")) {
                final Event event = Event.get(getIntent().getIntExtra("event_id", 0));
                initialPosition = getIntent().getExtras().getInt("position");
                final String transitionName = getIntent().getExtras().getString("transition");
                final List<Image> images = event.getVenue().getImages();
                for (int i = 0; i < images.size(); i++) {
                    final Image image = images.get(i);
                    // Only the starting image gets the transition name and the viewed-picture
                    // tracking call, so the shared element maps to the page shown first.
                    if (i == initialPosition) {
                        MyApp.getPlayerManager().trackPictureViewed(event, String.valueOf(image.getId()), TAG);
                        fragments.add(FragmentImage.newImageInstanceWithTransition(
                                image.getPath(), transitionName));
                    } else {
                        fragments.add(FragmentImage.newImageInstance(image.getPath()));
                    }
                }
            } else if (extras.containsKey("ticket_code_id")) {
                // A ticket scan shows a single page; the id defaults to 0 if the extra has no int
                // value.
                fragments.add(FragmentImage.newScanInstance(
                        getIntent().getIntExtra("ticket_code_id", 0),
                        true, getString(R.string.transition_scan_image)));
            } else if (extras.containsKey("profile_image")) {
                fragments.add(FragmentImage.newImageInstanceWithTransition(
                        extras.getString("profile_image"), getString(R.string.transition_profile_image)));
            } else if (extras.containsKey("image_ids")) {
                final ArrayList<Integer> imageIdsAsInt =
                        (ArrayList<Integer>) extras.getSerializable("image_ids");
                // A null or empty id list leaves fragments empty, which leads to the back handling
                // below.
                if (imageIdsAsInt != null && !imageIdsAsInt.isEmpty()) {
                    initialPosition = getIntent().getExtras().getInt("position");
                    final String transitionName =
                            getIntent().getExtras().getString("transition");
                    final List<Image> images = new ArrayList<>();
                    for (final Integer idInt : imageIdsAsInt)
                        images.add(Image.get(idInt.intValue()));
                    for (int i = 0; i < images.size(); i++) {
                        final Image image = images.get(i);
                        if (i == initialPosition) {
                            fragments.add(FragmentImage.newImageInstanceWithTransition(
                                    image.getPath(), transitionName));
                        } else {
                            fragments.add(FragmentImage.newImageInstance(image.getPath()));
                        }
                    }
                }
            }
        }
        // An empty page list triggers back navigation; onCreate still continues afterwards and
        // sets an adapter with no pages.
        if (fragments.isEmpty()) onBackPressed();
        adapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The page is selected before onResume registers the page listener, so the buttons are
        // refreshed by the explicit call below rather than through onPageSelected.
        mViewPager.setCurrentItem(initialPosition);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        updateNavigationButtons();
    }
    
    @Override
    public void onAction() {
        ActivityCompat.startPostponedEnterTransition(this);
    }
    
    @OnClick
    public void onNextButtonClicked() {
        // Moves one page forward; the next label is hidden on the last page, so this call normally
        // stays within range.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // The page listener is attached only between onResume and onPause, so page changes made
        // while paused do not update the buttons until the next selection.
        mViewPager.removeOnPageChangeListener(this);
    }
    
    @OnClick
    public void onPreviousButtonClicked() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mViewPager.addOnPageChangeListener(this);
    }
    
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        
    }
}

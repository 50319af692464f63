/*
 * Shows scanner help as a pager with previous and next buttons and a dot indicator. onCreate binds
 * the views, installs the toolbar and calls setupPages, which builds one FragmentScannerHelp page
 * for each Scan in the stored Settings' Help. The activity listens for page changes only between
 * onResume and onPause. Each selected page decides again which arrow buttons are visible. Back and
 * the toolbar home button both close the screen with a vertical slide.
 */
package nl.obvonix.gygapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.FragmentListPagerAdapter;
import nl.obvonix.gygapp.util.DepthPageTransformer;
import nl.obvonix.gygapp.fragments.FragmentScannerHelp;
import nl.obvonix.gygapp.models.Help;
import nl.obvonix.gygapp.models.Scan;
import nl.obvonix.gygapp.models.Settings;

public class ActivityScannerHelp extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.previous)
    TextView mPrevious;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;

    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Missing settings or help leave the list empty, which gives a pager with no pages.
     */
    private void setupPages() {
        setTitle(R.string.help);

        List<Fragment> fragments = new ArrayList<>();

        Settings settings = Settings.load(this);
        if (settings != null) {
            Help help = settings.getHelp();
            if (help != null) {
                for (Scan scan : help.getScans()) {
                    fragments.add(FragmentScannerHelp.newInstance(scan));
                }
            }
        }

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);

        // Passing true reverses the drawing order, so earlier pages are drawn above later ones
        // while the transformer animates them.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        // Attached after setAdapter, so the indicator sees the pager's page count.
        mCircleIndicator.setViewPager(mViewPager);

        // An initial call is needed because onPageSelected does not fire for the starting page.
        updateNavigationButtons();
    }

    /**
     * Hides Previous on the first page and Next on the last. With 3 pages, item 0 hides Previous
     * and item 2 hides Next; a single page hides both. With zero pages, count - 1 is -1, so
     * Previous is hidden and Next stays visible.
     */
    private void updateNavigationButtons() {
        int currentItem = mViewPager.getCurrentItem();

        mPrevious.setVisibility(currentItem == 0 ? View.INVISIBLE : View.VISIBLE);
        mNext.setVisibility(currentItem == pagerAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps button visibility in step with both swipes and arrow taps while the activity is in the
     * foreground.
     */
    @Override
    public void onPageSelected(int position) {
        updateNavigationButtons();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so the vertical slide replaces
        // the default exit animation.
        finish();

        overridePendingTransition(R.anim.slide_in_vertical, R.anim.slide_out_vertical);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scannerhelp);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Pages are built only when the support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setupPages();
        }
    }

    @OnClick
    public void onNextButtonClicked() {
        // ViewPager clamps the index to the valid range, so a tap beyond the last page stays on
        // it.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow behaves exactly like Back.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the listener is not registered twice after the activity pauses
        // and resumes.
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

    /**
     * Copies the title into the custom toolbar TextView, because onCreate turns off the action
     * bar's own title display.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        mToolbarTitle.setText(title);
    }
}

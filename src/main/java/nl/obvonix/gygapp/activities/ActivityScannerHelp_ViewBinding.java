/*
 * Binds ActivityScannerHelp's toolbar, title, pager, navigation buttons and indicator from a
 * layout rooted at source. It wires the previous and next views to the activity's click handlers
 * through debounced listeners. Every lookup is required, so a missing or mistyped view throws
 * during construction. unbind clears all six fields, detaches both listeners, and may run only
 * once.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import nl.obvonix.gygapp.R;

public class ActivityScannerHelp_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private ActivityScannerHelp target;

    /**
     * Kept so unbind can detach the listeners without going through the activity's fields, which
     * it clears first.
     */
    private View previousButtonView;
    private View nextButtonView;

    public ActivityScannerHelp_ViewBinding(ActivityScannerHelp target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        // Found once and used both for the mPrevious field and for its click handler.
        view = Utils.findRequiredView(source, R.id.previous, "field 'mPrevious' and method 'onPreviousButtonClicked'");
        target.mPrevious = Utils.castView(view, R.id.previous, "field 'mPrevious'", TextView.class);
        previousButtonView = view;
        // Debounced so that quick repeated taps do not each move the pager back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviousButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onNextButtonClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        nextButtonView = view;
        // Debounced so that quick repeated taps do not each move the pager forward.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked();
            }
        });
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        ActivityScannerHelp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mViewPager = null;
        target.mPrevious = null;
        target.mNext = null;
        target.mCircleIndicator = null;

        // Removing the listeners drops the references to target that they capture.
        previousButtonView.setOnClickListener(null);
        previousButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}

/*
 * Binds ActivityOnboarding's pager view and clears it on unbind. The optional lookup leaves the
 * field null instead of throwing when the layout has no pager, which is why the activity checks
 * mViewPager before using it. A second unbind throws.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ActivityOnboarding_ViewBinding implements Unbinder {
    private ActivityOnboarding target;

    public ActivityOnboarding_ViewBinding(ActivityOnboarding target, View source) {
        this.target = target;

        target.mViewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityOnboarding target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}

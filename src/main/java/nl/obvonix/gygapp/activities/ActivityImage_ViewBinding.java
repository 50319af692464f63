/*
 * Finds the pager and the previous and next labels for an ActivityImage, and routes debounced
 * clicks on the labels to onPreviousButtonClicked and onNextButtonClicked. unbind() nulls the
 * fields and removes both listeners, and it throws if called a second time.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ActivityImage_ViewBinding implements Unbinder {
  private ActivityImage target;

  // Kept so unbind() can detach the listeners, which capture the activity.
  private View previousButtonView;
  private View nextButtonView;

  public ActivityImage_ViewBinding(final ActivityImage target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_images, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_previous, "field 'mPrevious' and method 'onPreviousButtonClicked'");
    target.mPrevious = Utils.castView(view, R.id.image_previous, "field 'mPrevious'", TextView.class);
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_next, "field 'mNext' and method 'onNextButtonClicked'");
    target.mNext = Utils.castView(view, R.id.image_next, "field 'mNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityImage target = this.target;
    // The target is cleared before anything else, so a repeated unbind() throws here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPrevious = null;
    target.mNext = null;

    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

/*
 * Connects ActivityCheckIn's annotated fields and click methods to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id in the source view, casts it to
 * the field's type and stores it on the activity. Six clickable views also get a debouncing click
 * listener that calls the matching activity method. Those six views are kept in fields of the
 * binder, so unbind can detach their listeners after clearing the activity's fields. A binder can
 * be unbound once; a second call throws.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ActivityCheckIn_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first and uses null to detect a repeated call.
   */
  private ActivityCheckIn target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The check-in button
   * and the two info images have no field on the activity.
   */
  private View viewButtonPlus;

  private View viewButtonMin;

  private View viewButtonRetry;

  private View viewButtonCheckIn;

  private View viewImageInfoRetry;

  private View viewImageInfoSync;

  public ActivityCheckIn_ViewBinding(final ActivityCheckIn target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view has the wrong type, so a layout mismatch fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mImageVenue = Utils.findRequiredViewAsType(source, R.id.imageVenue, "field 'mImageVenue'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextTicket = Utils.findRequiredViewAsType(source, R.id.textTicket, "field 'mTextTicket'", TextView.class);
    target.mContainerNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.containerNumberOfPeople, "field 'mContainerNumberOfPeople'", LinearLayout.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'mTextAmount'", TextView.class);
    // The view is found once, cast for the field and cached for unbind before its listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.buttonPlus, "field 'mButtonPlus' and method 'onAddButtonClicked'");
    target.mButtonPlus = Utils.castView(view, R.id.buttonPlus, "field 'mButtonPlus'", TextView.class);
    viewButtonPlus = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMin, "field 'mButtonMin' and method 'onSubtractButtonClicked'");
    target.mButtonMin = Utils.castView(view, R.id.buttonMin, "field 'mButtonMin'", TextView.class);
    viewButtonMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubtractButtonClicked();
      }
    });
    target.mButtonCheckInText = Utils.findRequiredViewAsType(source, R.id.buttonCheckInText, "field 'mButtonCheckInText'", TextView.class);
    // The overlay is only shown or hidden, so it is bound as a plain View without a cast.
    target.mButtonCheckInOverlay = Utils.findRequiredView(source, R.id.buttonCheckInOverlay, "field 'mButtonCheckInOverlay'");
    target.mContainerUser = Utils.findRequiredViewAsType(source, R.id.containerUser, "field 'mContainerUser'", LinearLayout.class);
    target.mContainerDescription = Utils.findRequiredViewAsType(source, R.id.containerDescription, "field 'mContainerDescription'", RelativeLayout.class);
    target.mContainerSyncing = Utils.findRequiredViewAsType(source, R.id.containerSyncing, "field 'mContainerSyncing'", LinearLayout.class);
    target.mContainerRetry = Utils.findRequiredViewAsType(source, R.id.containerRetry, "field 'mContainerRetry'", LinearLayout.class);
    target.mImageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'mImageProfile'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'mTextUserName'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'mTextDescription'", TextView.class);
    target.mTextSyncing = Utils.findRequiredViewAsType(source, R.id.textSyncing, "field 'mTextSyncing'", TextView.class);
    target.mTextRetry = Utils.findRequiredViewAsType(source, R.id.textRetry, "field 'mTextRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonRetry, "field 'mButtonRetry' and method 'onRetryButtonClicked'");
    target.mButtonRetry = Utils.castView(view, R.id.buttonRetry, "field 'mButtonRetry'", LinearLayout.class);
    viewButtonRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryButtonClicked();
      }
    });
    target.mButtonRetryText = Utils.findRequiredViewAsType(source, R.id.buttonRetryText, "field 'mButtonRetryText'", TextView.class);
    // Bound for its click only; the activity keeps no reference to the check-in button.
    view = Utils.findRequiredView(source, R.id.buttonCheckIn, "method 'onCheckInButtonClicked'");
    viewButtonCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInfoRetry, "method 'onImageInfoRetryClicked'");
    viewImageInfoRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageInfoRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInfoSync, "method 'onImageInfoSyncClicked'");
    viewImageInfoSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageInfoSyncClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The order matters: the binder's reference is cleared first, then every activity field, then
    // the listeners. After this the activity's view fields are null, so code touching them later
    // would fail.
    ActivityCheckIn target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mImageVenue = null;
    target.mTextTitle = null;
    target.mTextTicket = null;
    target.mContainerNumberOfPeople = null;
    target.mTextAmount = null;
    target.mButtonPlus = null;
    target.mButtonMin = null;
    target.mButtonCheckInText = null;
    target.mButtonCheckInOverlay = null;
    target.mContainerUser = null;
    target.mContainerDescription = null;
    target.mContainerSyncing = null;
    target.mContainerRetry = null;
    target.mImageProfile = null;
    target.mTextUserName = null;
    target.mTextDescription = null;
    target.mTextSyncing = null;
    target.mTextRetry = null;
    target.mButtonRetry = null;
    target.mButtonRetryText = null;

    // Removing the listeners breaks the link from the views back to the activity, which each
    // anonymous listener holds through the captured target.
    viewButtonPlus.setOnClickListener(null);
    viewButtonPlus = null;
    viewButtonMin.setOnClickListener(null);
    viewButtonMin = null;
    viewButtonRetry.setOnClickListener(null);
    viewButtonRetry = null;
    viewButtonCheckIn.setOnClickListener(null);
    viewButtonCheckIn = null;
    viewImageInfoRetry.setOnClickListener(null);
    viewImageInfoRetry = null;
    viewImageInfoSync.setOnClickListener(null);
    viewImageInfoSync = null;
  }
}

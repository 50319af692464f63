/*
 * Connects an ActivityEvent to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the activity. Four views also get debounced click
 * listeners that call the activity's handler methods. unbind() undoes this by nulling every field
 * and detaching those listeners, and it may run only once per binding. The activity can use the
 * fields only between binding and unbinding; afterwards they are null.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.views.MyCustomNestedScrollView;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ActivityEvent_ViewBinding implements Unbinder {
  // Held only until unbind(); a null value here marks the binding as already cleared.
  private ActivityEvent target;

  // The four clickable views are kept so unbind() can remove their listeners; the Soundcloud image
  // has no matching activity field, so its entry here is the only reference to it.
  private View playButtonView;
  private View ticketButtonView;
  private View playBarButtonView;
  private View soundcloudImageView;

  public ActivityEvent_ViewBinding(final ActivityEvent target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: the view is found once, cast
    // into the field, remembered for unbind(), and then given its listener.
    View view;
    // Each lookup throws IllegalStateException quoting the field description if source has no view
    // with the id or the view is not of the requested class.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_event, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_title, "field 'mToolbarTitle'", TextView.class);
    target.mImageEvent = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'mImageEvent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_play, "field 'mButtonPlay' and method 'onPlayButtonClicked'");
    target.mButtonPlay = Utils.castView(view, R.id.button_play, "field 'mButtonPlay'", FrameLayout.class);
    playButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onPlayButtonClicked once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayButtonClicked();
      }
    });
    target.mCheckboxPlay = Utils.findRequiredViewAsType(source, R.id.checkbox_play, "field 'mCheckboxPlay'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextVenue = Utils.findRequiredViewAsType(source, R.id.text_venue, "field 'mTextVenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_ticket_action, "field 'mButtonTicket' and method 'onTicketButtonClicked'");
    target.mButtonTicket = Utils.castView(view, R.id.button_ticket_action, "field 'mButtonTicket'", Button.class);
    ticketButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketButtonClicked();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_event, "field 'mNestedScrollView'", MyCustomNestedScrollView.class);
    target.mContainerGenres = Utils.findRequiredViewAsType(source, R.id.container_genres, "field 'mContainerGenres'", LinearLayout.class);
    target.mContainerLineup = Utils.findRequiredViewAsType(source, R.id.container_lineup, "field 'mContainerLineup'", LinearLayout.class);
    target.mContainerVenue = Utils.findRequiredViewAsType(source, R.id.container_venue, "field 'mContainerVenue'", LinearLayout.class);
    target.mContainerLocation = Utils.findRequiredViewAsType(source, R.id.container_location, "field 'mContainerLocation'", LinearLayout.class);
    target.mContainerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'mContainerInfo'", LinearLayout.class);
    target.mContainerShare = Utils.findRequiredViewAsType(source, R.id.container_event_share, "field 'mContainerShare'", LinearLayout.class);
    target.mContainerImportantInfo = Utils.findRequiredViewAsType(source, R.id.container_important_info, "field 'mContainerImportantInfo'", LinearLayout.class);
    target.mContainerTickets = Utils.findRequiredViewAsType(source, R.id.container_tickets, "field 'mContainerTickets'", LinearLayout.class);
    target.mPlaybar = Utils.findRequiredViewAsType(source, R.id.event_playbar, "field 'mPlaybar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.event_playbar_button, "field 'mPlayBarButton' and method 'onPlayBarButtonClicked'");
    target.mPlayBarButton = Utils.castView(view, R.id.event_playbar_button, "field 'mPlayBarButton'", FrameLayout.class);
    playBarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayBarButtonClicked();
      }
    });
    target.mPlayBarCheckbox = Utils.findRequiredViewAsType(source, R.id.event_playbar_checkbox, "field 'mPlayBarCheckbox'", CheckBox.class);
    target.mPlayBarProgress = Utils.findRequiredViewAsType(source, R.id.event_playbar_progress, "field 'mPlayBarProgress'", ProgressBar.class);
    target.mPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.event_playbar_title, "field 'mPlayBarTitle'", TextView.class);
    target.mPlayBarSubtitle = Utils.findRequiredViewAsType(source, R.id.event_playbar_subtitle, "field 'mPlayBarSubtitle'", TextView.class);
    // Only a click handler is bound to this view, so it is found without a cast and kept solely so
    // its listener can be detached.
    view = Utils.findRequiredView(source, R.id.event_playbar_image, "method 'onSoundcloudImageClicked'");
    soundcloudImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundcloudImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEvent target = this.target;
    // The field is copied to a local and cleared before the activity fields are reset, so a
    // repeated call throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mImageEvent = null;
    target.mButtonPlay = null;
    target.mCheckboxPlay = null;
    target.mProgressBar = null;
    target.mTextTitle = null;
    target.mTextDate = null;
    target.mTextVenue = null;
    target.mButtonTicket = null;
    target.mNestedScrollView = null;
    target.mContainerGenres = null;
    target.mContainerLineup = null;
    target.mContainerVenue = null;
    target.mContainerLocation = null;
    target.mContainerInfo = null;
    target.mContainerShare = null;
    target.mContainerImportantInfo = null;
    target.mContainerTickets = null;
    target.mPlaybar = null;
    target.mPlayBarButton = null;
    target.mPlayBarCheckbox = null;
    target.mPlayBarProgress = null;
    target.mPlayBarTitle = null;
    target.mPlayBarSubtitle = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference to it after unbind().
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    ticketButtonView.setOnClickListener(null);
    ticketButtonView = null;
    playBarButtonView.setOnClickListener(null);
    playBarButtonView = null;
    soundcloudImageView.setOnClickListener(null);
    soundcloudImageView = null;
  }
}

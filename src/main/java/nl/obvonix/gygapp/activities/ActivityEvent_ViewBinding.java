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
  private ActivityEvent target;

  // These keep the clicked views so unbind can detach their listeners after the target's fields
  // are cleared.
  private View playButtonView;
  private View ticketButtonView;
  private View playBarButtonView;
  private View soundcloudImageView;

  public ActivityEvent_ViewBinding(final ActivityEvent target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, 2131296340, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297040, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, 2131297041, "field 'mToolbarTitle'", TextView.class);
    target.mImageEvent = Utils.findRequiredViewAsType(source, 2131296664, "field 'mImageEvent'", ImageView.class);
    // Fetched as a plain View so the same instance fills the field and carries the click listener.
    // The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, 2131296394, "field 'mButtonPlay' and method 'onPlayButtonClicked'");
    target.mButtonPlay = Utils.castView(view, 2131296394, "field 'mButtonPlay'", FrameLayout.class);
    playButtonView = view;
    // Debounced, so rapid repeat taps don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the captured constructor argument, not this.target. Only detaching the
        // listener in unbind stops calls after unbinding.
        target.onPlayButtonClicked();
      }
    });
    target.mCheckboxPlay = Utils.findRequiredViewAsType(source, 2131296454, "field 'mCheckboxPlay'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, 2131296942, "field 'mTextDate'", TextView.class);
    target.mTextVenue = Utils.findRequiredViewAsType(source, 2131297012, "field 'mTextVenue'", TextView.class);
    view = Utils.findRequiredView(source, 2131296413, "field 'mButtonTicket' and method 'onTicketButtonClicked'");
    target.mButtonTicket = Utils.castView(view, 2131296413, "field 'mButtonTicket'", Button.class);
    ticketButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketButtonClicked();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296788, "field 'mNestedScrollView'", MyCustomNestedScrollView.class);
    target.mContainerGenres = Utils.findRequiredViewAsType(source, 2131296507, "field 'mContainerGenres'", LinearLayout.class);
    target.mContainerLineup = Utils.findRequiredViewAsType(source, 2131296511, "field 'mContainerLineup'", LinearLayout.class);
    target.mContainerVenue = Utils.findRequiredViewAsType(source, 2131296534, "field 'mContainerVenue'", LinearLayout.class);
    target.mContainerLocation = Utils.findRequiredViewAsType(source, 2131296512, "field 'mContainerLocation'", LinearLayout.class);
    target.mContainerInfo = Utils.findRequiredViewAsType(source, 2131296510, "field 'mContainerInfo'", LinearLayout.class);
    target.mContainerShare = Utils.findRequiredViewAsType(source, 2131296521, "field 'mContainerShare'", LinearLayout.class);
    target.mContainerImportantInfo = Utils.findRequiredViewAsType(source, 2131296509, "field 'mContainerImportantInfo'", LinearLayout.class);
    target.mContainerTickets = Utils.findRequiredViewAsType(source, 2131296529, "field 'mContainerTickets'", LinearLayout.class);
    target.mPlaybar = Utils.findRequiredViewAsType(source, 2131296821, "field 'mPlaybar'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296395, "field 'mPlayBarButton' and method 'onPlayBarButtonClicked'");
    target.mPlayBarButton = Utils.castView(view, 2131296395, "field 'mPlayBarButton'", FrameLayout.class);
    playBarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayBarButtonClicked();
      }
    });
    target.mPlayBarCheckbox = Utils.findRequiredViewAsType(source, 2131296455, "field 'mPlayBarCheckbox'", CheckBox.class);
    target.mPlayBarProgress = Utils.findRequiredViewAsType(source, 2131296827, "field 'mPlayBarProgress'", ProgressBar.class);
    target.mPlayBarTitle = Utils.findRequiredViewAsType(source, 2131296968, "field 'mPlayBarTitle'", TextView.class);
    target.mPlayBarSubtitle = Utils.findRequiredViewAsType(source, 2131296967, "field 'mPlayBarSubtitle'", TextView.class);
    // Only a click handler is bound here, with no field, so soundcloudImageView is the sole
    // reference to this view.
    view = Utils.findRequiredView(source, 2131296676, "method 'onSoundcloudImageClicked'");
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
    // Unbinding is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views.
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

    // These saved views are never null here, because the constructor either set all four or threw.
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

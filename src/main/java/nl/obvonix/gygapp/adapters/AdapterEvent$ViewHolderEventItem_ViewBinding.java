/*
 * Connects the views of one event list row to the fields of AdapterEvent.ViewHolderEventItem and
 * sends taps and checkbox changes to the holder's handler methods. The constructor finds each
 * required view by id inside source and casts the typed ones. For four of these views it also
 * attaches a listener and keeps the view in a field of this class. unbind uses those four fields
 * to remove the listeners, then sets every holder field to null. unbind must come after
 * construction and may run only once.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nl.obvonix.gygapp.R;

public class AdapterEvent$ViewHolderEventItem_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; unbind sets it to null, and a later unbind call
   * then throws.
   */
  private AdapterEvent.ViewHolderEventItem target;

  /**
   * Kept only so unbind can remove the click listener; the view under R.id.button has no field on
   * the holder.
   */
  private View eventView;

  /**
   * The share text view, kept here so its click listener can be removed after the holder's field
   * is nulled.
   */
  private View shareView;

  /**
   * The favorite checkbox, kept so unbind can remove its checked-change listener.
   */
  private View favoriteView;

  /**
   * The play button container, kept so unbind can remove its click listener.
   */
  private View playView;

  public AdapterEvent$ViewHolderEventItem_ViewBinding(final AdapterEvent.ViewHolderEventItem target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when source has no view under the
    // id or the view has another type.
    target.mImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mOverlay = butterknife.internal.Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    target.mTextTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextSubtitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textSubtitle, "field 'mTextSubtitle'", TextView.class);
    target.mTextCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textCity, "field 'mTextCity'", TextView.class);
    target.mTextTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textTime, "field 'mTextTime'", TextView.class);
    target.mTextDuration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'mTextDuration'", TextView.class);
    target.mTextPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'mTextPrice'", TextView.class);
    // The currency and pin ids are cast to TextView, so the layout must hold TextViews under these
    // ids or this lookup fails.
    target.mImageCurrency = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageCurrency, "field 'mImageCurrency'", TextView.class);
    target.mImagePin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imagePin, "field 'mImagePin'", TextView.class);
    target.mTextTicket = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textTicket, "field 'mTextTicket'", TextView.class);
    // The lookup and the cast are split because this one view feeds both a field and a listener;
    // the description names both so a missing id reports both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textShare, "field 'mTextShare' and method 'onShareButtonClicked'");
    target.mTextShare = butterknife.internal.Utils.castView(view, R.id.textShare, "field 'mTextShare'", TextView.class);
    shareView = view;
    // A debouncing listener is used so that a quick double tap does not share the event twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareButtonClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.checkboxStar, "field 'mCheckboxStar' and method 'onFavoriteCheckedChanged'");
    target.mCheckboxStar = butterknife.internal.Utils.castView(view, R.id.checkboxStar, "field 'mCheckboxStar'", CheckBox.class);
    favoriteView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onFavoriteCheckedChanged(isChecked);
      }
    });
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonPlay, "field 'mButtonPlay' and method 'onPlayButtonClicked'");
    target.mButtonPlay = butterknife.internal.Utils.castView(view, R.id.buttonPlay, "field 'mButtonPlay'", FrameLayout.class);
    playView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayButtonClicked();
      }
    });
    target.mCheckboxPlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkboxPlay, "field 'mCheckboxPlay'", CheckBox.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mContainerTMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.containerTMobile, "field 'mContainerTMobile'", RelativeLayout.class);
    // This view is bound only for its click handler, so the description names a method and no
    // field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button, "method 'onEventButtonClicked'");
    eventView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEventButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterEvent.ViewHolderEventItem target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so this binding no longer refers to the holder once
    // unbind returns.
    this.target = null;

    target.mImageView = null;
    target.mOverlay = null;
    target.mTextTitle = null;
    target.mTextSubtitle = null;
    target.mTextCity = null;
    target.mTextTime = null;
    target.mTextDuration = null;
    target.mTextPrice = null;
    target.mImageCurrency = null;
    target.mImagePin = null;
    target.mTextTicket = null;
    target.mTextShare = null;
    target.mCheckboxStar = null;
    target.mRecyclerView = null;
    target.mButtonPlay = null;
    target.mCheckboxPlay = null;
    target.mProgressBar = null;
    target.mContainerTMobile = null;

    // The views kept in this class are used here, because the holder's fields were nulled just
    // above and eventView has no holder field at all.
    shareView.setOnClickListener(null);
    shareView = null;
    ((CompoundButton) favoriteView).setOnCheckedChangeListener(null);
    favoriteView = null;
    playView.setOnClickListener(null);
    playView = null;
    eventView.setOnClickListener(null);
    eventView = null;
  }
}

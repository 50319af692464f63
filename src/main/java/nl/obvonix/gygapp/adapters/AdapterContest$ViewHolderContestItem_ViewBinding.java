/*
 * Connects an AdapterContest.ViewHolderContestItem to the views inside its row. The constructor
 * looks up each required child by id and stores it in the matching holder field. It also attaches
 * click listeners that call the holder's share and contest handlers. unbind undoes this by nulling
 * those fields and detaching the listeners, and it may run only once per binding.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class AdapterContest$ViewHolderContestItem_ViewBinding implements Unbinder {
  private AdapterContest.ViewHolderContestItem target;

  /**
   * Kept only so unbind can detach the share listener; the holder's mTextShare field refers to the
   * same view.
   */
  private View shareView;

  /**
   * The contest button has no holder field, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View contestView;

  public AdapterContest$ViewHolderContestItem_ViewBinding(final AdapterContest.ViewHolderContestItem target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    // The quoted text names both the field and the handler, so an error raised for a missing
    // text_share view identifies everything that depends on it.
    view = Utils.findRequiredView(source, R.id.text_share, "field 'mTextShare' and method 'onShareButtonClicked'");
    target.mTextShare = Utils.castView(view, R.id.text_share, "field 'mTextShare'", TextView.class);
    shareView = view;
    // A debouncing listener is used so that a rapid double tap does not run onShareButtonClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareButtonClicked();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mContainerBadge = Utils.findRequiredViewAsType(source, R.id.container_badge, "field 'mContainerBadge'", RelativeLayout.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mTextBadge = Utils.findRequiredViewAsType(source, R.id.text_badge, "field 'mTextBadge'", TextView.class);
    target.mContainerEntry = Utils.findRequiredViewAsType(source, R.id.container_entry, "field 'mContainerEntry'", LinearLayout.class);
    target.mTextEntry = Utils.findRequiredViewAsType(source, R.id.text_entry, "field 'mTextEntry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contest, "method 'onContestButtonClicked'");
    contestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContestButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of the method null the holder's
    // fields, while a second unbind call fails at the null check.
    AdapterContest.ViewHolderContestItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageView = null;
    target.mOverlay = null;
    target.mTextShare = null;
    target.mTextTitle = null;
    target.mTextTime = null;
    target.mContainerBadge = null;
    target.mImageBadge = null;
    target.mTextBadge = null;
    target.mContainerEntry = null;
    target.mTextEntry = null;

    shareView.setOnClickListener(null);
    shareView = null;
    contestView.setOnClickListener(null);
    contestView = null;
  }
}

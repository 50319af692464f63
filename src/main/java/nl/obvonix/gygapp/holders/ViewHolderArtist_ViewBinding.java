/*
 * Connects ViewHolderArtist to its row layout. It fills the holder's five view fields, sends
 * play-button clicks to onPlayButtonClicked and like-checkbox changes to onLikeCheckedChanged.
 * unbind detaches both listeners and leaves the holder's view fields as they are.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderArtist_ViewBinding implements Unbinder {
  private View viewLikeButton;

  private View viewPlayButton;

  public ViewHolderArtist_ViewBinding(final ViewHolderArtist target, View source) {
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.button_play, "field 'mButtonPlay' and method 'onPlayButtonClicked'");
    target.mButtonPlay = Utils.castView(view, R.id.button_play, "field 'mButtonPlay'", FrameLayout.class);
    viewPlayButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayButtonClicked();
      }
    });
    target.mCheckboxPlay = Utils.findRequiredViewAsType(source, R.id.checkbox_play, "field 'mCheckboxPlay'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_artist_name, "field 'mTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_artist_like, "field 'mButtonLike' and method 'onLikeCheckedChanged'");
    target.mButtonLike = Utils.castView(view, R.id.checkbox_artist_like, "field 'mButtonLike'", CheckBox.class);
    viewLikeButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onLikeCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    viewPlayButton.setOnClickListener(null);
    viewPlayButton = null;
    ((CompoundButton) viewLikeButton).setOnCheckedChangeListener(null);
    viewLikeButton = null;
  }
}

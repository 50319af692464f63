package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import io.intercom.android.R;

/**
 * Wires the holder's fields and its two listeners: play click and like check change.
 */
public class ViewHolderArtist_ViewBinding implements Unbinder {
  private View viewLikeButton;

  private View viewPlayButton;

  public ViewHolderArtist_ViewBinding(final ViewHolderArtist target, View source) {
    View view;
    // One view serves both as the mButtonPlay field and as the click target.
    view = c_2.d(source, 2131296394, "field 'mButtonPlay' and method 'onPlayButtonClicked'");
    target.mButtonPlay = c_2.b(view, 2131296394, "field 'mButtonPlay'", FrameLayout.class);
    viewPlayButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onPlayButtonClicked();
      }
    });
    target.mCheckboxPlay = c_2.e(source, 2131296454, "field 'mCheckboxPlay'", CheckBox.class);
    target.mProgressBar = c_2.e(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextName = c_2.e(source, 2131296964, "field 'mTextName'", TextView.class);
    view = c_2.d(source, 2131296388, "field 'mButtonLike' and method 'onLikeCheckedChanged'");
    target.mButtonLike = c_2.b(view, 2131296388, "field 'mButtonLike'", CheckBox.class);
    viewLikeButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onLikeCheckedChanged(button, isChecked);
      }
    });
  }
}

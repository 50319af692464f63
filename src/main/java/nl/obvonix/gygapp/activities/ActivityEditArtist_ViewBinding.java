package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ActivityEditArtist_ViewBinding implements Unbinder {
  private ActivityEditArtist target;

  public ActivityEditArtist_ViewBinding(ActivityEditArtist target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
    target.mPlaybar = Utils.findRequiredViewAsType(source, R.id.playbar, "field 'mPlaybar'", LinearLayout.class);
    target.mPlayBarButton = Utils.findRequiredViewAsType(source, R.id.playbar_button, "field 'mPlayBarButton'", FrameLayout.class);
    target.mPlayBarSubtitle = Utils.findRequiredViewAsType(source, R.id.playbar_subtitle, "field 'mPlayBarSubtitle'", TextView.class);
    target.mPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.playbar_title, "field 'mPlayBarTitle'", TextView.class);
    target.mPlayBarCheckbox = Utils.findRequiredViewAsType(source, R.id.playbar_checkbox, "field 'mPlayBarCheckbox'", CheckBox.class);
    target.mPlayBarProgress = Utils.findRequiredViewAsType(source, R.id.playbar_progress, "field 'mPlayBarProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityEditArtist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mTextDescription = null;
    target.mPlaybar = null;
    target.mPlayBarButton = null;
    target.mPlayBarSubtitle = null;
    target.mPlayBarTitle = null;
    target.mPlayBarCheckbox = null;
    target.mPlayBarProgress = null;
  }
}

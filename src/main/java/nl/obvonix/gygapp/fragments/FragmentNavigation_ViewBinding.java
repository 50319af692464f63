/*
 * Binds FragmentNavigation's view fields to views in the inflated layout by id and routes the
 * profile button's clicks to onProfileButtonClicked; unbind reverses both. The findRequired
 * lookups fail when an id is missing or the view has the wrong type.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentNavigation_ViewBinding implements Unbinder {
  public FragmentNavigation_ViewBinding(final FragmentNavigation target, View source) {
    this.target = target;

    target.mTextBy = Utils.findRequiredViewAsType(source, R.id.text_by, "field 'mTextBy'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_navigation, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'mImageProfile'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    // The profile button is both a field and a click target, so it is looked up once, cast, and
    // kept in view2 so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.button_profile, "field 'mButtonProfile' and method 'onProfileButtonClicked'");
    target.mButtonProfile = Utils.castView(view, R.id.button_profile, "field 'mButtonProfile'", LinearLayout.class);
    view2 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the view fields so the fragment stops holding views. The method may run only once,
    // because a second call finds target null.
    FragmentNavigation target = this.target;
    this.target = null;

    target.mTextBy = null;
    target.mRecyclerView = null;
    target.mImageProfile = null;
    target.mTextName = null;
    target.mButtonProfile = null;

    view2.setOnClickListener(null);
    view2 = null;
  }

  private FragmentNavigation target;

  private View view2;
}

/*
 * Connects FragmentWishList to its inflated layout. The constructor looks up the empty-state
 * container and the list by id and stores them in the fragment's fields, and it routes clicks on
 * button_wish_list_home to onHomeButtonClicked; unbind undoes all of this.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentWishList_ViewBinding implements Unbinder {
  private FragmentWishList target;

  private View viewHomeButton;

  public FragmentWishList_ViewBinding(final FragmentWishList target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mContainerEmpty = Utils.findRequiredViewAsType(source, R.id.container_wish_list_empty, "field 'mContainerEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_wish_list_home, "method 'onHomeButtonClicked'");
    viewHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentWishList target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerEmpty = null;
    target.mRecyclerView = null;

    viewHomeButton.setOnClickListener(null);
    viewHomeButton = null;
  }
}

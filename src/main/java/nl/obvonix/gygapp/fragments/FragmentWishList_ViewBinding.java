package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

/**
 * Assigns the fragment's two view fields and routes clicks on one further view to
 * onHomeButtonClicked.
 */
public class FragmentWishList_ViewBinding implements Unbinder {
  private View viewHomeButton;

  public FragmentWishList_ViewBinding(final FragmentWishList target, View source) {
    target.mContainerEmpty = c_2.e(source, 2131296502, "field 'mContainerEmpty'", LinearLayout.class);
    target.mRecyclerView = c_2.e(source, 2131296835, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = c_2.d(source, 2131296386, "method 'onHomeButtonClicked'");
    viewHomeButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onHomeButtonClicked();
      }
    });
  }
}

/*
 * Connects FragmentTickets to its layout. The constructor fills the fragment's container, list and
 * button fields by id and routes debounced clicks on the archive and home buttons to the matching
 * handlers. The two clickable views are also kept here so unbind can detach their listeners after
 * clearing the fragment's fields. A second unbind throws.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * Binds the views and click handlers of FragmentTickets.
 */
public class FragmentTickets_ViewBinding implements Unbinder {
  private FragmentTickets target;
  private View viewArchived;
  private View viewHome;

  public FragmentTickets_ViewBinding(final FragmentTickets target, View source) {
    this.target = target;

    View view;
    target.mContainerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'mContainerContent'", ScrollView.class);
    target.mContainerEmpty = Utils.findRequiredViewAsType(source, R.id.container_empty, "field 'mContainerEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // button_Archived is both a field, whose visibility the fragment toggles, and a click target.
    // The looked-up view is cast into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.button_Archived, "field 'mButtonArchived' and method 'onArchivedButtonClicked'");
    target.mButtonArchived = Utils.castView(view, R.id.button_Archived, "field 'mButtonArchived'", LinearLayout.class);
    viewArchived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArchivedButtonClicked();
      }
    });
    target.mTextButtonHome = Utils.findRequiredViewAsType(source, R.id.text_button_Home, "field 'mTextButtonHome'", TextView.class);

    // The home button itself is not a fragment field; only its label, text_button_Home, is. That
    // is why the fragment changes the label rather than the button.
    view = Utils.findRequiredView(source, R.id.button_Home, "method 'onHomeButtonClicked'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentTickets target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainerContent = null;
    target.mContainerEmpty = null;
    target.mRecyclerView = null;
    target.mButtonArchived = null;
    target.mTextButtonHome = null;

    viewArchived.setOnClickListener(null);
    viewArchived = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}

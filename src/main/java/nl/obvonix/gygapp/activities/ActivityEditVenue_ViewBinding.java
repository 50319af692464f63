/*
 * Looks up the toolbar, its title, the description text and the recycler list in the inflated view
 * and stores them in fields of an ActivityEditVenue; unbind() sets those fields back to null. A
 * lookup throws an exception naming the field when the id is missing or the view has a different
 * type, so a layout without one of these ids fails at bind time.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ActivityEditVenue_ViewBinding implements Unbinder {
  private ActivityEditVenue target;

  public ActivityEditVenue_ViewBinding(ActivityEditVenue target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_title, "field 'mToolbarTitle'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_edit_description, "field 'mTextDescription'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityEditVenue target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTextDescription = null;
    target.mRecyclerView = null;
  }
}

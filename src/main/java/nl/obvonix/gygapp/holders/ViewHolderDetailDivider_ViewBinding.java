/*
 * Fills the divider holder's title field from the textView id; unbind has nothing to undo because
 * no listeners are attached.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderDetailDivider_ViewBinding implements Unbinder {
  public ViewHolderDetailDivider_ViewBinding(ViewHolderDetailDivider target, View source) {
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    /* no-op */
  }
}

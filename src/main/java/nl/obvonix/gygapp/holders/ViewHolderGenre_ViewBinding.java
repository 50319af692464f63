/*
 * Fills the genre holder's text field from the textView id; no listeners are set, so unbind has
 * nothing to undo.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderGenre_ViewBinding implements Unbinder {
  public ViewHolderGenre_ViewBinding(ViewHolderGenre target, View source) {
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    /* no-op */
  }
}

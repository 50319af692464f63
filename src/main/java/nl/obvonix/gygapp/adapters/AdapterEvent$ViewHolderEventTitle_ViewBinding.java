/*
 * Binds the single header TextView into AdapterEvent.ViewHolderEventTitle and nulls it again on
 * unbind.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import nl.obvonix.gygapp.R;

public class AdapterEvent$ViewHolderEventTitle_ViewBinding implements Unbinder {
  private AdapterEvent.ViewHolderEventTitle target;

  public AdapterEvent$ViewHolderEventTitle_ViewBinding(AdapterEvent.ViewHolderEventTitle target,
      View source) {
    this.target = target;

    target.mTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterEvent.ViewHolderEventTitle target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}

/*
 * Assigns FragmentScannerHelp's two view fields from the inflated layout, failing at once if
 * either id is missing or has another type. unbind clears them again.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.views.MyIcomoonTextView;

public class FragmentScannerHelp_ViewBinding implements Unbinder {
  private FragmentScannerHelp target;

  public FragmentScannerHelp_ViewBinding(FragmentScannerHelp target, View source) {
    this.target = target;

    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextMessage'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.icon_scanner_help, "field 'mImageView'", MyIcomoonTextView.class);
  }

  @Override
  public void unbind() {
    FragmentScannerHelp target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextMessage = null;
    target.mImageView = null;
  }
}

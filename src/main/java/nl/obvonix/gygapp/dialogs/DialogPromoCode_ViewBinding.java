/*
 * Looks up the promo code dialog's views by ID and assigns them to its fields, throwing if a
 * required view is missing or has the wrong type. It also routes clicks on the fee info image
 * through a debouncing click listener to onInfoImageClicked. unbind does nothing, so the bound
 * fields and the listener stay attached to the views afterwards.
 */
package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import nl.obvonix.gygapp.R;

public class DialogPromoCode_ViewBinding implements Unbinder {
  /**
   * Holds the fee info image view whose click listener is set below; unbind leaves it in place.
   */
  private View infoImageView;

  public DialogPromoCode_ViewBinding(final DialogPromoCode target, View source) {
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'mTextDescription'", TextView.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mEditPromoCode = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditPromoCode'", EditText.class);
    target.mContainerFee = Utils.findRequiredViewAsType(source, R.id.feeContainer, "field 'mContainerFee'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageFee, "method 'onInfoImageClicked'");
    infoImageView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens the info dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoImageClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}

/*
 * Wires a ViewHolderPayment to its row layout. The constructor looks up the four views by id into
 * the holder's fields and routes clicks on the payment button to onPaymentMethodClicked; unbind
 * detaches that click listener again.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderPayment_ViewBinding implements Unbinder {

    private ViewHolderPayment target;
    private View paymentButton;

    public ViewHolderPayment_ViewBinding(final ViewHolderPayment target, View source) {
        this.target = target;

        target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'mImageCheck'", ImageView.class);
        View view;
        // The button is kept in a field only so unbind can remove its listener. The description
        // string is what the lookup reports when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.button_payment, "method 'onPaymentMethodClicked'");
        paymentButton = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // calls the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaymentMethodClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        target = null;

        paymentButton.setOnClickListener(null);
        paymentButton = null;

    }
}

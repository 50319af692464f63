/*
 * Shows one payment method as a list row: bindPaymentMethod fills the logo, name, check mark and a
 * limit overlay from the PaymentMethod, and keeps the listener and method for later clicks. A tap
 * on the row's button then shows the check mark and reports the method to that listener, but only
 * if the row was not already checked.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.PaymentMethodListener;
import nl.obvonix.gygapp.models.PaymentMethod;
import nl.obvonix.gygapp.utils.AppUtils;

public class ViewHolderPayment extends RecyclerView.ViewHolder  {

    @BindView(R.id.imageView)ImageView mImageView;
    @BindView(R.id.textView)TextView mTextView;
    @BindView(R.id.imageCheck)ImageView mImageCheck;
    @BindView(R.id.overlay)View mOverlay;

    private PaymentMethodListener paymentListener;
    private PaymentMethod paymentMethod;

    public ViewHolderPayment(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.getContext();
    }

    public void bindPaymentMethod(PaymentMethodListener paymentListener, PaymentMethod paymentMethod, int limit, int total) {
        this.paymentListener = paymentListener;
        this.paymentMethod = paymentMethod;
        // The image path from the model is appended to a fixed base URL, and Picasso loads it
        // asynchronously into the logo view.
        Picasso.get().load("https://api.events.example/images/" + this.paymentMethod.getImage().getPath()).into(mImageView);
        mTextView.setText(this.paymentMethod.getDisplayName());
        // The check mark's visibility doubles as the selection state that onPaymentMethodClicked
        // reads, so a reused row must have it reset on every bind.
        mImageCheck.setVisibility(this.paymentMethod.isLastSelected() ? View.VISIBLE : View.INVISIBLE);
        // Do not display overlay if within limits
        mOverlay.setVisibility(AppUtils.isWithinLimits(paymentMethod, limit, total) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.button_payment)
    public void onPaymentMethodClicked(){
        // Selection is read from the check mark, not from the model. An already checked row
        // ignores the tap, so the listener hears each row at most once until the row is bound
        // again.
        boolean selected = mImageCheck.getVisibility()==View.VISIBLE ;
        if(!selected) {
            mImageCheck.setVisibility(View.VISIBLE);
            paymentListener.onPaymentMethodSelected(paymentMethod);
        }
    }
}

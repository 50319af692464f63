/*
 * Connects FragmentBuyTwo's details text, pay button, pay label and list views, and routes clicks
 * on the pay and step-one views to their handlers. ButterKnife.bind in onCreateView creates this
 * binding. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentBuyTwo_ViewBinding implements Unbinder {
    public FragmentBuyTwo_ViewBinding(final FragmentBuyTwo fragmentBuyTwo, View view) {
        this.target = fragmentBuyTwo;
        fragmentBuyTwo.mTextDetails = Utils.findRequiredViewAsType(view, R.id.textDetails, "field 'mTextDetails'", TextView.class);
        // The pay view is both the mButtonPay field and the pay click target, so it is found once
        // and cast to RelativeLayout. Another view type there fails at bind time.
        View payButton = Utils.findRequiredView(view, R.id.buttonPay, "field 'mButtonPay' and method 'onPayButtonClicked'");
        fragmentBuyTwo.mButtonPay = Utils.castView(payButton, R.id.buttonPay, "field 'mButtonPay'", RelativeLayout.class);
        payButtonView = payButton;

        // The debouncing listener lets one click through until the main thread re-enables clicks,
        // so a double tap does not call the pay handler twice.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyTwo.onPayButtonClicked();
            }
        });
        fragmentBuyTwo.mTextButtonPay = Utils.findRequiredViewAsType(view, R.id.textButton, "field 'mTextButtonPay'", TextView.class);
        fragmentBuyTwo.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The step-one view has a click handler only and no field.
        View stepOneButton = Utils.findRequiredView(view, R.id.buttonStepOne, "method 'onStepOneButtonClicked'");

        stepOneButtonView = stepOneButton;
        stepOneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyTwo.onStepOneButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentBuyTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextDetails = null;
        target.mButtonPay = null;
        target.mTextButtonPay = null;
        target.mRecyclerView = null;

        // The listeners are removed before the stored views are dropped, because afterwards
        // nothing would be left to detach them from.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        stepOneButtonView.setOnClickListener(null);
        stepOneButtonView = null;
    }

    private FragmentBuyTwo target;
    private View payButtonView;
    private View stepOneButtonView;
}

/*
 * Binds FragmentBuyOne's ButterKnife fields to views in the inflated layout and routes clicks on
 * the add, subtract, info and confirm views to its handlers. The constructor runs from
 * ButterKnife.bind in onCreateView. unbind reverses that work and can run only once. The four
 * clicked views are kept in fields so that unbind can detach their listeners.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentBuyOne_ViewBinding implements Unbinder {
    public FragmentBuyOne_ViewBinding(final FragmentBuyOne fragmentBuyOne, View view) {
        this.target = fragmentBuyOne;
        // findRequiredViewAsType fails when the id is missing from the layout or holds another
        // view type; the string only names the field in that error.
        fragmentBuyOne.mTextTicket = Utils.findRequiredViewAsType(view, R.id.textTicket, "field 'mTextTicket'", TextView.class);
        fragmentBuyOne.mTextTicketPrice = Utils.findRequiredViewAsType(view, R.id.textTicketPrice, "field 'mTextTicketPrice'", TextView.class);
        fragmentBuyOne.mTextAmount = Utils.findRequiredViewAsType(view, R.id.textAmount, "field 'mTextAmount'", TextView.class);
        fragmentBuyOne.mContainerFee = Utils.findRequiredViewAsType(view, R.id.containerFee, "field 'mContainerFee'", LinearLayout.class);
        fragmentBuyOne.mTextFee = Utils.findRequiredViewAsType(view, R.id.textFee, "field 'mTextFee'", TextView.class);
        fragmentBuyOne.mTextTotal = Utils.findRequiredViewAsType(view, R.id.textTotal, "field 'mTextTotal'", TextView.class);
        // The add view is both a field and a click target, so it is found once as a View and cast
        // separately. The subtract view below follows the same pattern.
        View addButton = Utils.findRequiredView(view, R.id.buttonAdd, "field 'mButtonAdd' and method 'onAddButtonClicked'");
        fragmentBuyOne.mButtonAdd = Utils.castView(addButton, R.id.buttonAdd, "field 'mButtonAdd'", TextView.class);

        addButtonView = addButton;

        // The debouncing listener drops further clicks until the main thread re-enables them, so a
        // fast double tap adds one ticket rather than two.
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyOne.onAddButtonClicked();
            }
        });
        View subtractButton = Utils.findRequiredView(view, R.id.buttonSubstract, "field 'mButtonSubstract' and method 'onSubtractButtonClicked'");
        fragmentBuyOne.mButtonSubstract = Utils.castView(subtractButton, R.id.buttonSubstract, "field 'mButtonSubstract'", TextView.class);

        subtractButtonView = subtractButton;
        subtractButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyOne.onSubtractButtonClicked();
            }
        });
        fragmentBuyOne.mTextDiscount = Utils.findRequiredViewAsType(view, R.id.textDiscount, "field 'mTextDiscount'", TextView.class);
        // The info and confirm views get click handlers only, with no fragment field.
        View infoButton = Utils.findRequiredView(view, R.id.imageInfo, "method 'onInfoImageClicked'");

        infoButtonView = infoButton;
        infoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyOne.onInfoImageClicked();
            }
        });
        View confirmButton = Utils.findRequiredView(view, R.id.buttonConfirm, "method 'onConfirmButtonClicked'");

        confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyOne.onConfirmButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentBuyOne target = this.target;
        // target is cleared first, so a second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTicket = null;
        target.mTextTicketPrice = null;
        target.mTextAmount = null;
        target.mContainerFee = null;
        target.mTextFee = null;
        target.mTextTotal = null;
        target.mButtonAdd = null;
        target.mButtonSubstract = null;
        target.mTextDiscount = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment before
        // the stored views are released.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        subtractButtonView.setOnClickListener(null);
        subtractButtonView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }

    private FragmentBuyOne target;
    private View addButtonView;
    private View subtractButtonView;
    private View infoButtonView;
    private View confirmButtonView;
}

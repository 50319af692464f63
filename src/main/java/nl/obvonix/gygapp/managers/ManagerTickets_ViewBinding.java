/*
 * Connects a ManagerTickets instance to an inflated view tree. Each required view is found by id
 * and assigned to the matching field, and the promo code button and info image get click listeners
 * that forward to the manager's handlers. A missing view, or one of another type, raises an error
 * whose text uses the given field and method descriptions.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerTickets_ViewBinding implements Unbinder {
    public ManagerTickets_ViewBinding(final ManagerTickets target, View source) {
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
        target.mContainerMoreInfo = Utils.findRequiredViewAsType(source, R.id.container_more_info, "field 'mContainerMoreInfo'", LinearLayout.class);
        target.mRecyclerViewTickets = Utils.findRequiredViewAsType(source, R.id.recyclerview_tickets, "field 'mRecyclerViewTickets'", RecyclerView.class);
        View view;
        // The promo button is looked up once and used both for the field cast and for the
        // debouncing click listener that calls onPromoCodeButtonClicked.
        view = Utils.findRequiredView(source, R.id.button_promo_code, "field 'mButtonPromoCode' and method 'onPromoCodeButtonClicked'");
        target.mButtonPromoCode = Utils.castView(view, R.id.button_promo_code, "field 'mButtonPromoCode'", Button.class);
        this.promoCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoCodeButtonClicked();
            }
        });
        // The info image gets no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.image_info, "method 'onInfoImageClicked'");
        this.infoImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoImageClicked();
            }
        });
    }

    private View infoImageView;
    private View promoCodeView;

    /**
     * unbind does nothing, so the fields and listeners remain set.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}

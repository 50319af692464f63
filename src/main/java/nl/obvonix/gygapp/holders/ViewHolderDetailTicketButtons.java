/*
 * Draws one ticket option on the event screen: its name, a status line, a price, and either a
 * discount note or a short description, and greys the row out when the ticket cannot be bought.
 * bind derives all of this from the Ticket and stores the ticket and its discounts, which the two
 * click handlers then read. The host context must be an ActivityEvent for the info tap and a
 * VenueTicketListener for the ticket tap.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;

import java.util.List;

import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.api.VenueTicketListener;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.models.QreditDiscount;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderDetailTicketButtons extends RecyclerView.ViewHolder {

    @BindView(R.id.container_discount) LinearLayout mContainerDiscount;
    @BindView(R.id.overlay_ticket_buttons) View mOverlay;
    @BindView(R.id.text_ticket_info) TextView mTextInfo;
    @BindView(R.id.textView) TextView mTextType;
    @BindView(R.id.text_ticket_price) TextView mTextPrice;
    @BindView(R.id.text_ticket_discount) TextView mTextDiscount;

    private Context context;
    private Ticket ticket;
    /**
     * Assigned only while binding a live, available ticket; onInfoImageClicked reads it.
     */
    private List<QreditDiscount> discounts;

    public ViewHolderDetailTicketButtons(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(Ticket ticket) {

        // Display ticket
        this.ticket = ticket;
        mTextType.setText(ticket.getDisplayName(context));

        // Get ticket availability info
        String timeRemaining = this.ticket.getTimeRemaining(context);
        String ticketsAvailable = this.ticket.getTicketsAvailableString(context);

        // Not live
        if (this.ticket.getActive() == 0) {
            mTextInfo.setText(R.string.ticket_not_active);
        }
        else if (this.ticket.isSoldOut()) {
            mTextInfo.setText(R.string.ticket_sold_out);
        }
        else if (timeRemaining != null) {
            mTextInfo.setText(timeRemaining);
        }
        else if (ticketsAvailable != null) {
            mTextInfo.setText(ticketsAvailable);
        }
        else {
            mTextInfo.setText("");
        }

        // Not live, not available
        if (this.ticket.getActive() == 0 || this.ticket.isExpired() || this.ticket.isSoldOut()) {
            mOverlay.setVisibility(View.VISIBLE);
            mTextInfo.setVisibility(View.VISIBLE);
            mTextInfo.setTextColor(ContextCompat.getColor(context, R.color.text_inactive_grey));
        }
        // Live, available
        else {
            mOverlay.setVisibility(View.GONE);
            mTextInfo.setVisibility(!mTextInfo.getText().toString().equals("") ? View.VISIBLE : View.GONE);
            mTextInfo.setTextColor(ContextCompat.getColor(context, R.color.text_active));
        }

        // Reset here because the branches below may hide the price and the holder can be reused.
        mTextPrice.setVisibility(View.VISIBLE);

        // Price
        if (this.ticket.getPriceInCents() > 0) {
            // Example: 1250 cents becomes 12.5 here and is then formatted with two decimals for
            // the price string.
            double price = (double)ticket.getPriceInCents()/100;
            String fixPrice = AppUtils.formatTwoDecimals(price);
            mTextPrice.setText(context.getString(R.string.ticket_price_amount, fixPrice));
        }
        else if (this.ticket.getPriceInCents() == 0 && this.ticket.getType() != EnumTicket.FREE && this.ticket.getType() != EnumTicket.RESERVATION) {
            mTextPrice.setText(R.string.ticket_price_free);
        }
        else {
            mTextPrice.setVisibility(View.GONE);
        }

        // Get discounts and other info
        mContainerDiscount.setVisibility(View.GONE);

        // If the ticket is live and available
        if (this.ticket.getActive() == 1 && !this.ticket.isExpired() && !this.ticket.isSoldOut()) {

            // First check if the ticket is Qredit enabled
            discounts = MyApp.getQreditDiscountManager().getDiscountsForTicket(ticket);

            // Show the discount info if available
            if (discounts != null && !discounts.isEmpty()) {

                // Create text
                String name;
                // A single discount is named by its Qredit type; two or more get a generic plural
                // text.
                if (discounts.size() == 1) {
                    name = context.getString(R.string.ticket_discount_single, discounts.get(0).getQreditType().getDisplayName());
                }
                else {
                    name = context.getString(R.string.ticket_discounts_multiple);
                }

                // Display
                mTextDiscount.setText(name);
                mContainerDiscount.setVisibility(View.VISIBLE);
            }
            // Show the short description instead
            else if (this.ticket.getShortDescription() != null && !this.ticket.getShortDescription().equals("")) {

                // Display
                mTextDiscount.setText(this.ticket.getShortDescription());
                mContainerDiscount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the discount list when the last bind found discounts, otherwise the ticket info when
     * the ticket has a short description; with neither, the tap does nothing.
     */
    @OnClick public void onInfoImageClicked() {

        // Discount
        if (discounts != null && !discounts.isEmpty()) {
            ((ActivityEvent)context).showQreditDiscounts(discounts);
        }
        // Short description
        else if (ticket.getShortDescription() != null && !ticket.getShortDescription().equals("")) {
            ((ActivityEvent)context).showTicketInfo(ticket);
        }
    }

    @OnClick public void onTicketButtonClicked() {
        // The overlay is visible exactly when bind judged the ticket inactive, expired or sold
        // out, so taps on such tickets are ignored.
        if (mOverlay.getVisibility() != View.VISIBLE) {
            ((VenueTicketListener) context).onTicketSelected(ticket);
        }
    }
}

/*
 * Picks and describes qredit discounts for tickets from data that arrives asynchronously. refresh
 * stores the request id and calls loadQredits, whose callback replaces the discount and qredit
 * lists and then notifies the registered listener. Until that happens both lists are empty, so
 * getDiscountsForTicket returns nothing and getBestDiscount returns null. getBestDiscount filters
 * discounts by ticket id and scores each one with getDiscountValue, which combines the discount's
 * limits, the qredits the user holds and the qredit type's value in cents.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;

import c.e.a.a.e.e.n;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.models.Qredit;
import nl.obvonix.gygapp.models.QreditDiscount;
import nl.obvonix.gygapp.models.QreditType;
import nl.obvonix.gygapp.models.QreditType_Table;
import nl.obvonix.gygapp.models.QreditsResponse;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class QreditDiscountManager {
    private Context context;
    private QreditsLoadedListener listener;
    private List<QreditDiscount> discounts = new ArrayList<>();
    private List<Qredit> qredits = new ArrayList<>();
    private int requestId;

    public QreditDiscountManager(Context context) {
        this.context = context;
    }

    /**
     * Looks up the QreditType whose id equals the discount's qredit type id; callers turn a null
     * result into a value of 0 or skip the discount.
     */
    private QreditType getQreditType(QreditDiscount discount) {
        return n.c().c(QreditType.class)
                .p(QreditType_Table.id.l(discount.getQreditTypeId()))
                .h();
    }

    private void loadQredits() {
        // Get all discounts and credits from the data manager
        MyApp.getDataManager().getQredits(requestId, new EmptyApiResponseListener() {
            @Override
            public void onQreditsLoaded(QreditsResponse qreditsResponse) {
                super.onQreditsLoaded(qreditsResponse);
                // Both lists are replaced, not merged, before the listener runs, so onLoaded sees
                // the new data.
                discounts = qreditsResponse.getQreditDiscounts();
                qredits = qreditsResponse.getQredits();
                if (listener != null) {
                    QreditDiscountManager.this.listener.onLoaded();
                }
            }
        });
    }

    /**
     * First qredit of the given type, or null when the user holds none of it.
     */
    private Qredit findQredit(QreditType qreditType) {
        for (Qredit q : qredits) {
            if (q.getQreditTypeId() == qreditType.getId()) {
                return q;
            }
        }

        return null;
    }

    public QreditDiscount getBestDiscount(Ticket ticket, int amount) {
        QreditDiscount bestDiscount = null;
        double bestValue = 0;
        int bestPriority = 0;

        for (QreditDiscount discount : getDiscountsForTicket(ticket)) {
            double discountValue = getDiscountValue(discount, amount);
            int discountPriority = discount.getPriority();

            // A higher value wins, equal values go to the higher priority, and a full tie keeps
            // the earlier discount; e.g. A worth 500 with priority 1 and B worth 500 with priority
            // 3 gives B. A discount worth 0 is only picked with a priority above 0, so null comes
            // back when none qualifies.
            if (discountValue > bestValue
                    || (discountValue == bestValue && discountPriority > bestPriority)) {
                bestDiscount = discount;
                bestValue = discountValue;
                bestPriority = discountPriority;
            }
        }

        return bestDiscount;
    }

    public double getDiscountValue(QreditDiscount discount, int amount) {
        QreditType qreditType = getQreditType(discount);

        if (qreditType == null) {
            return 0.0;
        }

        Qredit qredit = findQredit(qreditType);

        if (qredit == null) {
            return 0.0;
        }

        int ticketLimit = discount.getTicketLimit();
        // Tickets the discount can cover are those after the offset, capped by the ticket limit:
        // amount 4, offset 1, limit 2 gives min(3, 2) = 2. An amount at or below the offset gives
        // 0 or less.
        ticketLimit = Math.min(amount - discount.getTicketOffset(), ticketLimit);

        int qreditLimit = discount.getQreditLimit();
        qreditLimit *= ticketLimit;
        // Per-ticket qredit limit times covered tickets, capped by what the user holds: 1 per
        // ticket for 2 tickets with 5 held gives 2.
        qreditLimit = Math.min(qredit.getAmount(), qreditLimit);

        // Result is in cents and the product is taken as an int before the cast; 2 qredits worth
        // 250 cents give 500.0.
        return (double) (qreditLimit * qreditType.getValueInCents());
    }

    public String getDescription(List<QreditDiscount> discounts) {
        String msg = "";

        // Add an extra explanation in case multiple discounts are available
        if (discounts.size() > 1) {
            msg = context.getString(R.string.qredit_discounts_header) + "\n\n";
        }

        for (int i=0; i<discounts.size(); i++) {
            QreditDiscount discount = discounts.get(i);
            QreditType qreditType = getQreditType(discount);
            if (qreditType == null) {
                continue;
            }
            int ticketAmountLimit = discount.getTicketLimit();
            int ticketLimitOffset = discount.getTicketOffset();
            int qreditAmountLimit = discount.getQreditLimit();
            // Value per ticket in currency units: a qredit limit of 2 at 250 cents gives 500 / 100
            // = 5.0.
            double discountValue = qreditAmountLimit * qreditType.getValueInCents();
            discountValue /= 100;

            // Compose the discount description
            if (ticketLimitOffset > 0) {
                // offset + 1 is the first ticket covered, matching amount - offset in
                // getDiscountValue; an offset of 2 reads as from ticket 3.
                msg += context.getString(R.string.qredit_discount_description_from_ticket,
                        qreditType.getDisplayName(),
                        AppUtils.formatTwoDecimals(discountValue),
                        ticketAmountLimit,
                        ticketLimitOffset+1);
            }
            else {
                msg += context.getString(R.string.qredit_discount_description,
                        qreditType.getDisplayName(),
                        AppUtils.formatTwoDecimals(discountValue),
                        ticketAmountLimit);
            }

            // Add another line break if not at the end
            if (i < discounts.size() - 1) {
                msg += "\n\n";
            }
        }

        if (discounts.size() > 1) {
            msg += "\n\n";
            msg += context.getString(R.string.qredit_discounts_footer);
        }

        return msg;
    }

    /**
     * Builds a new list on each call, in load order, so changing it leaves the stored discounts
     * untouched.
     */
    public List<QreditDiscount> getDiscountsForTicket(Ticket ticket) {
        List<QreditDiscount> qreditDiscounts = new ArrayList<>();

        // Iterate through our discounts and filter out those applicable to the passed-in ticket.
        for (QreditDiscount discount : discounts) {
            if (ticket.getId() == discount.getTicketId()) {
                qreditDiscounts.add(discount);
            }
        }

        return qreditDiscounts;
    }

    public static interface QreditsLoadedListener {
        public void onLoaded();
    }

    /**
     * Only one listener is kept; clearListener stops callbacks from loads still in flight.
     */
    public void setListener(QreditsLoadedListener listener) {
        this.listener = listener;
    }

    public void refresh(int requestId) {
        this.requestId = requestId;
        loadQredits();
    }

    public void clearListener() {
        this.listener = null;
    }
}

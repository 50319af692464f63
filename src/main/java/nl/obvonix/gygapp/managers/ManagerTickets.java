/*
 * Builds the ticket section of an event screen inside a given LinearLayout. The constructor hides
 * the container by calling showEvent with null. Each later showEvent with an event clears the
 * container, inflates and binds a fresh layout, and builds a new adapter with the ticketItems
 * list. It then fills that list with ticket and Item(true) entries, adds a trailing Item(false)
 * unless the last branch finds an available ticket, and picks a description text. refreshAdapter
 * asks the current adapter to redraw, and the two click handlers either open an info dialog or
 * call the hosting context as a VenueTicketListener.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.EventDetailAdapter;
import nl.obvonix.gygapp.api.VenueTicketListener;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Ticket;

public class ManagerTickets {
    @BindView(R.id.button_promo_code)
    Button mButtonPromoCode;
    @BindView(R.id.text_description)
    TextView mTextDescription;
    @BindView(R.id.recyclerview_tickets)
    RecyclerView mRecyclerViewTickets;
    @BindView(R.id.container_more_info)
    LinearLayout mContainerMoreInfo;

    /**
     * Entries for the ticket list, handed to each new adapter; showEvent clears and refills it
     * after building the adapter, and refreshAdapter notifies the adapter of changes.
     */
    private List<EventDetailAdapter.Item> ticketItems = new ArrayList<>();

    private LinearLayout container;
    private Context context;

    /**
     * Calling showEvent(null) only hides the container; nothing is inflated or bound yet, so the
     * bound view fields stay null until the first non-null event.
     */
    public ManagerTickets(LinearLayout container) {
        this.container = container;
        this.context = container.getContext();
        showEvent(null);
    }

    /**
     * Rebuilds the whole section on every non-null call: old views are removed and the layout is
     * inflated and bound again, replacing every bound field and the adapter. A null event just
     * hides the container.
     */
    public void showEvent(Event event) {
        if (event != null) {
            container.removeAllViews();
            View root = LayoutInflater.from(context).inflate(R.layout.vh_tickets_detail, container, false);
            ButterKnife.bind(this, root);

            LinearLayoutManager linearLayoutManagerOptions = new LinearLayoutManager(context);
            linearLayoutManagerOptions.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewTickets.setLayoutManager(linearLayoutManagerOptions);

            mRecyclerViewTickets.setAdapter(new EventDetailAdapter(event, ticketItems));
            // Nested scrolling is turned off so the list scrolls with its parent instead of on its
            // own.
            mRecyclerViewTickets.setNestedScrollingEnabled(false);

            // OR-ing in the underline flag keeps the button's other paint flags.
            mButtonPromoCode.setPaintFlags(mButtonPromoCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            container.addView(root);

            // The same list is reused across calls, so clearing here drops the previous event's
            // entries.
            ticketItems.clear();

            boolean hasReservationTickets = false;
            boolean hasAvailableTicket = false;
            // Tickets are listed only for paid events (getFree() == 0) not marked isNotOnQrash;
            // otherwise both flags stay false and the list stays empty.
            if (event.getFree() == 0 && !event.isNotOnQrash()){
                // Separators depend on the visible-ticket count while the loop walks the sorted
                // list. Example: three sorted tickets with two or more visible give ticket,
                // Item(true), ticket, Item(true), ticket, which is five entries with none after
                // the last.
                boolean showDividers = event.getVisibleTickets().size() > 1;
                List<Ticket> eventTickets = event.getSortedTickets();
                for (int i = 0; i < eventTickets.size(); i++) {
                    Ticket ticket = eventTickets.get(i);
                    if (ticket.getType() == EnumTicket.RESERVATION) {
                        hasReservationTickets = true;
                    }
                    ticketItems.add(new EventDetailAdapter.Item(ticket));
                    if (i < eventTickets.size() - 1 && showDividers) {
                        ticketItems.add(new EventDetailAdapter.Item(true));
                    }
                }

                // Check if any ticket is active, not sold out and not expired
                for (EventDetailAdapter.Item item : ticketItems) {
                    // Only TICKET entries are inspected, and the loop breaks at the first match,
                    // so one qualifying ticket is enough.
                    if (item.getType() == EventDetailAdapter.Item.ItemType.TICKET) {
                        Ticket ticket = item.getTicket();
                        if (ticket.getActive() == 1 && !ticket.isExpired() && !ticket.isSoldOut()) {
                            hasAvailableTicket = true;
                            break;
                        }
                    }
                }
            }

            // Branch order matters: isNotOnQrash wins over free, free over door sale only, and
            // only the last branch looks at hasAvailableTicket. Only this branch clears the list,
            // so the single Item(false) replaces everything, while the door-sale branch appends
            // Item(false) after any ticket entries built above.
            if (event.isNotOnQrash()) {
                ticketItems.clear();
                ticketItems.add(new EventDetailAdapter.Item(false));
                mTextDescription.setText(event.displayExternalUrl() ? R.string.event_not_on_qrash_click_url : R.string.event_not_on_qrash_info);
                mContainerMoreInfo.setVisibility(View.GONE);
            } else if (event.getFree() == 1) {
                // For a free event the ticket loop never ran, so the list holds just this one
                // entry.
                ticketItems.add(new EventDetailAdapter.Item(false));
                mTextDescription.setText(R.string.event_free);
                mContainerMoreInfo.setVisibility(View.GONE);
            } else if (event.isDoorsaleOnly()) {
                ticketItems.add(new EventDetailAdapter.Item(false));
                mTextDescription.setText(R.string.event_doorsale_only);
                mContainerMoreInfo.setVisibility(View.GONE);
            } else {
                if (!hasAvailableTicket) { // Sold out, expired, inactive or no tickets
                    // Item(true) goes before the closing entry only when tickets were listed.
                    // Example: two sold-out tickets give ticket, Item(true), ticket, Item(true),
                    // Item(false); with no tickets the list is just Item(false).
                    if (ticketItems.size() > 0) {
                        ticketItems.add(new EventDetailAdapter.Item(true));
                    }
                    ticketItems.add(new EventDetailAdapter.Item(false));
                    mTextDescription.setText(R.string.event_tickets_sold_out);
                    mContainerMoreInfo.setVisibility(View.VISIBLE);
                } else {
                    // Any reservation-type ticket in the sorted list, available or not, switches
                    // the text to the reservation wording.
                    mTextDescription.setText(hasReservationTickets ? R.string.event_reservation : R.string.event_buy);
                    mContainerMoreInfo.setVisibility(View.GONE);
                }
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Guarded because the views stay null until a non-null event has been shown; after that it
     * notifies the adapter set by the last showEvent.
     */
    public void refreshAdapter() {
        if (mRecyclerViewTickets != null) {
            EventDetailAdapter adapter = (EventDetailAdapter) mRecyclerViewTickets.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.image_info)
    public void onInfoImageClicked() {
        // Shows a fixed title and message with an OK button that only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.event_more_info_title);
        builder.setMessage(R.string.event_more_info_info);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @OnClick(R.id.button_promo_code)
    public void onPromoCodeButtonClicked() {
        // Get the activity from context
        VenueTicketListener listener = (VenueTicketListener) context;
        // The cast throws ClassCastException if the context does not implement
        // VenueTicketListener; the null check covers only a null context.
        if (listener != null) {
            listener.hideProgress();
        }
    }
}

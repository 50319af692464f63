/*
 * Shows an event's detail list in a RecyclerView, mixing ticket rows, divider rows and wish-list
 * rows. getItemViewType maps each Item's kind to code 0, 1 or 2. onCreateViewHolder inflates the
 * layout and holder for that code. onBindViewHolder asks for the code again, casts the holder and
 * binds it to the item's ticket, a fixed header string or the adapter's event. The list given to
 * the constructor is used as is, so its order is the display order.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderDetailDivider;
import nl.obvonix.gygapp.holders.ViewHolderDetailTicketButtons;
import nl.obvonix.gygapp.holders.ViewHolderDetailWishList;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Ticket;

public class EventDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, which must be non-null because
     * getItemCount calls size on it.
     */
    private List<Item> items = new ArrayList<>();
    private Event event;

    public EventDetailAdapter(Event event, List<Item> items) {
        this.event = event;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        switch (item.getType()) {
            case TICKET:
                return 0;
            case DIVIDER:
                return 1;
            case WISH_LIST:
                return 2;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int typeView = getItemViewType(pos);
        switch (typeView) {
            case 0:
                ViewHolderDetailTicketButtons ticketButtons = (ViewHolderDetailTicketButtons) holder;
                ticketButtons.bind(items.get(pos).getTicket());
                break;
            case 1:
                ViewHolderDetailDivider divider = (ViewHolderDetailDivider) holder;
                // Every divider row shows the same tickets header, wherever it sits in the list.
                divider.bind(R.string.event_detail_header_tickets);
                break;
            case 2:
                ViewHolderDetailWishList wishList = (ViewHolderDetailWishList) holder;
                // The wish-list row binds to the adapter's event, not to its Item, whose ticket is
                // null for this kind.
                wishList.bind(event);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_ticket_detail_buttons, parent, false);
                holder = new ViewHolderDetailTicketButtons(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_detail_divider, parent, false);
                holder = new ViewHolderDetailDivider(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_detail_wish_list, parent, false);
                holder = new ViewHolderDetailWishList(view);
                break;
        }
        return holder;
    }

    /**
     * One row of the detail list; ticket is set only for TICKET items.
     */
    public static class Item {
        private Ticket ticket;
        public enum ItemType {
            DIVIDER,
            TICKET,
            WISH_LIST
        }
        private ItemType type;

        public Item(Ticket ticket) {
            this.ticket = ticket;
            this.type = ItemType.TICKET;
        }

        public Item(boolean isDivider) {
            // true gives a divider and false a wish-list row; in both cases ticket stays null.
            this.type = isDivider ? ItemType.DIVIDER : ItemType.WISH_LIST;
        }

        public Ticket getTicket() {
            return ticket;
        }

        public ItemType getType() {
            return type;
        }
    }
}

/*
 * Shows ticket code details with one row type, binding each TicketCodeDetail to a ViewHolderTicket
 * built from the ticket layout. The list comes from the constructor, and the adapter offers no way
 * to update it afterward.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderTicket;
import nl.obvonix.gygapp.models.TicketCodeDetail;

public class TicketCodeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TicketCodeDetail> ticketCodeDetails = new ArrayList<>();

    /**
     * The given list replaces the initial empty one and must be non-null because getItemCount
     * calls size on it.
     */
    public TicketCodeDetailAdapter(List<TicketCodeDetail> codes) {
        ticketCodeDetails = codes;
    }

    @Override
    public int getItemCount() {
        return ticketCodeDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolderTicket ticket = (ViewHolderTicket) holder;
        ticket.bindTicket(ticketCodeDetails.get(pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // viewType is not checked because every row uses the same holder.
        holder = new ViewHolderTicket(inflater.inflate(R.layout.item_ticket, parent, false));
        return holder;
    }
}

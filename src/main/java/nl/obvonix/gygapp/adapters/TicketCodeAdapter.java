/*
 * Shows ticket codes in a RecyclerView with one row type, binding each TicketCode at its position
 * to a ViewHolderTicketCode. The list is fixed at construction, and the adapter has no method to
 * replace it.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderTicketCode;
import nl.obvonix.gygapp.models.TicketCode;

public class TicketCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TicketCode> ticketCodes = new ArrayList<>();

    /**
     * The list is stored by reference; it must be non-null because getItemCount calls size on it.
     */
    public TicketCodeAdapter(List<TicketCode> codes) {
        ticketCodes = codes;
    }

    @Override
    public int getItemCount() {
        return ticketCodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolderTicketCode ticketCode = (ViewHolderTicketCode) holder;
        ticketCode.bindTicketCode(ticketCodes.get(pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // With only one row type, every row inflates the same ticket-code layout.
        holder = new ViewHolderTicketCode(inflater.inflate(R.layout.item_ticket_code, parent, false));
        return holder;
    }
}

/*
 * Shows venues with one row type, binding each Venue to a ViewHolderVenue. The compact flag is
 * passed to every holder when it is created, not when it is bound, so the choice holds for the
 * adapter's whole lifetime.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderVenue;
import nl.obvonix.gygapp.models.Venue;

public class VenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Venue> venues;
    private boolean compact = false;

    /**
     * The list must be non-null because getItemCount calls size on it; compact applies to all
     * rows.
     */
    public VenueAdapter(List<Venue> venues, boolean compact) {
        this.venues = venues;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return venues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolderVenue workshop = (ViewHolderVenue) holder;
        workshop.bindVenue(venues.get(pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Compact is fixed when the holder is built, so a recycled holder keeps the same style.
        holder = new ViewHolderVenue(inflater.inflate(R.layout.item_venue, parent, false), compact);
        return holder;
    }
}

/*
 * Shows a list of artists in a RecyclerView. Each row is inflated from cell_artist into a
 * ViewHolderArtist, which gets the compact flag when created and one artist when bound. The
 * adapter keeps the caller's list without copying it, so getItemCount follows that list's size.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderArtist;
import nl.obvonix.gygapp.models.Artist;

public class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Artist> artists = new ArrayList<>();
    private boolean compact;

    public ArtistAdapter(List<Artist> artists, boolean compact) {
        this.artists = artists;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderArtist.
        ViewHolderArtist vh = (ViewHolderArtist) holder;
        vh.bind(artists.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_artist, parent, false);
        return new ViewHolderArtist(v, compact);
    }
}

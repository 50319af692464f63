/*
 * Shows genres in a RecyclerView, one ViewHolderGenre per genre. The compact flag chooses the cell
 * layout, and AdapterEvent's rows use the non-compact one. The caller's list is kept as given.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderGenre;
import nl.obvonix.gygapp.models.Genre;

public class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Genre> genres = new ArrayList<>();
    private boolean compact;

    public GenreAdapter(List<Genre> genres, boolean compact) {
        this.genres = genres;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderGenre.
        ViewHolderGenre vh = (ViewHolderGenre) holder;
        vh.bind(genres.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Compact mode inflates cell_genre_compact; otherwise it inflates cell_genre. Both are
        // bound by the same holder type.
        View v = inflater.inflate(compact ? R.layout.cell_genre_compact : R.layout.cell_genre, parent, false);
        return new ViewHolderGenre(v);
    }
}

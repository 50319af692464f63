/*
 * Shows artists in a vertical RecyclerView inside the given container, and hides the container
 * whenever the list is empty. The recycler layout is inflated and added to the container only on
 * the first non-empty setArtists call. After that, updates refill the one list shared with the
 * adapter and notify it. getFooterView finds the footer inside the last visible row.
 */
package nl.obvonix.gygapp.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.ArtistAdapter;
import nl.obvonix.gygapp.models.Artist;

public class ArtistListView {

    private RecyclerView artistRecycler;
    private LinearLayout container;

    /**
     * This same instance is handed to ArtistAdapter. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Artist> artists = new ArrayList<>();

    public ArtistListView(LinearLayout container) {
        this.container = container;

        // The list is empty at this point, so this only hides the container; no views are created
        // until artists arrive.
        setArtists(artists);
    }

    /**
     * Returns null until the list has been shown once, when the recycler has no layout manager, or
     * when no item is laid out; callers must check.
     */
    public View getFooterView() {
        if(artistRecycler != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) artistRecycler.getLayoutManager();
            if(layoutManager != null) {
                // When no row is laid out, findLastVisibleItemPosition gives NO_POSITION (-1), and
                // looking up that position yields null.
                View lastView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                if(lastView != null) {
                    return lastView.findViewById(R.id.footer_media);
                }
            }
        }

        return null;
    }


    public void setArtists(List<Artist> incomingArtists) {
        // Hiding leaves previously loaded artists in the list and the adapter, so showing again
        // with new data replaces them.
        if(incomingArtists == null || incomingArtists.isEmpty()) {
            container.setVisibility(View.GONE);

            return;
        }

        if(artistRecycler == null) {
            // Inflated with attachToRoot false and added explicitly below, so it happens once; the
            // artistRecycler null check guards it.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.section_artists, container, false);

            artistRecycler = (RecyclerView) view.findViewById(R.id.artist_recycler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            artistRecycler.setLayoutManager(layoutManager);
            artistRecycler.setAdapter(new ArtistAdapter(artists, true));
            // Nested scrolling is off so the list scrolls together with its enclosing scrolling
            // parent.
            artistRecycler.setNestedScrollingEnabled(false);

            container.addView(view);
        }

        // Clearing runs before addAll, so passing this class's own list back in would leave it
        // empty: three artists, then clear, then adding from the now-empty source gives zero.
        artists.clear();
        artists.addAll(incomingArtists);
        refreshAdapter();

        container.setVisibility(View.VISIBLE);
    }

    public void refreshAdapter() {
        if(artistRecycler != null) {
            ArtistAdapter adapter = (ArtistAdapter) artistRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}

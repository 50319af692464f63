/*
 * Shows genres in a horizontal, horizontally centered RecyclerView added to the given container,
 * and hides the container when there is nothing to show. The recycler is created in code on the
 * first non-empty setGenres call. Later calls refill the one list the adapter holds and notify it.
 */
package nl.obvonix.gygapp.managers;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.adapters.GenreAdapter;
import nl.obvonix.gygapp.models.Genre;

public class GenreListView {

    private RecyclerView genreRecycler;
    private LinearLayout container;

    /**
     * Shared with GenreAdapter, so it is refilled in place rather than replaced.
     */
    private List<Genre> genres = new ArrayList<>();

    public GenreListView(LinearLayout container) {
        this.container = container;

        // The list is still empty here, so this call only hides the container.
        setGenres(genres);
    }

    public void setGenres(List<Genre> inputGenres) {
        // Hiding keeps the previous genres in the list; a later non-empty call replaces them.
        if(inputGenres == null || inputGenres.isEmpty()) {
            container.setVisibility(View.GONE);

            return;
        }

        if(genreRecycler == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The recycler wraps its content and is centered in the container, so a short row of
            // genres sits in the middle.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            genreRecycler = new RecyclerView(container.getContext());
            genreRecycler.setLayoutParams(layoutParams);
            genreRecycler.setLayoutManager(layoutManager);
            genreRecycler.setAdapter(new GenreAdapter(genres, true));
            genreRecycler.setNestedScrollingEnabled(false);

            container.addView(genreRecycler);
        }

        // Clear then addAll: passing this class's own list back in would empty it.
        genres.clear();
        genres.addAll(inputGenres);
        // The adapter was set when the recycler was created, so it is non-null here.
        genreRecycler.getAdapter().notifyDataSetChanged();

        container.setVisibility(View.VISIBLE);
    }
}

package nl.obvonix.gygapp.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Lists all genres, each in its own colour with a like checkbox. Toggling one saves the favourite,
 * shows a toast, offers the genres notification on a like and syncs the favourites.
 */
public class ActivityEditGenre extends AppCompatActivity
{
    Toolbar mToolbar;
    TextView mToolbarTitle;
    RecyclerView mRecyclerView;

    private GenreLikeAdapter genreAdapter;

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_genre);

        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mRecyclerView = findViewById(R.id.recyclerView);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupGenreList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(CharSequence title)
    {
        mToolbarTitle.setText(title);

        super.setTitle(title);
    }

    public void setupGenreList()
    {
        setTitle(R.string.edit_genres_title);

        if (genreAdapter == null)
            genreAdapter = new GenreLikeAdapter(Genre.getAll());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(genreAdapter);
    }

    private void onGenreLikeChanged(Genre genre, boolean checked)
    {
        genre.setFavorite(checked);
        genre.update();

        String toastMessage;
        if (genre.isFavorite())
        {
            toastMessage = getString(R.string.toast_liked_name, genre.getName());
            new NotificationManager2(this).showNotificationIfDue(NotificationManager2.NotificationType.GENRES);
        }
        else {
            toastMessage = getString(R.string.toast_unliked_name, genre.getName());
        }
        AppUtils.showToast(this, toastMessage);
        MyApp.getDataManager().syncFavorites(true, null);
    }

    /**
     * One checkbox row per genre. The listener is cleared while a row is bound, so setting the
     * checkbox from the model saves nothing.
     */
    private class GenreLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private final List<Genre> genres;

        GenreLikeAdapter(List<Genre> genres)
        {
            this.genres = genres;
        }

        @Override
        public int getItemCount()
        {
            return genres.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            final Genre genre = genres.get(position);
            CheckBox checkBox = (CheckBox) holder.itemView;

            checkBox.setOnCheckedChangeListener(null);
            checkBox.setText(genre.getName());
            checkBox.setBackgroundColor(Color.parseColor(genre.getColorHex()));
            checkBox.setChecked(genre.isFavorite());
            checkBox.setOnCheckedChangeListener((button, checked) -> onGenreLikeChanged(genre, checked));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_like, parent, false)) {};
        }
    }
}

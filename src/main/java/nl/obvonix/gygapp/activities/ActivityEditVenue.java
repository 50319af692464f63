/*
 * Runs the screen for editing the liked venues. onCreate inflates the layout, binds the views,
 * installs the toolbar as action bar with an up arrow and no built-in title, then fills the list
 * with every venue. setTitle writes into the toolbar's own text view. The up arrow and the back
 * key both close the screen with the same back animation.
 */
package nl.obvonix.gygapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.VenueAdapter;
import nl.obvonix.gygapp.models.Venue;

/**
 * Lists all venues with a like checkbox each. The rows save the like, show the toast, offer the
 * venue notification and sync the favourites themselves (ViewHolderVenue).
 */
public class ActivityEditVenue extends AppCompatActivity
{
    @BindView(R.id.toolbar_detail) Toolbar mToolbar;
    @BindView(R.id.toolbar_detail_title) TextView mToolbarTitle;
    @BindView(R.id.text_edit_description) TextView mTextDescription;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;

    private VenueAdapter venueAdapter;

    @Override
    public void onBackPressed()
    {
        finish();
        // This is called after finish so that it replaces the default exit transition with the
        // back animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_venue);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. Until then the bound fields are null, and setSupportActionBar would receive
        // null.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because setTitle puts the text into mToolbarTitle.
            // Showing both would display the title twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupVenueList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow goes through onBackPressed so that it gets the same finish and
                // animation as the back key.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // mToolbarTitle is null until ButterKnife.bind has run, so no title may be set before
        // that.
        mToolbarTitle.setText(title);

        super.setTitle(title);
    }

    public void setupVenueList()
    {
        // Activity.setTitle(int) resolves the string and passes it to the setTitle(CharSequence)
        // override above.
        setTitle(R.string.edit_venues_title);

        // The adapter is created only once, so a repeated call reuses it instead of reading the
        // venues again.
        if (venueAdapter == null)
            venueAdapter = new VenueAdapter(Venue.getAll(), true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(venueAdapter);
    }
}

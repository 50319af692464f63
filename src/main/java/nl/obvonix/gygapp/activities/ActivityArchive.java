/*
 * Screen listing expired ticket codes. onCreate inflates the layout, binds the views through
 * ButterKnife and configures the toolbar with an up arrow and no built-in title. onResume rebuilds
 * the list from TicketCode.getExpiredTicketCodes each time the screen comes to the foreground. As
 * an EventClickListener, a click opens ActivityTicket with the event id, using a shared-element
 * transition when both views are supplied. The back button and the up arrow both close the screen
 * with a slide animation.
 */
package nl.obvonix.gygapp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.TicketCodeDetailAdapter;
import nl.obvonix.gygapp.api.EventClickListener;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketCodeDetail;

public class ActivityArchive extends AppCompatActivity implements EventClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.list_ticket_detail)
    RecyclerView mRecyclerView;

    @Override
    public void onEventClicked(Event event, ImageView eventHeader, View eventTitle) {
        Intent ticketDetailIntent = new Intent(this, ActivityTicket.class);
        ticketDetailIntent.putExtra("event_id", event.getId());

        // The transition needs both views. If either is null, the ticket screen opens with the
        // default animation instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && eventHeader != null && eventTitle != null) {
            Pair<View, String> pair1 = Pair.create((View) eventHeader, getString(R.string.transition_event_header));
            Pair<View, String> pair2 = Pair.create(eventTitle, getString(R.string.transition_event_title));
            startActivity(ticketDetailIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityArchive.this, pair1, pair2).toBundle() );
        } else {
            startActivity( ticketDetailIntent );
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish directly to replace this screen's default
        // exit animation with the slide.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate( Bundle bundle ) {
        super.onCreate( bundle );
        setContentView(R.layout.activity_archive);
        // Must come after setContentView so the views exist. Binding fills mToolbar, mToolbarTitle
        // and mRecyclerView through ActivityArchive_ViewBinding.
        ButterKnife.bind( this );

        // add toolbar
        setSupportActionBar( mToolbar );

        // configure the action bar each time this activity is created
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The title is set only when an action bar exists. It reaches the screen through the
            // overridden setTitle below, because the built-in title is hidden.
            setTitle(R.string.archive_title);
        }

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home: {
                // The toolbar's up arrow behaves exactly like the back button, including the slide
                // animation.
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setup RecyclerView with adapter
        List<TicketCodeDetail> ticketCodeDetails = TicketCodeDetail.getTicketCodeDetails( TicketCode.getExpiredTicketCodes() );
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setAdapter( new TicketCodeDetailAdapter(ticketCodeDetails) );

    }

    @Override
    public void setTitle( CharSequence title ) {
        // mToolbarTitle is only set after ButterKnife.bind, so calling this before bind in
        // onCreate would throw a NullPointerException.
        mToolbarTitle.setText( title );
        super.setTitle( title );
    }

}

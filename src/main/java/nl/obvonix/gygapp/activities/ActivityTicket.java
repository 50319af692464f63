package nl.obvonix.gygapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.TicketCodeAdapter;
import nl.obvonix.gygapp.api.TicketCodeListener;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.enums.EnumSectionTicketDetails;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;

/**
 * Shows the ticket codes of one event. A code opens enlarged in ActivityImage to be scanned at the
 * door.
 */
public class ActivityTicket extends AppCompatActivity implements TicketCodeListener {

    private static final int REQUEST_SCAN = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Event event;
    private List<TicketCode> ticketCodes = new ArrayList<>();

    /**
     * The event's codes, also for an event that has ended (opened from the archive). They are read
     * from the TicketCode table alone, so that each keeps its own id.
     */
    private void loadTicketCodes() {
        ticketCodes.clear();
        for (TicketCode ticketCode : TicketCode.getAll()) {
            if (ticketCode.getTicket() != null && ticketCode.getTicket().getEventId() == event.getId()) {
                ticketCodes.add(ticketCode);
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Acts on the section a ticket details deeplink names. Check-in and details use the code of the
     * deeplink's ticket, or the first code.
     */
    private void handleDeeplink() {
        Deeplink deeplink = getIntent().getParcelableExtra("parcelable_deeplink");
        if (deeplink == null || deeplink.getTicketDetailsSection() == null || ticketCodes.isEmpty()) {
            return;
        }

        int position = 0;
        for (int i = 0; i < ticketCodes.size(); i++) {
            if (ticketCodes.get(i).getTicketId() == deeplink.getTicketId()) {
                position = i;
                break;
            }
        }

        EnumSectionTicketDetails section = deeplink.getTicketDetailsSection();
        switch (section) {
            case CHECKIN:
                mRecyclerView.scrollToPosition(position);
                break;
            case DETAILS:
                Ticket ticket = ticketCodes.get(position).getTicket();
                if (ticket.getShortDescription() != null && !ticket.getShortDescription().equals("")) {
                    onTicketScanned(ticket);
                }
                break;
            case SHARE:
                startActivity(ManagerShare.createEventShareIntent(event, this));
                break;
            case LOCATION:
                // Navigation to the venue, as ActivityEvent opens it.
                try {
                    Uri uri = Uri.parse(String.format(Locale.getDefault(), "google.navigation:q=%s+%s&mode=b", event.getVenue().getAddress(), event.getVenue().getCity().getName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    DialogMessage.newInstanceFromRes(R.string.location_navigation_not_found).show(getSupportFragmentManager(), (String)null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scanned code has fewer uses left, so the list is read again.
        if (requestCode == REQUEST_SCAN && data != null && data.getBooleanExtra("ticket_scanned", false)) {
            loadTicketCodes();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        event = Event.get(getIntent().getIntExtra("event_id", 0));
        if (event == null) {
            finish();
            return;
        }
        setTitle(event.getTitle());

        mRecyclerView.setAdapter(new TicketCodeAdapter(ticketCodes));
        loadTicketCodes();

        // The deeplink is handled once, not again when the activity is recreated.
        if (bundle == null) {
            handleDeeplink();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTicketCodeImageReady(TicketCode ticketCode, ImageView imageView) {
        // The code may have come from the server with its image, which the sync leaves out. It is
        // stored so ActivityImage, which reads the code by id, shows that image.
        ticketCode.save();

        Intent intent = new Intent(this, ActivityImage.class);
        intent.putExtra("ticket_code_id", ticketCode.getId());

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, getString(R.string.transition_scan_image));
        startActivityForResult(intent, REQUEST_SCAN, options.toBundle());
    }

    /**
     * Shows the ticket's description.
     */
    @Override
    public void onTicketScanned(Ticket ticket) {
        DialogMessage.newInstanceFromTextWithTitle(ticket.getLongDescription(), ticket.getShortDescription()).show(getSupportFragmentManager(), (String)null);
    }

    @Override
    public void setTitle(CharSequence title) {
        mToolbarTitle.setText(title);
        super.setTitle(title);
    }

}

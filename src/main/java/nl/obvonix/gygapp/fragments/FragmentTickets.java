package nl.obvonix.gygapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityArchive;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.adapters.TicketCodeDetailAdapter;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketCodeDetail;

/**
 * This fragment shows the ticket-overview screen.
 */
public class FragmentTickets extends Fragment {

    @BindView(R.id.container_content) ScrollView mContainerContent;
    @BindView(R.id.container_empty) LinearLayout mContainerEmpty;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.button_Archived) LinearLayout mButtonArchived;
    @BindView(R.id.text_button_Home) TextView mTextButtonHome;

    /**
     * Set when there are no available tickets but expired ones exist. It makes the home button
     * open the archive instead of the home tab.
     */
    private boolean showingExpiredOnly = false;

    /**
     * The home button label as defined in the layout.
     */
    private CharSequence homeButtonText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);
        ButterKnife.bind(this, view);
        homeButtonText = mTextButtonHome.getText();

        // Set title for toolbar
        getActivity().setTitle(R.string.tab_Tickets_title);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get ticket-codes available and expired.
        List<TicketCode> availableTicketCodes = TicketCode.getAvailableTicketCodes();
        List<TicketCode> expiredTicketCodes = TicketCode.getExpiredTicketCodes();

        List<TicketCodeDetail> availableTicketCodeDetails =
                TicketCodeDetail.getTicketCodeDetails(availableTicketCodes);

        List<TicketCodeDetail> expiredTicketCodeDetails =
                TicketCodeDetail.getTicketCodeDetails(expiredTicketCodes);

        // Content is shown only with available tickets. The archive button appears there only if
        // expired tickets also exist.
        if (!availableTicketCodeDetails.isEmpty()) {
            // Setup data for content container.
            mContainerEmpty.setVisibility(View.GONE);
            mContainerContent.setVisibility(View.VISIBLE);

            // Specify an adapter
            TicketCodeDetailAdapter adapter = new TicketCodeDetailAdapter(availableTicketCodeDetails);
            mRecyclerView.setAdapter(adapter);

            // If an archive exists display a button.
            mButtonArchived.setVisibility(expiredTicketCodeDetails.isEmpty() ?
                    View.GONE : View.VISIBLE);
        } else {
            // Setup UI for empty data.
            mContainerEmpty.setVisibility(View.VISIBLE);
            mContainerContent.setVisibility(View.GONE);

            // With no tickets at all, the home button keeps its layout text and opens the home
            // tab.
            showingExpiredOnly = !expiredTicketCodeDetails.isEmpty();
            if (showingExpiredOnly) {
                // Setup for display archived button in content container.
                mTextButtonHome.setText(R.string.empty_Button_text_seeArchive);
            } else {
                mTextButtonHome.setText(homeButtonText);
            }
        }

        // When the activity was started with show_ticket_details, hand the
        // requested event to the hosting activity once and clear the extras.
        Bundle extras = getActivity().getIntent().getExtras();
        // getBoolean defaults to false, so the key must be present and true.
        if (extras != null && extras.containsKey("show_ticket_details")
                && extras.getBoolean("show_ticket_details")) {
            Event event = Event.get(extras.getInt("event_id"));

            // If no event is found the extras stay, and the next P0 tries again.
            if (event != null) {
                // The extras are removed before the callback, so one intent opens the event only
                // once.
                getActivity().getIntent().removeExtra("show_ticket");
                getActivity().getIntent().removeExtra("show_ticket_details");
                getActivity().getIntent().removeExtra("event_id");

                // Throws ClassCastException if the host does not implement
                // EventNavigationListener.
                EventNavigationListener activity = (EventNavigationListener)getActivity();
                activity.onEventTapped(event, null, null);
            }
        }
    }

    /**
     * Handle a click on the archive button.
     */
    @OnClick(R.id.button_Archived)
    public void onArchivedButtonClicked() {
        Intent intent = new Intent(getActivity(), ActivityArchive.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.stay_stopped);
    }

    /**
     * Handle a click on the home or archive button depending on the state of
     * the content container.
     */
    @OnClick(R.id.button_Home)
    public void onHomeButtonClicked() {
        // Check if we are currently showing the empty state and there is an
        // archive for this user that we can open.
        if (showingExpiredOnly) {
            onArchivedButtonClicked();
        } else {
            // Open the home tab.
            ActivityMain activity = (ActivityMain)getActivity();
            activity.showHomeFragment();
        }
    }
}

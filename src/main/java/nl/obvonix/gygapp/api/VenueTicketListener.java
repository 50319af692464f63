/*
 * Callbacks for busy and progress state, and for picking a venue or a ticket.
 */
package nl.obvonix.gygapp.api;

import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.Venue;

public interface VenueTicketListener {
    void setBusy(boolean isBusy);
    void hideProgress();
    void onVenueSelected(Venue venue);
    void onTicketSelected(Ticket ticket);
}

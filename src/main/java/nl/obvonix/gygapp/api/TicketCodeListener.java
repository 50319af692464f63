/*
 * Callbacks for when a ticket code image is ready in its view, and for a scanned ticket.
 */
package nl.obvonix.gygapp.api;

import android.widget.ImageView;

import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;

public interface TicketCodeListener {
    void onTicketCodeImageReady(TicketCode ticketCode, ImageView imageView);
    void onTicketScanned(Ticket ticket);
}

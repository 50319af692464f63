package nl.obvonix.gygapp.models;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * Either field stays null when absent; check both before use.
 */
public class Error {

    @a
    @c_2("error")
    private ErrorTicketScan errorTicketScan;

    @a
    @c_2("ticket_scan")
    private TicketScan ticketScan;

    public ErrorTicketScan getErrorTicketScan() {
        return this.errorTicketScan;
    }

    public TicketScan getTicketScan() {
        return this.ticketScan;
    }
}

/*
 * Holds a JSON error response that Gson fills: the error details under the key error, and the
 * related ticket scan under ticket_scan.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @Expose
    @SerializedName("error")
    private ErrorTicketScan errorTicketScan;

    @Expose
    @SerializedName("ticket_scan")
    private TicketScan ticketScan;

    public ErrorTicketScan getErrorTicketScan() {
        return this.errorTicketScan;
    }

    public TicketScan getTicketScan() {
        return this.ticketScan;
    }
}

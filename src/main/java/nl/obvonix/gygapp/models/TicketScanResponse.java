/*
 * Gson target that holds a list of ticket scans and a list of errors read from the same JSON
 * object.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketScanResponse {

    /**
     * Both lists start empty, so a body without the key leaves an empty list rather than null.
     */
    @Expose @SerializedName("ticket_scans") private List<TicketScan> ticketScans = new ArrayList<TicketScan>();
    @Expose @SerializedName("errors") private List<Error> errors = new ArrayList<Error>();

    public List<Error> getErrors() {
        return errors;
    }

    public List<TicketScan> getTicketScans() {
        return ticketScans;
    }
}

package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a failed call: the status and error of ServerResponse, plus the ticket scan that
 * a rejected scan upload names.
 */
public class ErrorResponse {
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("ticket_scan")
    private TicketScan ticketScan;

    public ErrorResponse() {
    }

    public ErrorResponse(int status, String error) {
        this.status = status;
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public TicketScan getTicketScan() {
        return ticketScan;
    }

    @Override
    public String toString() {
        return "Status: " + status + "; Error: " + error + "; TicketScan: " + ticketScan;
    }
}

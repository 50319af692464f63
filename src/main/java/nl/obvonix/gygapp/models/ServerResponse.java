/*
 * Single Gson target for the server's replies. Each field is read from its own JSON key, and only
 * the keys present in a reply are filled, so most fields are absent in any one response. The
 * fields have getters only and are set by Gson through reflection.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Gson helper class
 */
public class ServerResponse {
    /**
     * status stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * events, issuers, qredits and ticketScans start as empty lists, so a missing key reads as
     * empty. products, eventIds, ticketIds and qreditTransactions have no initializer and stay
     * null when absent.
     */
    @Expose
    @SerializedName("events")
    private List<Event> events = new ArrayList<>();
    @Expose
    @SerializedName("issuers")
    private List<Issuer> issuers = new ArrayList<>();
    @Expose
    @SerializedName("purchase")
    private Purchase purchase;
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("qredits")
    private List<Qredit> qredits = new ArrayList<>();
    @Expose
    @SerializedName("products")
    private List<Product> products;
    @Expose
    @SerializedName("promo_code")
    private PromoCode promoCode;
    /**
     * error is null unless the reply carries an error key.
     */
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * event_ids carries bare ids, separate from the full events list.
     */
    @Expose
    @SerializedName("event_ids")
    private List<Integer> eventIds;
    @Expose
    @SerializedName("ticket_scans")
    private List<TicketScan> ticketScans = new ArrayList<>();

    @Expose
    @SerializedName("ticket_code")
    private TicketCode ticketCode;

    @Expose
    @SerializedName("ticket_ids")
    private List<Integer> ticketIds;

    @Expose
    @SerializedName("qredit_transactions")
    private List<QreditTransaction> qreditTransactions;

    /**
     * qredit_transaction is a single object under a key separate from the plural
     * qredit_transactions list.
     */
    @Expose
    @SerializedName("qredit_transaction")
    private QreditTransaction qreditTransaction;

    public int getStatus() {
        return status;
    }

    public List<Event> getEvents() {
        return events;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public Payment getPayment() {
        return payment;
    }

    public List<Issuer> getIssuers() {
        return issuers;
    }

    public List<Qredit> getQredits() {
        return qredits;
    }

    public List<Product> getProducts() {
        return products;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public String getError() {
        return error;
    }

    public List<Integer> getEventIds() {
        return eventIds;
    }

    public List<TicketScan> getTicketScans() {
        return ticketScans;
    }

    public TicketCode getTicketCode() {
        return ticketCode;
    }

    public List<Integer> getTicketIds() {
        return ticketIds;
    }

    public List<QreditTransaction> getQreditTransactions() {
        return qreditTransactions;
    }

    public QreditTransaction getQreditTransaction() {
        return qreditTransaction;
    }
}

/*
 * Holds one purchase as received in JSON and as stored through Purchase_Adapter. Gson fills the
 * fields from snake_case keys, including nested ticket, ticket code, payment and qredit type
 * objects alongside their numeric ids. Purchase_Adapter stores the scalar fields plus the ids of
 * the nested ticket, ticket code and payment. Money is kept in whole cents and is divided by 100
 * only in getRevenue and getTotalPrice.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Purchase extends BaseModel {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("ticket_id")
    private int ticketId;

    @Expose
    @SerializedName("ticket_code_id")
    private int ticketCodeId;

    @Expose
    @SerializedName("payment_id")
    private int paymentId;

    /**
     * qreditTypeId and qreditType have no column in Purchase_Adapter's creation query, so a
     * Purchase loaded from the database keeps them at 0 or null.
     */
    @Expose
    @SerializedName("qredit_type_id")
    private int qreditTypeId;

    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("fee_in_cents")
    private int feeInCents;

    @Expose
    @SerializedName("purchased_at")
    private String purchasedAt;

    @Expose
    @SerializedName("fee_tax_in_cents")
    private int feeTaxInCents;

    /**
     * Kept apart from ticketId: ticketId comes from the ticket_id JSON key, and this field from
     * the nested ticket object. The adapter writes this object's own id to the ticket_id column.
     */
    @Expose
    @SerializedName("ticket")
    private Ticket ticket;

    @Expose
    @SerializedName("ticket_code")
    private TicketCode ticketCode;

    @Expose
    @SerializedName("payment")
    private Payment payment;

    /**
     * Not stored by Purchase_Adapter, so it reads back as 0 after a load from the database.
     */
    @Expose
    @SerializedName("discount_in_cents")
    private int discountInCents;

    @Expose
    @SerializedName("qredit_type")
    private QreditType qreditType;

    public static Purchase get(int id) {
        return (Purchase) n.c().c(Purchase.class).p(Purchase_Table.id.l(id)).h();
    }

    public static List<Purchase> getAll() {
        return n.c().c(Purchase.class).o().f();
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscountInCents() {
        return discountInCents;
    }

    public int getFeeInCents() {
        return feeInCents;
    }

    public int getFeeTaxInCents() {
        return feeTaxInCents;
    }

    public int getId() {
        return id;
    }

    public Payment getPayment() {
        return payment;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getPurchasedAt() {
        return purchasedAt;
    }

    public QreditType getQreditType() {
        return qreditType;
    }

    public int getQreditTypeId() {
        return qreditTypeId;
    }

    /**
     * Fee minus fee tax, each divided by 100 as doubles: feeInCents 250 and feeTaxInCents 50 give
     * 2.5 - 0.5 = 2.0.
     */
    public double getRevenue(){
        return ((double) feeInCents / (double)100) - ((double) feeTaxInCents / (double)100);
    }

    public Ticket getTicket() {
        return ticket;
    }

    public TicketCode getTicketCode() {
        return ticketCode;
    }

    public int getTicketCodeId() {
        return ticketCodeId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public double getTotalPrice() {
        // Requires ticket to be set, otherwise NullPointerException. The result is ticket price
        // times amount plus fee: price 1500, amount 2 and fee 100 give 15.0 * 2 + 1.0 = 31.0.
        // discountInCents and feeTaxInCents do not enter it.
        return (double) ticket.getPriceInCents() / (double)100 * (double)amount + (double) feeInCents / (double)100;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDiscountInCents(int discountInCents) {
        this.discountInCents = discountInCents;
    }

    public void setFeeInCents(int feeInCents) {
        this.feeInCents = feeInCents;
    }

    public void setFeeTaxInCents(int feeTaxInCents) {
        this.feeTaxInCents = feeTaxInCents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setPurchasedAt(String purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public void setQreditType(QreditType qreditType) {
        this.qreditType = qreditType;
    }

    public void setQreditTypeId(int qreditTypeId) {
        this.qreditTypeId = qreditTypeId;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void setTicketCode(TicketCode ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketCodeId(int ticketCodeId) {
        this.ticketCodeId = ticketCodeId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String toString() {
        return this.id + " - " + this.purchasedAt;
    }
}

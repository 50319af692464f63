/*
 * Holds one QreditDiscount record that Gson reads from JSON: two ids, a qredit type id, two
 * limits, an offset and a priority, each with a plain getter and setter. Unlike Qredit it does not
 * extend BaseModel. The only non-trivial member is getQreditType, which passes qreditTypeId to
 * QreditType_Table.id.l in the n.c() chain, casts the result to QreditType and keeps it in the
 * qreditType field.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QreditDiscount {

    @Expose
    @SerializedName("qredit_discount_id")
    private int qreditDiscountId;

    @Expose
    @SerializedName("ticket_id")
    private int ticketId;

    @Expose
    @SerializedName("qredit_type_id")
    private int qreditTypeId;

    @Expose
    @SerializedName("ticket_limit")
    private int ticketLimit;

    @Expose
    @SerializedName("qredit_limit")
    private int qreditLimit;

    @Expose
    @SerializedName("ticket_offset")
    private int ticketOffset;

    @Expose
    @SerializedName("priority")
    private int priority;

    private QreditType qreditType;

    /**
     * @return The priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return The qreditDiscountId
     */
    public int getQreditDiscountId() {
        return qreditDiscountId;
    }

    /**
     * @return The qreditLimit
     */
    public int getQreditLimit() {
        return qreditLimit;
    }

    public QreditType getQreditType() {
        // The chain runs only while the field is null. After one non-null result, later calls
        // return the cached object even if setQreditTypeId has since changed the id. A null result
        // is not remembered, so the chain runs again on each call until it returns something.
        if (qreditType == null) {
            qreditType = (QreditType) n.c().c(QreditType.class).p(QreditType_Table.id.l(qreditTypeId)).h();
        }
        return qreditType;
    }

    /**
     * @return The qreditTypeId
     */
    public int getQreditTypeId() {
        return qreditTypeId;
    }

    /**
     * @return The ticketId
     */
    public int getTicketId() {
        return ticketId;
    }

    /**
     * @return The ticketLimit
     */
    public int getTicketLimit() {
        return ticketLimit;
    }

    /**
     * @return The ticketOffset
     */
    public int getTicketOffset() {
        return ticketOffset;
    }

    /**
     * @param priority The Priority
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @param qreditDiscountId The qredit_discount_id
     */
    public void setQreditDiscountId(int qreditDiscountId) {
        this.qreditDiscountId = qreditDiscountId;
    }

    /**
     * @param qreditLimit The qredit_limit
     */
    public void setQreditLimit(int qreditLimit) {
        this.qreditLimit = qreditLimit;
    }

    /**
     * @param qreditTypeId The qredit_type_id
     */
    public void setQreditTypeId(int qreditTypeId) {
        this.qreditTypeId = qreditTypeId;
    }

    /**
     * @param ticketId The ticket_id
     */
    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * @param ticketLimit The ticket_limit
     */
    public void setTicketLimit(int ticketLimit) {
        this.ticketLimit = ticketLimit;
    }

    /**
     * @param ticketOffset The ticket_offset
     */
    public void setTicketOffset(int ticketOffset) {
        this.ticketOffset = ticketOffset;
    }

    @Override
    public String toString() {
        // The text covers ticketId, qreditDiscountId, qreditTypeId, qreditLimit, ticketLimit and
        // priority. ticketOffset and the cached qreditType are left out.
        return "TicketId: " + ticketId +
                "; QreditDiscountId: " + qreditDiscountId +
                "; QreditTypeId: " + qreditTypeId +
                "; QreditLimit: " + qreditLimit +
                "; TicketLimit: " + ticketLimit +
                "; Priority: " + priority;
    }
}

/*
 * A scan record that Gson reads from JSON and that TicketScan_Adapter stores in the TicketScan
 * table; each exposed field maps to the snake_case key named in its annotation. It carries the
 * ticket code id as a plain number and can also carry the nested ticket code object.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class TicketScan extends BaseModel {

    @Expose @SerializedName("amount") private int    amount;
    /**
     * Kept as the text that was received; nothing here parses it into a date.
     */
    @Expose @SerializedName("scanned_at") private String scannedAt;
    /**
     * Separate from ticketCode: the adapter stores this value in the ticketCodeId column and the
     * nested object's id in ticketCode_id, and nothing here keeps the two equal.
     */
    @Expose @SerializedName("ticket_code_id") private int    ticketCodeId;
    @Expose @SerializedName("user_id") private int    userId;
    @Expose @SerializedName("id") private int    id;
    @Expose @SerializedName("deleted") private boolean deleted;
    /**
     * When this is set, binding a scan in the adapter first calls save on this object and then
     * writes its id.
     */
    @Expose @SerializedName("ticket_code") private TicketCode ticketCode;
    /**
     * Has no column in TicketScan_Adapter, so it is neither written to nor read from the table.
     */
    @Expose @SerializedName("timestamp") private long timestamp;

    /**
     * 
     * @return
     *     The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The scannedAt
     */
    public String getScannedAt() {
        return scannedAt;
    }

    /**
     * 
     * @return
     *     The ticketCode
     */
    public TicketCode getTicketCode() {
        return ticketCode;
    }

    /**
     * 
     * @return
     *     The ticketCodeId
     */
    public int getTicketCodeId() {
        return ticketCodeId;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * 
     * @return
     *     The deleted
     */
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 
     * @param deleted
     *     The deleted
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @param scannedAt
     *     The scannedAt
     */
    public void setScannedAt(String scannedAt) {
        this.scannedAt = scannedAt;
    }

    /**
     * 
     * @param ticketCode
     *     The ticketCode
     */
    public void setTicketCode(TicketCode ticketCode) {
        this.ticketCode = ticketCode;
    }

    /**
     * 
     * @param ticketCodeId
     *     The ticketCodeId
     */
    public void setTicketCodeId(int ticketCodeId) {
        this.ticketCodeId = ticketCodeId;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Leaves out the ticket code, user and deleted fields.
        return "ID: " + id + "; Amount: " + amount + "; ScannedAt: " + scannedAt;
    }
}

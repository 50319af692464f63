/*
 * Holds one QreditTransaction record as Gson reads it from JSON, including nested QreditType,
 * PromoCode and QreditTransactionType objects, and extends DBFlow's BaseModel. Most members are
 * plain accessors. getQreditType falls back to the n.c() chain with qreditTypeId when no
 * qreditType object is present and caches what the chain returns. The record carries both numeric
 * ids and nested objects, and nothing here keeps the two in step.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class QreditTransaction extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("qredit_transaction_type_id")
    private int qreditTransactionTypeId;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("purchase_id")
    private int purchaseId;

    /**
     * Kept as the raw JSON string; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("qredit_type_id")
    private int qreditTypeId;

    /**
     * May arrive already filled from the "qredit_type" JSON key, in which case getQreditType
     * returns it without any lookup.
     */
    @Expose
    @SerializedName("qredit_type")
    private QreditType qreditType;

    @Expose
    @SerializedName("promo_code")
    private PromoCode promoCode;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * Unlike qreditType, this nested object has no fallback. getType returns whatever JSON or
     * setType put here, possibly null, and qreditTransactionTypeId is never used to resolve it.
     */
    @Expose
    @SerializedName("type")
    private QreditTransactionType type;

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @return The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    /**
     * @return The purchaseId
     */
    public int getPurchaseId() {
        return purchaseId;
    }

    /**
     * @return The qreditTransactionTypeId
     */
    public int getQreditTransactionTypeId() {
        return qreditTransactionTypeId;
    }

    public QreditType getQreditType() {
        // Only a null field runs the lookup. If the lookup also returns null, the field stays null
        // and the lookup runs again on the next call.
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
     * @return The type
     */
    public QreditTransactionType getType() {
        return type;
    }

    /**
     * @return The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param displayName The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPromoCode(PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * @param purchaseId The purchase_id
     */
    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * @param qreditTransactionTypeId The qredit_transaction_type_id
     */
    public void setQreditTransactionTypeId(int qreditTransactionTypeId) {
        this.qreditTransactionTypeId = qreditTransactionTypeId;
    }

    /**
     * Replaces both a JSON-supplied value and any cached lookup result. Passing null makes the
     * next getQreditType call run the lookup again.
     */
    public void setQreditType(QreditType qreditType) {
        this.qreditType = qreditType;
    }

    /**
     * @param qreditTypeId The qredit_type_id
     */
    public void setQreditTypeId(int qreditTypeId) {
        this.qreditTypeId = qreditTypeId;
    }

    /**
     * @param type The type
     */
    public void setType(QreditTransactionType type) {
        this.type = type;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}

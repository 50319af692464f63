package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.u.c_2;
import com.raizlabs.android.dbflow.structure.b_2;

/**
 * The transaction type is held twice, as qreditTransactionTypeId and as type.
 * setQreditTransactionTypeId and setType are independent, and neither updates the other.
 */
public class QreditTransaction extends b_2 {

    @com.google.gson.u.a
    @c_2("id")
    private int id;

    @com.google.gson.u.a
    @c_2("qredit_transaction_type_id")
    private int qreditTransactionTypeId;

    @com.google.gson.u.a
    @c_2("user_id")
    private int userId;

    @com.google.gson.u.a
    @c_2("amount")
    private int amount;

    @com.google.gson.u.a
    @c_2("purchase_id")
    private int purchaseId;

    /**
     * Kept as the raw string. Nothing in this class parses it, so callers must handle its format
     * and a null value.
     */
    @com.google.gson.u.a
    @c_2("created_at")
    private String createdAt;

    @com.google.gson.u.a
    @c_2("qredit_type_id")
    private int qreditTypeId;

    /**
     * qreditType and qreditTypeId are separate fields. When qreditType is set, getQreditType
     * returns it without checking it against qreditTypeId.
     */
    @com.google.gson.u.a
    @c_2("qredit_type")
    private QreditType qreditType;

    @com.google.gson.u.a
    @c_2("promo_code")
    private PromoCode promoCode;

    @com.google.gson.u.a
    @c_2("display_name")
    private String displayName;

    @com.google.gson.u.a
    @c_2("type")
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

    /**
     * promoCode, displayName and type are returned as held, with no lookup. Each is null if it was
     * never set.
     */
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
        // The lookup by qreditTypeId runs only while qreditType is null. A found value is stored,
        // so later calls skip the lookup unless it yielded null. Setting qreditTypeId afterwards
        // does not refresh it.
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

/*
 * Holds a Qredit record whose annotated fields Gson fills from JSON and which DBFlow's BaseModel
 * persists. Plain getters and setters expose the ints. getType and the static getTMobileQredit
 * both go through the n.c() chain with a Qredit_Table or QreditType_Table property, and getType
 * keeps its result in the type field for later calls.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Qredit extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("qredit_type_id")
    private int qreditTypeId;

    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("type")
    private QreditType type;

    /**
     * Static and stateless: it passes the fixed value 2 to Qredit_Table.qreditTypeId.l and casts
     * what the chain's h() returns to Qredit.
     */
    public static Qredit getTMobileQredit() {
        return (Qredit) n.c().c(Qredit.class).p(Qredit_Table.qreditTypeId.l(2)).h();
    }

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The qreditTypeId
     */
    public int getQreditTypeId() {
        return qreditTypeId;
    }

    public QreditType getType() {
        // The chain runs only while type is null, so a value set by setType or read from JSON
        // comes back as is. A null result leaves the field null and the chain runs again on the
        // next call. setQreditTypeId does not clear a cached type.
        if (type == null) {
            type = (QreditType) n.c().c(QreditType.class).p(QreditType_Table.id.l(qreditTypeId)).h();
        }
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
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param qreditTypeId The qredit_type_id
     */
    public void setQreditTypeId(int qreditTypeId) {
        this.qreditTypeId = qreditTypeId;
    }

    public void setType(QreditType type) {
        this.type = type;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Reads the type field directly rather than calling getType, so printing runs no lookup
        // and shows null when nothing is cached.
        return "Id: " + id +
                "; UserId: " + userId +
                "; QreditTypeId: " + qreditTypeId +
                "; Amount: " + amount +
                "; QreditType: " + type;
    }
}

/*
 * Holds one sub-code record: its id, code text, total amount and scanned count. Gson fills it from
 * JSON through the Expose and SerializedName annotations, and it is stored through the DBFlow base
 * model.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class TicketSubCode extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("scanned")
    private int scanned;


    public int getAmount() {
        return amount;
    }

    /**
     * Worked out as amount minus scanned, with no lower bound. An amount of 5 with 2 scanned gives
     * 3, while 7 scanned gives -2.
     */
    public int getAvailable() {
        return getAmount() - getScanned();
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int getScanned() {
        return scanned;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScanned(int scanned) {
        this.scanned = scanned;
    }

    /**
     * Returns only the code text, and null when no code is set.
     */
    @Override
    public String toString() {
        return this.code;
    }
}

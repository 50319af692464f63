package nl.obvonix.gygapp.models;

import com.google.gson.u.c_2;
import com.raizlabs.android.dbflow.structure.b_2;

/**
 * A code with a total amount and a count already scanned. id is the table's primary key and is set
 * on the model, never generated.
 */
public class TicketSubCode extends b_2 {

    @com.google.gson.u.a
    @c_2("id")
    private int id;
    @com.google.gson.u.a
    @c_2("amount")
    private int amount;
    @com.google.gson.u.a
    @c_2("code")
    private String code;
    @com.google.gson.u.a
    @c_2("scanned")
    private int scanned;


    public int getAmount() {
        return amount;
    }

    /**
     * Remaining uses: amount 5 and scanned 2 gives 3. The result goes negative if scanned exceeds
     * amount.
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
     * Returns null when no code is set.
     */
    @Override
    public String toString() {
        return this.code;
    }
}

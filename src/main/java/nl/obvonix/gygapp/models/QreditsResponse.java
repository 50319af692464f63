/*
 * Gson holder for a qredits payload, made of a qredit list, a qredit_discounts list and a
 * timestamp, each read from its JSON key. The lists start empty, so a missing key leaves an empty
 * list rather than null, while a missing timestamp stays 0.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QreditsResponse {
    @Expose
    @SerializedName("qredits")
    private List<Qredit> qredits = new ArrayList<>();
    @Expose
    @SerializedName("qredit_discounts")
    private List<QreditDiscount> qreditDiscounts = new ArrayList<>();
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    public List<Qredit> getQredits() {
        return qredits;
    }

    public void setQredits(List<Qredit> qredits) {
        this.qredits = qredits;
    }

    public List<QreditDiscount> getQreditDiscounts() {
        return qreditDiscounts;
    }

    public void setQreditDiscounts(List<QreditDiscount> qreditDiscounts) {
        this.qreditDiscounts = qreditDiscounts;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}

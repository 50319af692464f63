/*
 * Holds a payment as read from or written to JSON with Gson. Each field is tied to its key by
 * @SerializedName and marked @Expose, so it is kept when Gson is set to skip unexposed fields. The
 * fields cover the amount with discount, the discount and fee in cents, the payment method both as
 * a nested PaymentMethod object and as an id, an external reference and URL, the status and the
 * user id. toString gives a short label made of the id and the status.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Payment extends BaseModel {

    @SerializedName("amount_with_discount")
    @Expose
    private int amountWithDiscount;
    @SerializedName("discount_in_cents")
    @Expose
    private int discountInCents;
    @SerializedName("fee_in_cents")
    @Expose
    private int feeInCents;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The nested object and paymentMethodId come from separate keys, so nothing here keeps them in
     * step.
     */
    @SerializedName("payment_method")
    @Expose
    private PaymentMethod paymentMethod;
    @SerializedName("payment_method_id")
    @Expose
    private int paymentMethodId;
    @SerializedName("external_reference")
    @Expose
    private String externalReference;
    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    @SerializedName("qredit_type_id")
    @Expose
    private int qreditTypeId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Filled from the JSON key "status_name", so the field name and the key differ; the getter and
     * setter follow the field name, and the key must stay as it is.
     */
    @SerializedName("status_name")
    @Expose
    private String statusReason;
    @SerializedName("user_id")
    @Expose
    private int userId;



    public String getExternalReference() {
        return externalReference;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public int getId() {
        return id;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusReason() { return statusReason; }

    public int getUserId() {
        return userId;
    }

    public void setExternalReference(String externalReference) { this.externalReference = externalReference; }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusReason(String statusReason) { this.statusReason = statusReason; }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // For id 12 and status "paid" this yields "12 - paid"; a null status prints as "null".
        return id + " - " + status;
    }
}

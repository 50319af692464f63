package nl.obvonix.gygapp.models;

import com.google.gson.u.c_2;
import com.raizlabs.android.dbflow.structure.b_2;

/**
 * Payment as mapped from JSON. Each field carries the JSON key it is read from and written to.
 */
public class Payment extends b_2 {

    /**
     * Amounts in cents are ints, so anything above 2,147,483,647 cents does not fit.
     */
    @c_2("amount_with_discount")
    @com.google.gson.u.a
    private int amountWithDiscount;
    @c_2("discount_in_cents")
    @com.google.gson.u.a
    private int discountInCents;
    @c_2("fee_in_cents")
    @com.google.gson.u.a
    private int feeInCents;
    @c_2("id")
    @com.google.gson.u.a
    private int id;
    @c_2("payment_method")
    @com.google.gson.u.a
    private PaymentMethod paymentMethod;
    @c_2("payment_method_id")
    @com.google.gson.u.a
    private int paymentMethodId;
    @c_2("external_reference")
    @com.google.gson.u.a
    private String externalReference;
    @c_2("external_url")
    @com.google.gson.u.a
    private String externalUrl;
    @c_2("qredit_type_id")
    @com.google.gson.u.a
    private int qreditTypeId;
    @c_2("status")
    @com.google.gson.u.a
    private String status;
    /**
     * The JSON key is "status_name" even though the field is statusReason. Renaming the field
     * leaves the key unchanged.
     */
    @c_2("status_name")
    @com.google.gson.u.a
    private String statusReason;
    @c_2("user_id")
    @com.google.gson.u.a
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

    /**
     * Shows only the id and status, e.g. "12 - paid". A null status prints as "null".
     */
    @Override
    public String toString() {
        return id + " - " + status;
    }
}

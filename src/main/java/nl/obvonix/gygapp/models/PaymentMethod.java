/*
 * Holds one payment method, as read from a JSON payload and stored in a local database table, and
 * offers static lookups over that table. Gson reads the snake_case keys into the fields through
 * @SerializedName. PaymentMethod_Adapter copies the same fields to and from table rows, and
 * PaymentMethod_Table supplies the column properties that the queries here are built from.
 * getLastSelected chains the other lookups to pick a default choice, and save branches on whether
 * a row with this id already exists.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Locale;

import nl.obvonix.gygapp.utils.AppUtils;

public class PaymentMethod extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("enabled")
    private int enabled;

    @Expose
    @SerializedName("social_required")
    private int socialRequired;

    @Expose
    @SerializedName("ticket_limit")
    private int ticketLimit;

    @Expose
    @SerializedName("amount_in_cents_limit")
    private int amountInCentsLimit;

    @Expose
    @SerializedName("order")
    private int order;

    @Expose
    @SerializedName("distribution")
    private int distribution;

    @Expose
    @SerializedName("image_id")
    private int imageId;

    private Image image;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    private boolean isLastSelected;

    public PaymentMethod() {
    }

    /**
     * Sets only type; every numeric field stays 0 and both booleans stay false until they are set.
     */
    public PaymentMethod(String type) {
        setType(type);
    }

    /**
     * The result depends on the stored enabled and order values: the query pairs the enabled
     * column with 1, then applies the order column with true, and no filtering happens in Java.
     */
    public static List<PaymentMethod> getAll() {
        r<PaymentMethod> values = n.c().c(PaymentMethod.class).p(PaymentMethod_Table.enabled.l(1));
        values.p(PaymentMethod_Table.order, true);
        return values.f();
    }

    // Falls back to iDEAL, then credit card outside NL locales, then the first ordered method
    public static PaymentMethod getLastSelected(Context context) {
        // A stored row flagged as last selected wins over every fallback; the flag is compared
        // with Boolean.TRUE, which matches the 1 the adapter writes for true.
        PaymentMethod lastOrder = n.c().c(PaymentMethod.class).p(PaymentMethod_Table.isLastSelected.l(Boolean.TRUE)).h();
        if (lastOrder != null) {
            return lastOrder;
        }
        // The bank-app check comes before the locale check, so a device with such an app gets
        // ideal even in a locale without NL.
        if (AppUtils.isBankAppInstalled(context)) {
            return PaymentMethod.getPaymentByType("ideal");
        }
        // Locale.toString gives forms such as nl_NL or en_US, and contains is case-sensitive:
        // nl_NL passes, but nl_BE and a bare nl do not, so those get creditcard.
        if (!Locale.getDefault().toString().contains("NL")) {
            return PaymentMethod.getPaymentByType("creditcard");
        }
        return PaymentMethod.getTopOrder();
    }

    /**
     * Looks up by the type column; getLastSelected returns this result unchanged, so a type with
     * no row reaches its caller as whatever this lookup yields.
     */
    public static PaymentMethod getPaymentByType(String type) {
        return n.c().c(PaymentMethod.class).p(PaymentMethod_Table.type.l(type)).h();
    }

    /**
     * The lookup is keyed on the order value 0, so it depends on some row carrying exactly 0
     * rather than on the lowest stored order.
     */
    private static PaymentMethod getTopOrder() {
        return n.c().c(PaymentMethod.class).p(PaymentMethod_Table.order.l(0)).h();
    }

    public int getAmountInCentsLimit() {
        return amountInCentsLimit;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDistribution() {
        return distribution;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    /**
     * Caches the image after the first lookup; if Image.get gives null, the field stays null and
     * the lookup runs again on the next call.
     */
    public Image getImage() {
        if (image == null)
            this.image = Image.get(this.imageId);
        return image;
    }

    public int getImageId() {
        return imageId;
    }

    public int getOrder() {
        return order;
    }

    public int getSocialRequired() {
        return socialRequired;
    }

    public int getTicketLimit() {
        return ticketLimit;
    }

    public String getType() {
        return type;
    }

    public boolean isDeleted() {
        return deleted;
    }
    public boolean isLastSelected() {
        return isLastSelected;
    }

    @Override
    public void save() {
        // A new id goes through BaseModel.save; an existing id instead writes the listed columns
        // under a condition on id, so id itself is never changed in that branch.
        if (!this.exists()) {
            super.save();
        } else {
            // isLastSelected is not passed in this branch, unlike the adapter's insert binding, so
            // calling setLastSelected and then save on an existing row does not carry the flag
            // through this call.
            n.e(PaymentMethod.class)
                    .c(PaymentMethod_Table.type.l(type),
                            PaymentMethod_Table.displayName.l(displayName),
                            PaymentMethod_Table.description.l(description),
                            PaymentMethod_Table.enabled.l(enabled),
                            PaymentMethod_Table.socialRequired.l(socialRequired),
                            PaymentMethod_Table.ticketLimit.l(ticketLimit),
                            PaymentMethod_Table.amountInCentsLimit.l(amountInCentsLimit),
                            PaymentMethod_Table.order.l(order),
                            PaymentMethod_Table.distribution.l(distribution),
                            PaymentMethod_Table.imageId.l(imageId),
                            PaymentMethod_Table.deleted.l(deleted))
                    .h(PaymentMethod_Table.id.l(id)).q();
        }
    }

    public void setAmountInCentsLimit(int amountInCentsLimit) {
        this.amountInCentsLimit = amountInCentsLimit;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setLastSelected(boolean lastSelected) {
        isLastSelected = lastSelected;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSocialRequired(int socialRequired) {
        this.socialRequired = socialRequired;
    }

    public void setTicketLimit(int ticketLimit) {
        this.ticketLimit = ticketLimit;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return displayName;
    }
}

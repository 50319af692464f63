/*
 * Plain data holder that Gson fills from JSON, with each field bound to a snake_case key. It has
 * no database mapping of its own and only exposes getters and setters. toString joins the display
 * name with the price-estimate text.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Product {


    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("capacity")
    @Expose
    private int capacity;

    /**
     * The price estimate is kept as text, while the low and high estimates are ints.
     */
    @SerializedName("price_estimate")
    @Expose
    private String estimatePrice;

    /**
     * A key absent from the JSON leaves the default value, which is 0 for numbers and null for
     * strings.
     */
    @SerializedName("low_estimate")
    @Expose
    private int estimateLow;

    @SerializedName("high_estimate")
    @Expose
    private int estimateHigh;

    /**
     * distance is the only floating-point field.
     */
    @SerializedName("distance")
    @Expose
    private double distance;

    @SerializedName("duration")
    @Expose
    private int duration;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    
    public int getCapacity() {
        return capacity;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getEstimateHigh() {
        return estimateHigh;
    }

    public int getEstimateLow() {
        return estimateLow;
    }

    public String getEstimatePrice() {
        return estimatePrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEstimateHigh(int estimateHigh) {
        this.estimateHigh = estimateHigh;
    }

    public void setEstimateLow(int estimateLow) {
        this.estimateLow = estimateLow;
    }

    public void setEstimatePrice(String estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    @Override
    public String toString() {
        // Builds the text by string concatenation, so a display name of "Comfort" and an estimate
        // of "10-12" give "Comfort - 10-12". A null part prints as the text "null".
        return getDisplayName() + " - " + getEstimatePrice();
    }
}

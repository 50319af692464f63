package nl.obvonix.gygapp.models;

import com.google.gson.u.c_2;

/**
 * Filled from JSON by Gson. Fields missing from the response keep 0, 0.0 or null.
 */
public class Product {


    @c_2("product_id")
    @com.google.gson.u.a
    private String productId;

    @c_2("display_name")
    @com.google.gson.u.a
    private String displayName;

    @c_2("description")
    @com.google.gson.u.a
    private String description;

    @c_2("capacity")
    @com.google.gson.u.a
    private int capacity;

    /**
     * The price estimate is kept as text, separate from the integer low and high bounds.
     */
    @c_2("price_estimate")
    @com.google.gson.u.a
    private String estimatePrice;

    @c_2("low_estimate")
    @com.google.gson.u.a
    private int estimateLow;

    @c_2("high_estimate")
    @com.google.gson.u.a
    private int estimateHigh;

    /**
     * distance is the only fractional field; duration is stored as a whole number.
     */
    @c_2("distance")
    @com.google.gson.u.a
    private double distance;

    @c_2("duration")
    @com.google.gson.u.a
    private int duration;

    @c_2("currency_code")
    @com.google.gson.u.a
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
        // Null parts print as "null", so display name "X" with no estimate gives "X - null".
        return getDisplayName() + " - " + getEstimatePrice();
    }
}

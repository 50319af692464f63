/*
 * Carries an image string and an integer timestamp that Gson fills from the image and timestamp
 * JSON keys. Unlike Purchase, it has no database mapping.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCode {
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("timestamp")
    private int timestamp;

    public String getImage() {
        return image;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}

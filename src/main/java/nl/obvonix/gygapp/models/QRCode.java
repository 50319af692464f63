package nl.obvonix.gygapp.models;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * A plain holder with no table or adapter, unlike the models beside it.
 */
public class QRCode {
    @a
    @c_2("image")
    private String image;

    @a
    @c_2("timestamp")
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

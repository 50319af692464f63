/*
 * Holds an image record: its id, path, width, height and deleted flag. Gson fills these from the
 * server, and DBFlow's BaseModel stores them as table columns. A setter for every field lets the
 * database layer load rows back.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A user's profile picture, stored in the `UserImage` table with the same columns as Image.
 */
public class UserImage extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * The path is stored as sent; nothing here turns it into a full URL.
     */
    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("width")
    private int width;

    @Expose
    @SerializedName("height")
    private int height;

    /**
     * A stored flag only: this class never acts on it, so any filtering of deleted images happens
     * elsewhere.
     */
    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

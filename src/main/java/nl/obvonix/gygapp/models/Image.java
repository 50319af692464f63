/*
 * Image is a DBFlow model that Gson fills from JSON, with static lookups by id. Its save inserts
 * new rows and updates existing ones, matched on id by Image_Adapter.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Image extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("width")
    private int width;

    @Expose
    @SerializedName("height")
    private int height;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    public static Image get(Object id) {
        // Numbers and numeric text convert through Double, so 5, 5.0 and "5" all give 5, and 5.9
        // truncates to 5. A null or non-numeric id throws NumberFormatException.
        int intId = Double.valueOf(String.valueOf(id)).intValue();
        return n.c().c(Image.class).p(Image_Table.id.l(intId)).h();
    }

    public static List<Image> getAll(List ids) {
        // A null list gives an empty list; otherwise there is one lookup per id, in input order,
        // with duplicates kept.
        if (ids == null)
            return new ArrayList<>();
        List<Image> items = new ArrayList<>();
        for (Object id : ids )
            items.add(get(id));
        return items;
    }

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

    public void setPath(String bannerPath) {
        this.path = bannerPath;
    }

    @Override
    public void save() {
        // Checking exists first keeps the adapter's plain INSERT away from an id that is already
        // stored. Unlike Genre, the update branch goes through the base class.
        if (!exists())
            super.save();
        else super.update();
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

    @Override
    public String toString() {
        return path;
    }
}

/*
 * Permission is a row model that Gson can also fill from JSON, with the JSON keys mapped onto the
 * fields. The static helpers load single permissions by id, a list of them one id at a time, or
 * every stored row. save checks for an existing row first and then either inserts or updates.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Permission extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key display_name fills this field, and toString returns it.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Accepts a Double because Gson parses untyped JSON numbers that way. The cast truncates, so
     * 3.9 becomes 3. Any other argument is unboxed through Integer, so a Long throws
     * ClassCastException and null throws NullPointerException.
     */
    public static Permission get(Object idObject) {
        int id = 0;
        if (idObject instanceof Double) {
            id = ((Double) idObject).intValue();
        } else {
            id = (int) idObject;
        }

        // Queries Permission with the id condition and returns whatever h() yields for that match.
        return n.c().c(Permission.class)
                .p(
                        Permission_Table.id.l(id)
                )
                .h();

    }


    /**
     * Runs one lookup per element and keeps the input order, so duplicate ids appear twice and an
     * empty list gives an empty result. Each element goes through get, with the same type rules.
     */
    public static List<Permission> getAll(List idsList) {
        List<Permission> result = new ArrayList<>();
        for (Object id : idsList) {
            result.add(Permission.get(id));
        }
        return result;

    }

    public static List<Permission> getAll() {
        // Loads every stored Permission row without any condition.
        return n.c().c(Permission.class).o().f();
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The exists check decides between insert and update, so saving an already stored id updates
     * that row instead of inserting it again. This costs one extra query per save.
     */
    public void save() {
        if (!exists()) {
            super.save();
        } else {
            super.update();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists and adapters that rely on toString show the display name, and this is null when no
        // name was set.
        return displayName;
    }
}

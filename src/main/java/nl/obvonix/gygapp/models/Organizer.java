package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Organizer of events, stored in the `Organizer` table and keyed by id.
 */
public class Organizer extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    /**
     * Yields null when no Organizer row has this id.
     */
    public static Organizer get(int id) {
        return n.c().c(Organizer.class).p(Organizer_Table.id.l(id)).h();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Two organizers are the same when their ids are, so rows loaded separately compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Organizer && ((Organizer) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

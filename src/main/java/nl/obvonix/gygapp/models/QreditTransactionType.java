/*
 * Holds one qredit transaction type: its id, type string and display name. Gson fills these fields
 * from the server's keys, and DBFlow's BaseModel stores them. The setters let the database layer
 * load rows back into the object.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Lookup row for qredit transaction types, keyed by id.
 */
public class QreditTransactionType extends BaseModel {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * The type string is kept exactly as sent; nothing here checks it against a fixed set of
     * values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}

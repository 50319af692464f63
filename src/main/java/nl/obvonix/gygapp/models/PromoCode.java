/*
 * Promotional code model that Gson fills from JSON through the id, code and display_name keys. It
 * extends the database library's BaseModel and otherwise only exposes accessors.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PromoCode extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * The JSON key display_name fills this field.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

}

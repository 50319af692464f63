package nl.obvonix.gygapp.models;

import com.google.gson.u.c_2;
import com.raizlabs.android.dbflow.structure.b_2;

/**
 * Promo code read from JSON. The key display_name fills displayName, while id and code use their
 * own names.
 */
public class PromoCode extends b_2 {

    @c_2("id")
    @com.google.gson.u.a
    private int id;

    @c_2("code")
    @com.google.gson.u.a
    private String code;

    @c_2("display_name")
    @com.google.gson.u.a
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

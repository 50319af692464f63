package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are stored in `QreditType` through QreditType_Adapter.
 */
public class QreditType extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("value_in_cents")
    @Expose
    private int valueInCents;

    /**
     * Returns one QreditType object which has the id.
     *
     * @param id The id.
     * @return The QreditType object.
     */
    public static QreditType get(Object id) {
        // Parsing through Double accepts 3, "3" and 3.0 alike: 3.0 becomes "3.0", then 3.
        // Fractions are truncated, so 3.9 gives 3, and values above the int range give
        // Integer.MAX_VALUE. Null or non-numeric input throws NumberFormatException.
        int qreditTypeId = Double.valueOf(String.valueOf(id)).intValue();
        return (QreditType) n.c().c(QreditType.class).p(QreditType_Table.id.l(qreditTypeId)).h();
    }

    /**
     * Returns a list of QreditType objects which has the id of each one.
     *
     * @param ids The ids of the QreditType objects.
     * @return The QreditType objects.
     */
    public static List<QreditType> getAll(List ids) {
        // A null list gives an empty result. Elements are looked up one by one in order,
        // duplicates are kept, and one bad element makes the whole call throw.
        if(ids == null) {
            return new ArrayList<>();
        }

        List<QreditType> qreditTypes = new ArrayList<>();

        for (Object id:ids) {
            qreditTypes.add(QreditType.get(id));
        }

        return qreditTypes;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValueInCents() {
        return valueInCents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
    }

    @Override
    public String toString() {
        return "Id: " + id + "; Type: " + type + "; DisplayName: " + displayName + "; ValueInCents: " + valueInCents;
    }
}

/*
 * Holds one venue type, with an id, a type string and a display name. Gson fills the fields from
 * the JSON keys id, type and display_name, and the DBFlow base class stores them in the VenueType
 * table through VenueType_Adapter. save chooses between update and save by checking whether a row
 * already exists, and two static helpers read types back: one by id, one for all of them.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
public class VenueType extends BaseModel {

  @SerializedName("id")
  @Expose
  private int id;

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("display_name")
  @Expose
  private String displayName;

  @Override
  public void save() {
    // With no stored row for this object, save it; otherwise update the row that is already there.
    if (!this.exists()) {
      super.save();
    } else{
      super.update();
    }
  }

  /**
   * @return The id
   */
  public int getId() {
    return id;
  }

  /**
   * @param id The id
   */
  public void setId(final int id) {
    this.id = id;
  }

  /**
   * @return The type
   */
  public String getType() {
    return type;
  }

  /**
   * @param type The type
   */
  public void setType(final String type) {
    this.type = type;
  }

  /**
   * @return The displayName
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @param displayName The display_name
   */
  public void setDisplayName(final String displayName) {
    this.displayName = displayName;
  }

  // Gives the display name, so it is null until one is set or loaded.
  @Override public String toString() {
    return this.displayName;
  }

  // The condition is built on VenueType_Table.id, the table's primary key, so at most one row can
  // match.
  public static VenueType get(int venueTypeId) {
    return n.c().c(VenueType.class)
        .p(VenueType_Table.id.l(venueTypeId))
        .h();
  }

  public static List<VenueType> getAll() {
    return n.c().c(VenueType.class)
        .o().f();
  }
}

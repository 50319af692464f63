/*
 * Holds one column property per `Urvo` column and resolves column names to those properties, both
 * for the adapter and through PROPERTY_CONVERTER.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Urvo_Table {
  /**
   * Delegates to getProperty, so an unknown name throws IllegalArgumentException here as well.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String propertyName) {
      return Urvo_Table.getProperty(propertyName);
    }
  };
  
  public static final d_2 id = new d_2(nl.obvonix.gygapp.models.Urvo.class, "id");
  
  public static final d_2 roleId = new d_2(nl.obvonix.gygapp.models.Urvo.class, "roleId");
  
  public static final d_2 venueId = new d_2(nl.obvonix.gygapp.models.Urvo.class, "venueId");
  
  public static final d_2 organizerId = new d_2(nl.obvonix.gygapp.models.Urvo.class, "organizerId");
  
  /**
   * Builds a fresh array on every call, in table column order: id, roleId, venueId, organizerId.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id,roleId,venueId,organizerId};
  }
  
  /**
   * The cases are backtick-quoted, so the name is passed through c.e.a.a.e.c_2.q first and the
   * result must match one of these four forms exactly. Any other result falls through to the
   * IllegalArgumentException below.
   */
  public static a getProperty(String columnName) {
    String columnName_1 = c.e.a.a.e.c_2.q(columnName);
    switch (columnName_1) {
      case "`id`" : {
        return id;
      }
      case "`roleId`" : {
        return roleId;
      }
      case "`venueId`" : {
        return venueId;
      }
      case "`organizerId`" : {
        return organizerId;
      }
      default:break;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }
}

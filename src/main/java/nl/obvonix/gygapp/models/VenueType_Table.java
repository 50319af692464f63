/*
 * Holds one static property per VenueType column and maps column names back to them.
 * VenueType_Adapter uses these properties as ContentValues keys, for the id clause and for column
 * lookups.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class VenueType_Table {
  public static final d_2 id = new d_2(VenueType.class, "id");

  public static final f<String> type = new f(VenueType.class, "type");

  public static final f<String> displayName = new f(VenueType.class, "displayName");

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String s) {
      return VenueType_Table.getProperty(s);
    }
  };

  public static a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    // Cases are back-quoted column names; any name that matches none of them throws
    // IllegalArgumentException.
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`displayName`": {
        return displayName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final c_2[] getAllColumnProperties() {
    // Builds a new array on each call, in the creation query's column order.
    return new c_2[]{id,type,displayName};
  }
}

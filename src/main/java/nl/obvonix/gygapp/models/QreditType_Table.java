/*
 * Holds a static property for each QreditType column and maps quoted column names to them.
 * getAllColumnProperties returns id, type, displayName and valueInCents in INSERT order.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class QreditType_Table {

  /**
   * Delegates to getProperty, so an unknown name throws the same exception.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return getProperty(name);
    }
  };

  public static final d_2 id = new d_2(QreditType.class, "id");

  public static final f<String> type = new f<String>(QreditType.class, "type");

  public static final f<String> displayName = new f<String>(QreditType.class, "displayName");

  public static final d_2 valueInCents = new d_2(QreditType.class, "valueInCents");

  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id, type, displayName, valueInCents};
  }

  public static a getProperty(String columnName) {
    // Only the four backtick-quoted names match after this call; any other name throws
    // IllegalArgumentException.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`valueInCents`": {
        return valueInCents;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

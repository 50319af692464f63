/*
 * Declares one property object per PromoCode column and resolves column names to them;
 * PromoCode_Adapter delegates getProperty and getAllColumnProperties here.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class PromoCode_Table {
  public static final d_2 id = new d_2(PromoCode.class, "id");

  public static final f<String> code = new f(PromoCode.class, "code");

  public static final f<String> displayName = new f(PromoCode.class, "displayName");

  /**
   * Resolves through getProperty, so an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String quoted_name) {
      return PromoCode_Table.getProperty(quoted_name);
    }
  };

  public static a getProperty(String columnName) {
    // The name is first passed through c.e.a.a.e.c_2.q; only the backtick-quoted forms below
    // match, and any other result throws.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`code`": {
        return code;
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
    // Builds a new array on each call, in the column order of the creation and insert queries.
    return new c_2[]{id,code,displayName};
  }
}

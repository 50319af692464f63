/*
 * Holds one column property for each ContestEntry column and resolves column names to those
 * properties, for use by the adapter and by PROPERTY_CONVERTER.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class ContestEntry_Table {
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String name) {
      return ContestEntry_Table.getProperty(name);
    }
  };

  public static final d_2 id = new d_2(ContestEntry.class, "id");

  public static final d_2 contestRuleId = new d_2(ContestEntry.class, "contestRuleId");

  public static final d_2 userId = new d_2(ContestEntry.class, "userId");

  public static final d_2 amount = new d_2(ContestEntry.class, "amount");

  public static final c_2[] getAllColumnProperties() {
    // A new array is built on each call, in the same column order as the table's creation query.
    return new c_2[]{id,contestRuleId,userId,amount};
  }

  public static a getProperty(String columnName) {
    // The case labels are backtick-quoted, so the name is passed through this helper before
    // matching. A name that matches none of the four labels throws IllegalArgumentException.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`contestRuleId`": {
        return contestRuleId;
      }
      case "`userId`": {
        return userId;
      }
      case "`amount`": {
        return amount;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

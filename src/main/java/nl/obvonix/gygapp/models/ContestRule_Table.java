/*
 * Holds one column property for each ContestRule column and resolves column names to those
 * properties, for use by the adapter and by PROPERTY_CONVERTER.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class ContestRule_Table {
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String name) {
      return ContestRule_Table.getProperty(name);
    }
  };

  public static final d_2 id = new d_2(ContestRule.class, "id");

  /**
   * The two text columns and the boolean deleted column use the typed form f with String or
   * Boolean, while the integer columns use d_2.
   */
  public static final f<String> displayName = new f<>(ContestRule.class, "displayName");

  public static final d_2 mandatory = new d_2(ContestRule.class, "mandatory");

  public static final d_2 limit = new d_2(ContestRule.class, "limit");

  public static final d_2 entries = new d_2(ContestRule.class, "entries");

  public static final d_2 contestId = new d_2(ContestRule.class, "contestId");

  public static final f<Boolean> deleted = new f<>(ContestRule.class, "deleted");

  public static final f<String> url = new f<>(ContestRule.class, "url");

  public static final c_2[] getAllColumnProperties() {
    // A new array is built on each call, in the order of the creation query, so index i here
    // matches column i of that table.
    return new c_2[]{id,displayName,mandatory,limit,entries,contestId,deleted,url};
  }

  public static a getProperty(String columnName) {
    // The case labels are backtick-quoted, so the name goes through this helper before the switch.
    // An unrecognised name throws IllegalArgumentException rather than returning null.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`mandatory`": {
        return mandatory;
      }
      case "`limit`": {
        return limit;
      }
      case "`entries`": {
        return entries;
      }
      case "`contestId`": {
        return contestId;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`url`": {
        return url;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

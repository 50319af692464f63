/*
 * Holds one property object per column of the Qredit table and turns a column name back into its
 * property. PROPERTY_CONVERTER exposes that lookup for content-provider use.
 */
package nl.obvonix.gygapp.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import c.e.a.a.e.c_2;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.*;
import c.e.a.a.e.e.t.d_2;

public final class Qredit_Table {
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c.e.a.a.e.e.t.c_2 fromName(String propertyName) {
      return Qredit_Table.getProperty(propertyName);
    }
  };

  public static final d_2 id = new d_2(Qredit.class, "id");

  public static final d_2 userId = new d_2(Qredit.class, "userId");

  public static final d_2 qreditTypeId = new d_2(Qredit.class, "qreditTypeId");

  public static final d_2 amount = new d_2(Qredit.class, "amount");

  public static final d_2 type_id = new d_2(Qredit.class, "type_id");

  public static final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    // The order matches the columns in the adapter's creation and insert SQL.
    return new c.e.a.a.e.e.t.c_2[]{id,userId,qreditTypeId,amount,type_id};
  }

  public static a getProperty(String columnName) {
    // The cases are backtick-quoted, and the name is passed through c_2.q before matching.
    columnName = c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`qreditTypeId`": {
        return qreditTypeId;
      }
      case "`amount`": {
        return amount;
      }
      case "`type_id`": {
        return type_id;
      }
      default: {
        // Names from other tables' columns also land here and throw.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

/*
 * Declares one typed column property per TicketSubCode column and resolves column names back to
 * those properties, for the adapter and the content-provider converter. The given name is passed
 * through c.e.a.a.e.c_2.q and the result is compared with the four backquoted column names. Any
 * other result throws IllegalArgumentException.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class TicketSubCode_Table {
  /**
   * Primary Key
   */
  public static final d_2 id = new d_2(TicketSubCode.class, "id");

  public static final d_2 amount = new d_2(TicketSubCode.class, "amount");

  /**
   * code is the only column with a String-typed property; the other three share the d_2 type.
   */
  public static final f<String> code = new f(TicketSubCode.class, "code");

  public static final d_2 scanned = new d_2(TicketSubCode.class, "scanned");

  public static final c_2[] getAllColumnProperties() {
    // A new array is built on each call, in the same column order the adapter binds.
    return new c_2[]{ id, amount, code, scanned };
  }

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String name) {
      return TicketSubCode_Table.getProperty(name);
    }
  };

  public static a getProperty(String columnName) {
    switch (c.e.a.a.e.c_2.q(columnName)) {
      case "`id`": {
        return id;
      }
      case "`amount`": {
        return amount;
      }
      case "`code`": {
        return code;
      }
      case "`scanned`": {
        return scanned;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

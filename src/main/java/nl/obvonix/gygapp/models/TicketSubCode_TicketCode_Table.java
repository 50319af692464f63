/*
 * Declares the column properties of the link table and maps column names back to them for the
 * adapter and the content-provider converter. A name whose c.e.a.a.e.c_2.q result is not one of
 * the three backquoted column names throws IllegalArgumentException.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.e;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class TicketSubCode_TicketCode_Table {
  /**
   * _id is declared with type e, unlike the two d_2 columns, which hold the int ids of the
   * referenced records.
   */
  public static final e _id = new e(TicketSubCode_TicketCode.class, "_id");

  public static final d_2 ticketCode_id = new d_2(TicketSubCode_TicketCode.class, "ticketCode_id");

  public static final d_2 ticketSubCode_id = new d_2(TicketSubCode_TicketCode.class, "ticketSubCode_id");

  public static final c_2[] getAllColumnProperties() {
    // The order matches the three-column compiled insert: _id, ticketCode_id, ticketSubCode_id.
    return new c_2[]{ _id, ticketCode_id, ticketSubCode_id };
  }

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String name) {
      return TicketSubCode_TicketCode_Table.getProperty(name);
    }
  };

  public static a getProperty(String columnName) {
    switch (c.e.a.a.e.c_2.q(columnName)) {
      case "`_id`": {
        return _id;
      }
      case "`ticketCode_id`": {
        return ticketCode_id;
      }
      case "`ticketSubCode_id`": {
        return ticketSubCode_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

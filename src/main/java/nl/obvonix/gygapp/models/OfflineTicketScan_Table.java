/*
 * Holds the column properties of the OfflineTicketScan table and resolves a column name to one of
 * them; getProperty, PROPERTY_CONVERTER and getAllColumnProperties all read the same four static
 * fields.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.e;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class OfflineTicketScan_Table {
  /**
   * Returns a new array on each call, in the same order as the columns of the adapter's CREATE
   * TABLE.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id, amount, timestamp, code};}

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {

    @Override
    public c_2 fromName(String propertyName) {
      return OfflineTicketScan_Table.getProperty(propertyName);
    }
  };

  public static a getProperty(String columnName) {
        // The cases include backticks, so a name matches only if q returns that quoted form. Any
        // other name, including a column of another table, throws IllegalArgumentException, and
        // PROPERTY_CONVERTER.fromName passes that exception on.
        String columnNameWithoutQuotes = c.e.a.a.e.c_2.q(columnName);
        switch(columnNameWithoutQuotes) {
              case "`id`":
                return id;
              case "`amount`":
                return amount;
              case "`timestamp`":
                return timestamp;
              case "`code`":
                return code;
              default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }}

  public static final d_2 id = new d_2(OfflineTicketScan.class, "id");

  public static final d_2 amount = new d_2(OfflineTicketScan.class, "amount");

  public static final e timestamp = new e(OfflineTicketScan.class, "timestamp");

  public static final f<String> code = new f<String>(OfflineTicketScan.class, "code");
}

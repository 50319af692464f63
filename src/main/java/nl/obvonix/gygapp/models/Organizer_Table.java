/*
 * Holds the id, name and deleted column properties of the Organizer table and looks them up by
 * name.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Organizer_Table {
  /**
   * Returns a new array on each call, ordered like the columns of the adapter's CREATE TABLE.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id, name, deleted};}

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {

    @Override
    public c_2 fromName(String propertyName) {
      return Organizer_Table.getProperty(propertyName);
    }
  };

  public static a getProperty(String columnName) {
        // The cases are backtick-quoted, so only a name that q returns in that quoted form
        // matches. An unknown name, which PROPERTY_CONVERTER.fromName passes straight through,
        // throws IllegalArgumentException.
        String columnNameWithoutQuotes = c.e.a.a.e.c_2.q(columnName);
        switch(columnNameWithoutQuotes) {
              case "`id`":
                return id;
              case "`name`":
                return name;
              case "`deleted`":
                return deleted;
              default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }}

  public static final d_2 id = new d_2(Organizer.class, "id");

  public static final f<String> name = new f<String>(Organizer.class, "name");

  /**
   * The adapter stores this as 1 or 0 in an INTEGER column and reads only 1 back as true.
   */
  public static final f<Boolean> deleted = new f<Boolean>(Organizer.class, "deleted");
}

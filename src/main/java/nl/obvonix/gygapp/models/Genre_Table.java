/*
 * Genre_Table holds one static property per Genre column. It maps column names back to those
 * properties for the adapter and for DBFlow's content-provider conversion.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

@SuppressWarnings("ALL")
public final class Genre_Table {
  public static final d_2 id = new d_2(Genre.class, "id");

  public static final f<String> name = new f<String>(Genre.class, "name");

  public static final f<String> colorHex = new f<String>(Genre.class, "colorHex");

  public static final f<Boolean> deleted = new f<Boolean>(Genre.class, "deleted");

  public static final f<Boolean> isFavorite = new f<Boolean>(Genre.class, "isFavorite");

  public static final c_2[] getAllColumnProperties() {
    // Returns a new array on each call, in the same column order as the adapter's INSERT
    // statement.
    return new c_2[]{id,name,colorHex,deleted,isFavorite};
  }

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return getProperty(name);
    }
  };

  public static final a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    // The switch compares the normalised name against backquoted forms such as `id`. Any other
    // value throws IllegalArgumentException, so each new column needs a case here.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`colorHex`": {
        return colorHex;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

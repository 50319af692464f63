/*
 * Declares one static property object per UserImage column and resolves column names to them.
 * These serve the adapter's getProperty and getAllColumnProperties, and the content-provider
 * converter below.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class UserImage_Table {
  public static final d_2 id =
      new d_2(UserImage.class, "id");

  public static final f<String> path =
      new f(UserImage.class, "path");

  public static final d_2 width =
      new d_2(UserImage.class, "width");

  public static final d_2 height =
      new d_2(UserImage.class, "height");

  public static final f<Boolean> deleted =
      new f(UserImage.class, "deleted");

  /**
   * Returns a new array on each call, in the same order as the columns of the adapter's insert
   * query.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id, path, width, height, deleted};
  }

  /**
   * Delegates to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return UserImage_Table.getProperty(name);
    }
  };

  public static a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    // Matches only the backtick-quoted names of this table's five columns. Any other name,
    // including a column of another table, throws IllegalArgumentException.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`path`": {
        return path;
      }
      case "`width`": {
        return width;
      }
      case "`height`": {
        return height;
      }
      case "`deleted`": {
        return deleted;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}

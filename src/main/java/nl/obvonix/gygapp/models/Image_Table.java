/*
 * Image_Table holds one static property per Image column. It maps a column name back to its
 * property for the adapter and for DBFlow's content-provider conversion.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

@SuppressWarnings("ALL")
public final class Image_Table {
  public static final d_2 id = new d_2(Image.class, "id");

  public static final f<String> path = new f<String>(Image.class, "path");

  public static final d_2 width = new d_2(Image.class, "width");

  public static final d_2 height = new d_2(Image.class, "height");

  public static final f<Boolean> deleted = new f<Boolean>(Image.class, "deleted");

  public static final c_2[] getAllColumnProperties() {
    // Returns a fresh array on each call, ordered like the adapter's INSERT columns.
    return new c_2[]{id,path,width,height,deleted};
  }

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return getProperty(name);
    }
  };

  public static final a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    // Compares the result of q against backquoted names such as `width`. Anything else throws
    // IllegalArgumentException, so a new column needs a case here.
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
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

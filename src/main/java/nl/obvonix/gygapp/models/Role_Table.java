/*
 * Holds property objects for the five Role columns and maps a column name to its property;
 * PROPERTY_CONVERTER exposes that lookup for content-provider use. id uses d_2, while the text
 * columns and permissionIds use f, with permissionIds typed as a raw List to match Role's field.
 */
package nl.obvonix.gygapp.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import c.e.a.a.e.c_2;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.*;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import java.util.List;

public final class Role_Table {
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c.e.a.a.e.e.t.c_2 fromName(String propertyName) {
      return Role_Table.getProperty(propertyName);
    }
  };

  public static final d_2 id = new d_2(Role.class, "id");

  public static final f<String> name = new f(Role.class, "name");

  public static final f<String> displayName = new f(Role.class, "displayName");

  public static final f<String> description = new f(Role.class, "description");

  public static final f<List> permissionIds = new f(Role.class, "permissionIds");

  public static final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    // The order matches the adapter's creation and insert SQL.
    return new c.e.a.a.e.e.t.c_2[]{id,name,displayName,description,permissionIds};
  }

  public static a getProperty(String columnName) {
    // Matching is against backtick-quoted names after c_2.q, and anything else reaches the default
    // and throws.
    columnName = c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`description`": {
        return description;
      }
      case "`permissionIds`": {
        return permissionIds;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

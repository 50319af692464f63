/*
 * Holds static descriptors for the four Permission columns and resolves a column name to its
 * descriptor. The adapter and PROPERTY_CONVERTER both go through getProperty.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Permission_Table {
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String p) {
      return Permission_Table.getProperty(p);
    }
  };

  public static final d_2 id = new d_2(Permission.class, "id");

  public static final f<String> name = new f<String>(Permission.class, "name");

  public static final f<String> displayName = new f<String>(Permission.class, "displayName");

  public static final f<String> description = new f<String>(Permission.class, "description");

  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id,name,displayName,description};
  }

  public static a getProperty(String columnName) {
    // Works in two steps: the quoted name is first mapped to an index from 0 to 3, and the index
    // then selects the descriptor. For example, "`displayName`" gives 2, which returns
    // displayName, while an unknown name gives -1 and throws.
    String name = c.e.a.a.e.c_2.q(columnName);
    int rename;
    switch (name) {
      case "`id`": {
        rename = 0;
        break;
      }
      case "`displayName`": {
        rename = 2;
        break;
      }
      case "`description`": {
        rename = 3;
        break;
      }
      case "`name`": {
        rename = 1;
        break;
      }
      default: {
        rename = -1;
      }
    }
    switch (rename) {
      case 0: {
        return id;
      }
      case 1: {
        // The class qualifier is needed because the local variable name shadows the static field
        // here.
        return Permission_Table.name;
      }
      case 2: {
        return displayName;
      }
      case 3: {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  
}

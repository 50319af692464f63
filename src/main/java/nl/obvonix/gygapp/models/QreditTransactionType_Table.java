/*
 * Declares the id, type and displayName column properties of QreditTransactionType and maps a
 * column name to its property. Both the adapter and PROPERTY_CONVERTER rely on that mapping.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class QreditTransactionType_Table {
  public static final d_2 id = new d_2(QreditTransactionType.class, "id");

  public static final f<String> type = new f<>(QreditTransactionType.class, "type");

  public static final f<String> displayName = new f<>(QreditTransactionType.class, "displayName");

  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return QreditTransactionType_Table.getProperty(name);
    }
  };

  public static final c_2[] getAllColumnProperties() {
    // Builds a new array on each call, in the same column order as the insert statement.
    return new c_2[]{id, type, displayName};
  }

  public static a getProperty(String name) {
    // The switch compares q's result with backtick-quoted names such as `displayName`. Any other
    // result throws IllegalArgumentException, including calls made through PROPERTY_CONVERTER.
    final String identifier = c.e.a.a.e.c_2.q(name);
    switch(identifier) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`displayName`": {
        return displayName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

package nl.obvonix.gygapp.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

/**
 * Column properties for the Qredit table. Each name matches a column in Qredit_Adapter's creation
 * query.
 */
public final class Qredit_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return Qredit_Table.getProperty(propertyName);
    }
  };

  public static final IntProperty id = new IntProperty(Qredit.class, "id");

  public static final IntProperty userId = new IntProperty(Qredit.class, "userId");

  public static final IntProperty qreditTypeId = new IntProperty(Qredit.class, "qreditTypeId");

  public static final IntProperty amount = new IntProperty(Qredit.class, "amount");

  public static final IntProperty type_id = new IntProperty(Qredit.class, "type_id");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,userId,qreditTypeId,amount,type_id};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" resolve to the same property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`qreditTypeId`": {
        return qreditTypeId;
      }
      case "`amount`": {
        return amount;
      }
      case "`type_id`": {
        return type_id;
      }
      default: {
        // Any name other than these five columns throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

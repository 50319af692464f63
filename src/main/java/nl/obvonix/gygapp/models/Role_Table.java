package nl.obvonix.gygapp.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public final class Role_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return Role_Table.getProperty(propertyName);
    }
  };

  public static final IntProperty id = new IntProperty(Role.class, "id");

  /**
   * name, displayName and description are TEXT columns. Null values are bound as SQL NULL by the
   * adapter.
   */
  public static final Property<String> name = new Property(Role.class, "name");

  public static final Property<String> displayName = new Property(Role.class, "displayName");

  public static final Property<String> description = new Property(Role.class, "description");

  /**
   * The column is TEXT in the table even though the property is typed List. Role_Adapter converts
   * in both directions with IntegerListConverter.
   */
  public static final Property<List> permissionIds = new Property(Role.class, "permissionIds");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,name,displayName,description,permissionIds};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both "name" and "`name`" match the cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
        // Any name other than these five columns throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

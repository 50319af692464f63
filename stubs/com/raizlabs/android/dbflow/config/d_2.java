// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.config.DatabaseHolder (obfuscated config.d): the databases and type converters of the app.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class d_2 {
    final Map<Class<?>, c_2> databaseDefinitionMap = new LinkedHashMap<>();
    final Map<Class<?>, c_2> databaseClassLookupMap = new LinkedHashMap<>();
    final Map<Class<?>, TypeConverter> typeConverters = new LinkedHashMap<>();

    /**
     * Unlike DBFlow's holder, no index by database name is kept here; only the table class and
     * database class serve as keys.
     */
    public void putDatabaseForTable(Class<?> table, c_2 databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
        databaseClassLookupMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    public void putTypeConverter(Class<?> modelClass, TypeConverter converter) {
        typeConverters.put(modelClass, converter);
    }
}

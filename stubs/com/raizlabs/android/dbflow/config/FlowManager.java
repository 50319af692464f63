// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.config.FlowManager: loads the generated holder and hands out databases and adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.h;

import java.util.Map;

public class FlowManager {
    private static Context context;
    private static d_2 holder;

    /** Loads the generated DatabaseHolder and opens (creates or migrates) every database. */
    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            holder = (d_2) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The generated DatabaseHolder could not be loaded", e);
        }
        for (c_2 database : holder.databaseClassLookupMap.values()) {
            database.getWritableDatabase();
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        return context;
    }

    private static d_2 holder() {
        getContext();
        return holder;
    }

    /** getDatabase: the database of the given @Database class. */
    public static c_2 d(Class<?> databaseClass) {
        c_2 database = holder().databaseClassLookupMap.get(databaseClass);
        // A missing database throws IllegalArgumentException here and in getDatabaseForTable,
        // where DBFlow throws InvalidDBConfiguration.
        if (database == null) {
            throw new IllegalArgumentException("No database for " + databaseClass);
        }
        return database;
    }

    public static c_2 getDatabaseForTable(Class<?> table) {
        c_2 database = holder().databaseDefinitionMap.get(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds the table " + table);
        }
        return database;
    }

    /** getModelAdapter */
    public static <T> h<T> h(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /** getTableName: the quoted table name of a model class. */
    public static String k(Class<?> table) {
        return h(table).getTableName();
    }

    /**
     * Takes the first registered converter whose key is the value's class or one of its
     * supertypes, where DBFlow matches only the exact class.
     */
    public static TypeConverter getTypeConverterForClass(Class<?> valueClass) {
        for (Map.Entry<Class<?>, TypeConverter> entry : holder().typeConverters.entrySet()) {
            if (entry.getKey().isAssignableFrom(valueClass)) {
                return entry.getValue();
            }
        }
        return null;
    }
}

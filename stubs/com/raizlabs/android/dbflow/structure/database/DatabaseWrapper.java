// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.DatabaseWrapper: wraps Android's SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

/**
 * DBFlow's DatabaseWrapper is an interface with its own transaction, query and statement methods;
 * this stub is a concrete class, and callers reach transactions through the raw SQLiteDatabase
 * from getDatabase.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** execSQL */
    public void b(String query) {
        database.execSQL(query);
    }

    public Cursor rawQuery(String query, String[] selectionArgs) {
        return database.rawQuery(query, selectionArgs);
    }

    /** A value as SQLite stores it: booleans as 1 or 0, enums by name, other types through their TypeConverter. */
    @SuppressWarnings("unchecked")
    public static Object toDbValue(Object value) {
        if (value == null || value instanceof Number || value instanceof String) {
            return value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        return converter != null ? converter.getDBValue(value) : String.valueOf(value);
    }

    public static Object[] toBindArgs(List<Object> args) {
        Object[] bindArgs = new Object[args.size()];
        for (int i = 0; i < bindArgs.length; i++) {
            bindArgs[i] = toDbValue(args.get(i));
        }
        return bindArgs;
    }

    public static String[] toStringArgs(List<Object> args) {
        String[] stringArgs = new String[args.size()];
        for (int i = 0; i < stringArgs.length; i++) {
            stringArgs[i] = String.valueOf(toDbValue(args.get(i)));
        }
        return stringArgs;
    }
}

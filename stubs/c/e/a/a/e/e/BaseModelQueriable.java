// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.BaseModelQueriable: runs a statement and loads its rows into models.
package c.e.a.a.e.e;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.h;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> implements Query {
    protected final Class<T> table;

    protected BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    private Cursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(sql, args);
        // Each value goes to the database as a bind argument, in the order of its "?" mark. DBFlow
        // instead writes the values into the SQL text and passes no arguments.
        return wrapper.rawQuery(sql.toString(), DatabaseWrapper.toStringArgs(args));
    }

    private DatabaseWrapper wrapper() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /** queryList */
    public List<T> f() {
        h<T> adapter = FlowManager.h(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query(wrapper());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /** querySingle: the first row, or null. */
    public T h() {
        h<T> adapter = FlowManager.h(table);
        Cursor cursor = query(wrapper());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** count */
    public long c() {
        return d(wrapper());
    }

    /** count(DatabaseWrapper): the first column of the first row, 0 without rows. */
    public long d(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** execute */
    public void q() {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(sql, args);
        // As in query, the values are bound apart from the SQL here, where DBFlow runs the
        // finished SQL string on its own.
        wrapper().getDatabase().execSQL(sql.toString(), DatabaseWrapper.toBindArgs(args));
    }
}

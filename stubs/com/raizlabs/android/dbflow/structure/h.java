// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.ModelAdapter (obfuscated structure.h): stores and loads the models of one table.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.o.f;

import java.util.ArrayList;
import java.util.List;

public abstract class h<T> {
    private final c_2 databaseDefinition;

    public h(c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract a getProperty(String columnName);

    public abstract c.e.a.a.e.e.t.c_2[] getAllColumnProperties();

    public abstract T newInstance();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract e getPrimaryConditionClause(T model);

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToInsertStatement(f statement, T model, int start);

    public abstract void bindToStatement(f statement, T model);

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getInsertStatementQuery();

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** Takes the id that SQLite gave an inserted row; only tables with an autoincrement key override it. */
    public void updateAutoIncrement(T model, Number id) {
    }

    private DatabaseWrapper getWritableDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(T model) {
        return exists(model, getWritableDatabase());
    }

    /*
     * Like DBFlow's SqlUtils, the public methods share private helpers instead of calling each
     * other, so an adapter that overrides them to cascade to child models runs its cascade once.
     */

    public void save(T model) {
        saveModel(model, getWritableDatabase());
    }

    public void save(T model, DatabaseWrapper wrapper) {
        saveModel(model, wrapper);
    }

    public void insert(T model) {
        insertModel(model, getWritableDatabase());
    }

    public void insert(T model, DatabaseWrapper wrapper) {
        insertModel(model, wrapper);
    }

    public void update(T model) {
        updateModel(model, getWritableDatabase());
    }

    public void update(T model, DatabaseWrapper wrapper) {
        updateModel(model, wrapper);
    }

    public void delete(T model) {
        deleteModel(model, getWritableDatabase());
    }

    public void delete(T model, DatabaseWrapper wrapper) {
        deleteModel(model, wrapper);
    }

    /**
     * Updates the row when one with the same primary key exists, else inserts it, in one transaction,
     * so that a save on another thread can't insert the same row in between.
     */
    private void saveModel(T model, DatabaseWrapper wrapper) {
        wrapper.getDatabase().beginTransaction();
        try {
            if (exists(model, wrapper)) {
                updateModel(model, wrapper);
            } else {
                insertModel(model, wrapper);
            }
            wrapper.getDatabase().setTransactionSuccessful();
        } finally {
            wrapper.getDatabase().endTransaction();
        }
    }

    private void insertModel(T model, DatabaseWrapper wrapper) {
        f statement = new f(wrapper.getDatabase().compileStatement(getInsertStatementQuery()));
        bindToInsertStatement(statement, model, 0);
        long id = statement.executeInsert();
        if (id > -1) {
            updateAutoIncrement(model, id);
        }
    }

    private void updateModel(T model, DatabaseWrapper wrapper) {
        ContentValues contentValues = new ContentValues();
        bindToContentValues(contentValues, model);
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        wrapper.getDatabase().update(getTableName(), contentValues, where.toString(), DatabaseWrapper.toStringArgs(args));
    }

    private void deleteModel(T model, DatabaseWrapper wrapper) {
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        wrapper.getDatabase().delete(getTableName(), where.toString(), DatabaseWrapper.toStringArgs(args));
        updateAutoIncrement(model, 0);
    }
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter (obfuscated structure.n.d).
package com.raizlabs.android.dbflow.structure.n;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.o.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike DBFlow's ModelContainerAdapter, which also saves, inserts, updates and deletes containers
 * itself, this stub only declares the abstract methods a generated adapter fills in.
 */
public abstract class d_2<T> {
    protected final Map<String, Class> columnMap = new HashMap<>();
    protected final com.raizlabs.android.dbflow.config.c_2 databaseDefinition;

    public d_2(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void bindToContentValues(ContentValues contentValues, c_2<T, ?> model);

    public abstract void bindToInsertStatement(f statement, c_2<T, ?> model, int start);

    public abstract boolean exists(c_2<T, ?> model, DatabaseWrapper wrapper);

    public abstract e getPrimaryConditionClause(c_2<T, ?> model);

    public abstract void loadFromCursor(Cursor cursor, c_2<T, ?> model);

    public abstract b_2<T> toForeignKeyContainer(T model);

    public abstract T toModel(c_2<T, ?> model);
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.config.DatabaseDefinition (obfuscated config.c): one SQLite database, its tables, migrations and transactions.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.j.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import c.e.a.a.e.f.a;

public abstract class c_2 {
    protected final Map<Class<?>, h> modelAdapters = new LinkedHashMap<>();
    protected final Map<Integer, List<a>> migrations = new TreeMap<>();
    private DatabaseWrapper wrapper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected void addModelAdapter(h adapter, d_2 holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected void addMigration(int version, a migration) {
        List<a> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> h<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * Opens the database file. A new file gets every table from the adapters' creation queries;
     * an older version also gets the migrations of each version above its own, in order.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db",
                    null, getDatabaseVersion()) {
                // A new file gets only the creation queries here. DBFlow's helper also runs the
                // migrations up to the current version when it creates the file, and on both
                // create and upgrade it runs SQL migration scripts from the app's assets, which
                // this stub never reads.
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(new DatabaseWrapper(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    DatabaseWrapper database = new DatabaseWrapper(db);
                    createTables(database);
                    for (Map.Entry<Integer, List<a>> entry : migrations.entrySet()) {
                        if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                            for (a migration : entry.getValue()) {
                                migration.c(database);
                            }
                        }
                    }
                }
            };
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    private void createTables(DatabaseWrapper database) {
        for (h adapter : modelAdapters.values()) {
            database.b(adapter.getCreationQuery());
        }
    }

    /** Runs the transaction inside one SQLite transaction on the calling thread. */
    public void executeTransaction(ITransaction transaction) {
        SQLiteDatabase db = getWritableDatabase().getDatabase();
        db.beginTransaction();
        try {
            transaction.execute(getWritableDatabase());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** beginTransactionAsync */
    public g.c_2 c(ITransaction transaction) {
        return new g.c_2(transaction, this);
    }
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.DatabaseStatement (obfuscated structure.o.f): a compiled statement.
package com.raizlabs.android.dbflow.structure.o;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindString */
    public void b(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindDouble */
    public void d(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** bindLong */
    public void e(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void g(int index) {
        statement.bindNull(index);
    }

    /**
     * Closes the statement after one insert; DBFlow's statement stays open until close is called.
     */
    public long executeInsert() {
        try {
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}

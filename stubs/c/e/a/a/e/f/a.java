// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.migration.BaseMigration (obfuscated c.e.a.a.e.f.a).
package c.e.a.a.e.f;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class a {

    /** migrate: runs once when the database is upgraded past this migration's version. */
    public abstract void c(DatabaseWrapper database);
}

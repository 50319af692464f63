// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.NameAlias: a column name, optionally qualified by its table.
package c.e.a.a.e.e;

import c.e.a.a.e.c_2;

public class NameAlias {
    private final String name;
    private final String tableName;

    public NameAlias(String name, String tableName) {
        this.name = name;
        this.tableName = tableName;
    }

    public String getName() {
        return name;
    }

    /** The name as written in SQL: `table`.`column` or `column`. */
    public String getQuery() {
        return tableName != null ? c_2.q(tableName) + "." + c_2.q(name) : c_2.q(name);
    }
}

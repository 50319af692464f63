// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Update.
package c.e.a.a.e.e;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** set */
    public Set<T> c(SQLCondition... conditions) {
        return new Set<>(table, conditions);
    }
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Delete.
package c.e.a.a.e.e;

public class Delete {

    /** from */
    public <T> From<T> c(Class<T> table) {
        return new From<>("DELETE", table);
    }
}

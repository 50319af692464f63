// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.SQLite (obfuscated c.e.a.a.e.e.n): entry points of the query language.
package c.e.a.a.e.e;

import c.e.a.a.e.e.t.c_2;

public class n {

    /** select */
    public static o c(c_2... properties) {
        return new o(properties);
    }

    /** selectCountOf */
    public static o d(c_2... properties) {
        return new o(j.t(properties));
    }

    /** update */
    public static <T> Update<T> e(Class<T> table) {
        return new Update<>(table);
    }

    /** delete */
    public static Delete a() {
        return new Delete();
    }
}

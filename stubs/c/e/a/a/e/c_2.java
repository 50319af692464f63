// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.QueryBuilder (obfuscated c.e.a.a.e.c): name quoting.
package c.e.a.a.e;

public class c_2 {

    /** quoteIfNeeded: wraps a name in backticks unless it is already quoted. */
    public static String q(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}

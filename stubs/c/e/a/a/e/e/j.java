// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Method (obfuscated c.e.a.a.e.e.j): the COUNT function.
package c.e.a.a.e.e;

import c.e.a.a.e.e.t.c_2;

public class j implements c_2 {
    private final String query;

    private j(String query) {
        this.query = query;
    }

    /** count: COUNT(*) without properties, else COUNT of the given columns. */
    public static j t(c_2... properties) {
        if (properties.length == 0) {
            return new j("COUNT(*)");
        }
        StringBuilder columns = new StringBuilder();
        for (c_2 property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.d());
        }
        return new j("COUNT(" + columns + ")");
    }

    @Override
    public String d() {
        return query;
    }
}

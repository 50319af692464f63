// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Select (obfuscated c.e.a.a.e.e.o).
package c.e.a.a.e.e;

import c.e.a.a.e.e.t.c_2;

public class o {
    private final c_2[] properties;

    public o(c_2... properties) {
        this.properties = properties;
    }

    /** from */
    public <T> From<T> c(Class<T> table) {
        StringBuilder head = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            head.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            head.append(i > 0 ? "," : "").append(properties[i].d());
        }
        return new From<>(head.toString(), table);
    }
}

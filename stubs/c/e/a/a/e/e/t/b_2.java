// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.DoubleProperty (obfuscated c.e.a.a.e.e.t.b).
package c.e.a.a.e.e.t;

import c.e.a.a.e.e.Condition;
import c.e.a.a.e.e.NameAlias;

public class b_2 extends a {

    public b_2(Class<?> table, String columnName) {
        super(table, new NameAlias(columnName, null));
    }

    /** eq(double) */
    public Condition l(double value) {
        return new Condition(this, "=", value);
    }
}

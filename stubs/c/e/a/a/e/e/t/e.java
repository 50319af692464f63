// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.LongProperty (obfuscated c.e.a.a.e.e.t.e).
package c.e.a.a.e.e.t;

import c.e.a.a.e.e.Condition;
import c.e.a.a.e.e.NameAlias;

public class e extends a {

    public e(Class<?> table, String columnName) {
        super(table, new NameAlias(columnName, null));
    }

    /** eq(long) */
    public Condition l(long value) {
        return new Condition(this, "=", value);
    }
}

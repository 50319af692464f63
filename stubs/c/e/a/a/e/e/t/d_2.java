// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.IntProperty (obfuscated c.e.a.a.e.e.t.d).
package c.e.a.a.e.e.t;

import c.e.a.a.e.e.Condition;
import c.e.a.a.e.e.NameAlias;

public class d_2 extends a {

    public d_2(Class<?> table, String columnName) {
        super(table, new NameAlias(columnName, null));
    }

    private d_2(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    /** withTable */
    public d_2 j() {
        return new d_2(table, withTableAlias());
    }

    /** eq(int) */
    public Condition l(int value) {
        return new Condition(this, "=", value);
    }

    /** eq(another column), as in a join's ON clause */
    public Condition m(a other) {
        return new Condition(this, "=", other);
    }
}

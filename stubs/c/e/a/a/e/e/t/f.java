// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.Property (obfuscated c.e.a.a.e.e.t.f).
package c.e.a.a.e.e.t;

import c.e.a.a.e.e.Condition;
import c.e.a.a.e.e.NameAlias;

public class f<T> extends a {

    public f(Class<?> table, String columnName) {
        super(table, new NameAlias(columnName, null));
    }

    private f(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    /** withTable */
    public f<T> j() {
        return new f<>(table, withTableAlias());
    }

    /** eq */
    public Condition l(T value) {
        return new Condition(this, "=", value);
    }

    /** greaterThan */
    public Condition m(T value) {
        return new Condition(this, ">", value);
    }

    /** greaterThanOrEq */
    public Condition n(T value) {
        return new Condition(this, ">=", value);
    }

    /** lessThan */
    public Condition o(T value) {
        return new Condition(this, "<", value);
    }

    /** lessThanOrEq */
    public Condition p(T value) {
        return new Condition(this, "<=", value);
    }
}

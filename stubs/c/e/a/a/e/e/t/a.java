// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.BaseProperty (obfuscated c.e.a.a.e.e.t.a).
package c.e.a.a.e.e.t;

import c.e.a.a.e.e.BaseModelQueriable;
import c.e.a.a.e.e.Condition;
import c.e.a.a.e.e.NameAlias;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class a implements c_2 {
    protected final Class<?> table;
    protected final NameAlias nameAlias;

    protected a(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    /** getCursorKey */
    @Override
    public String d() {
        return nameAlias.getQuery();
    }

    /** getNameAlias */
    public NameAlias k() {
        return nameAlias;
    }

    /** The alias of this column qualified by its table, for withTable. */
    protected NameAlias withTableAlias() {
        return new NameAlias(nameAlias.getName(), FlowManager.k(table));
    }

    /** in(sub-select) */
    public Condition c(BaseModelQueriable<?> subQuery) {
        return new Condition(this, " IN ", subQuery);
    }

    /** eq(sub-select) */
    public Condition f(BaseModelQueriable<?> subQuery) {
        return new Condition(this, "=", subQuery);
    }

    /** notIn(sub-select) */
    public Condition h(BaseModelQueriable<?> subQuery) {
        return new Condition(this, " NOT IN ", subQuery);
    }
}

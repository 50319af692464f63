// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Where (obfuscated c.e.a.a.e.e.r).
package c.e.a.a.e.e;

import c.e.a.a.e.e.t.c_2;

import java.util.ArrayList;
import java.util.List;

public class r<T> extends BaseModelQueriable<T> {
    private final Query statement;
    private final e conditions = new e();
    private final List<String> orderBy = new ArrayList<>();

    r(Query statement, Class<T> table, SQLCondition... conditions) {
        super(table);
        this.statement = statement;
        for (SQLCondition condition : conditions) {
            this.conditions.q(condition);
        }
    }

    /** and */
    public r<T> j(SQLCondition condition) {
        conditions.q(condition);
        return this;
    }

    /** orderBy */
    public r<T> p(c_2 property, boolean ascending) {
        return orderBy(property.d(), ascending);
    }

    r<T> orderBy(String column, boolean ascending) {
        orderBy.add(column + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        statement.appendTo(sql, args);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orderBy));
        }
    }
}

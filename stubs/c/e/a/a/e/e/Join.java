// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Join.
package c.e.a.a.e.e;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Join<J, T> {
    private final From<T> from;
    private final String type;
    private final Class<J> table;
    private final e on = new e();

    Join(From<T> from, String type, Class<J> table) {
        this.from = from;
        this.type = type;
        this.table = table;
    }

    /** on */
    public From<T> c(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            on.q(condition);
        }
        return from;
    }

    void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(' ').append(type).append(' ').append(FlowManager.k(table));
        if (!on.isEmpty()) {
            sql.append(" ON ");
            on.appendConditionToQuery(sql, args);
        }
    }
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Set: the SET part of an UPDATE.
package c.e.a.a.e.e;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Set<T> implements Query {
    private final Class<T> table;
    private final SQLCondition[] values;

    Set(Class<T> table, SQLCondition[] values) {
        this.table = table;
        this.values = values;
    }

    /** where */
    public r<T> h(SQLCondition... conditions) {
        return new r<>(this, table, conditions);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append("UPDATE ").append(FlowManager.k(table)).append(" SET ");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            values[i].appendConditionToQuery(sql, args);
        }
    }
}

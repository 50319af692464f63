// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.Condition: column, operator and a value, another column or a sub-select.
package c.e.a.a.e.e;

import c.e.a.a.e.e.t.c_2;

import java.util.List;

public class Condition implements SQLCondition {
    private final c_2 column;
    private final String operator;
    private final Object value;

    public Condition(c_2 column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column.d()).append(operator);
        if (value instanceof c_2) {
            sql.append(((c_2) value).d());
        } else if (value instanceof BaseModelQueriable) {
            sql.append('(');
            ((BaseModelQueriable<?>) value).appendTo(sql, args);
            sql.append(')');
        } else if (value == null) {
            sql.append("NULL");
        } else {
            // DBFlow writes this value into the SQL as a literal, while this stub writes "?" and
            // adds the value to args.
            sql.append('?');
            args.add(value);
        }
    }
}

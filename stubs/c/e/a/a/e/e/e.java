// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.ConditionGroup (obfuscated c.e.a.a.e.e.e): conditions joined by AND.
package c.e.a.a.e.e;

import java.util.ArrayList;
import java.util.List;

public class e implements SQLCondition {
    private final List<SQLCondition> conditions = new ArrayList<>();

    /** clause: a new, empty group. */
    public static e s() {
        return new e();
    }

    /** and */
    public e q(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        // DBFlow wraps a non-empty clause() group in parentheses, while this stub never adds them.
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(sql, args);
        }
    }
}

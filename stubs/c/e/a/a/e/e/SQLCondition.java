// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.SQLCondition: a piece of a WHERE, ON or SET clause.
package c.e.a.a.e.e;

import java.util.List;

public interface SQLCondition {

    /** Appends this condition to sql; its values go to args, one per "?". */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}

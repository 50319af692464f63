// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.Query: a statement, or part of one, written as SQL.
package c.e.a.a.e.e;

import java.util.List;

public interface Query {

    /** Appends the statement to sql; its values go to args, one per "?". */
    void appendTo(StringBuilder sql, List<Object> args);
}

// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.From: the table of a SELECT or DELETE, with its joins.
package c.e.a.a.e.e;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class From<T> extends BaseModelQueriable<T> {
    private final String head;
    private final List<Join<?, T>> joins = new ArrayList<>();

    From(String head, Class<T> table) {
        super(table);
        this.head = head;
    }

    /** where() without conditions */
    public r<T> o() {
        return new r<>(this, table);
    }

    /** where */
    public r<T> p(SQLCondition... conditions) {
        return new r<>(this, table, conditions);
    }

    /** innerJoin */
    public <J> Join<J, T> j(Class<J> joinTable) {
        return addJoin(new Join<J, T>(this, "INNER JOIN", joinTable));
    }

    /** leftOuterJoin */
    public <J> Join<J, T> m(Class<J> joinTable) {
        return addJoin(new Join<J, T>(this, "LEFT OUTER JOIN", joinTable));
    }

    /** orderBy */
    public r<T> n(NameAlias column, boolean ascending) {
        return new r<>(this, table).orderBy(column.getQuery(), ascending);
    }

    private <J> Join<J, T> addJoin(Join<J, T> join) {
        joins.add(join);
        return join;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(head).append(" FROM ").append(FlowManager.k(table));
        for (Join<?, T> join : joins) {
            join.appendTo(sql, args);
        }
    }
}

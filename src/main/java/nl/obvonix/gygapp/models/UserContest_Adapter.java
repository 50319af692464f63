/*
 * Maps UserContest models to and from the `UserContest` SQLite table through a DBFlow model
 * adapter. The insert query and bindToInsertStatement/bindToInsertValues omit id so SQLite assigns
 * it. bindToStatement and bindToContentValues add id first and then reuse those binders. This
 * adapter's exists identifies rows by id, while UserContest overrides its own exists to match by
 * contestId.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class UserContest_Adapter extends h<nl.obvonix.gygapp.models.UserContest> {
  public UserContest_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }
  
  public final Class<UserContest> getModelClass() {
    return nl.obvonix.gygapp.models.UserContest.class;
  }
  
  public final String getTableName() {
    return "`UserContest`";
  }
  
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return UserContest_Table.getAllColumnProperties();
  }
  
  public final a getProperty(String columnName) {
    return UserContest_Table.getProperty(columnName);
  }
  
  public final Number getAutoIncrementingId(nl.obvonix.gygapp.models.UserContest model) {
    return model.getId();
  }
  
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
  
  /**
   * Only contestId is bound, at 1 + start. That gives index 1 for the single placeholder of
   * getInsertStatementQuery when start is 0, and index 2 behind id when bindToStatement passes
   * start 1.
   */
  public final void bindToInsertStatement(f statement,
      nl.obvonix.gygapp.models.UserContest model, int start) {
    statement.e(1 + start, model.getContestId());
  }
  
  public final void bindToContentValues(ContentValues contentValues,
      nl.obvonix.gygapp.models.UserContest model) {
    // Adding id here lets the values cover both columns, while bindToInsertValues supplies
    // contestId alone.
    contentValues.put(UserContest_Table.id.d(), model.getId());
    bindToInsertValues(contentValues, model);
  }
  
  public final void bindToStatement(f statement,
      nl.obvonix.gygapp.models.UserContest model) {
    // id takes index 1, which is why contestId is shifted by one to fill the second placeholder of
    // getCompiledStatementQuery.
    statement.e(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }
  
  public final void updateAutoIncrement(nl.obvonix.gygapp.models.UserContest model,
      Number id) {
    // Number.intValue narrows the generated key, so a key beyond the int range would wrap.
    model.setId(id.intValue());
  }
  
  public final void bindToInsertValues(ContentValues values,
      nl.obvonix.gygapp.models.UserContest model) {
    values.put(UserContest_Table.contestId.d(), model.getContestId());
  }
  
  /**
   * A column missing from the cursor or holding NULL loads as 0, so a cursor selecting only id
   * leaves contestId at 0.
   */
  public final void loadFromCursor(Cursor cursor, nl.obvonix.gygapp.models.UserContest model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_contestId = cursor.getColumnIndex("contestId");
    if(index_contestId != -1 && !cursor.isNull(index_contestId)) {
      model.setContestId(cursor.getInt(index_contestId));
    } else {
      model.setContestId(0);
    }
  }
  
  /**
   * id is the sole primary key, so this clause matches at most one row.
   */
  public final e getPrimaryConditionClause(
      nl.obvonix.gygapp.models.UserContest model) {
    e clause = e.s();
    clause.q(UserContest_Table.id.l(model.getId()));
    return clause;
  }
  
  /**
   * An id of 0 or below returns false without a query. Otherwise the result of a query restricted
   * by id through the given wrapper must be above 0.
   */
  public final boolean exists(nl.obvonix.gygapp.models.UserContest model,
      DatabaseWrapper wrapper) {
    return model.getId() > 0
    && new o(j.t())
    .c(nl.obvonix.gygapp.models.UserContest.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }
  
  /**
   * IF NOT EXISTS makes repeated creation harmless; the columns are in the same order as
   * getAllColumnProperties.
   */
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserContest`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`contestId` INTEGER);";
  }
  
  public final nl.obvonix.gygapp.models.UserContest newInstance() {
    return new nl.obvonix.gygapp.models.UserContest();
  }
  
  /**
   * id is omitted so that SQLite's AUTOINCREMENT assigns it.
   */
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserContest`(`contestId`) VALUES (?)";
  }
  
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserContest`(`id`,`contestId`) VALUES (?,?)";
  }
}

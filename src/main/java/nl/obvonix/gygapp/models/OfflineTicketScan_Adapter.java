/*
 * Maps OfflineTicketScan objects to the `OfflineTicketScan` SQLite table, whose id is an
 * AUTOINCREMENT key. Writes come in two shapes: the insert forms bind amount, timestamp and code
 * and leave id for SQLite to assign, while the compiled and content-values forms put id first.
 * Reads go through loadFromCursor, which turns a missing or NULL column into 0 or null. exists and
 * getPrimaryConditionClause identify a row by id alone.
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
import com.raizlabs.android.dbflow.structure.g;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class OfflineTicketScan_Adapter extends h<OfflineTicketScan> {
  public OfflineTicketScan_Adapter(com.raizlabs.android.dbflow.config.d_2 databaseDefinition, com.raizlabs.android.dbflow.config.c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<OfflineTicketScan> getModelClass() {
    return OfflineTicketScan.class;
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return OfflineTicketScan_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OfflineTicketScan`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`amount` INTEGER,`timestamp` INTEGER,`code` TEXT);";
  }

  /**
   * Bridges from the untyped model; a model of any other class makes the cast throw
   * ClassCastException.
   */
  public void bindToStatement(f statement, g model) {
    bindToStatement(statement, (OfflineTicketScan)model);
  }

  public void bindToInsertValues(ContentValues values, g model) {
    bindToInsertValues(values, (OfflineTicketScan)model);
  }

  @Override
  public final void bindToContentValues(ContentValues values, OfflineTicketScan model) {
    // Adds id ahead of the other columns, which bindToInsertValues leaves out so that a plain
    // insert lets SQLite pick the key.
    values.put(OfflineTicketScan_Table.id.d(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Positions are offset by start: with start 0, amount, timestamp and code take placeholders 1 to
   * 3 of getInsertStatementQuery; with start 1 they take 2 to 4, after id.
   */
  @Override
  public final void bindToInsertStatement(f statement, OfflineTicketScan model, int start) {
    statement.e(1 + start, model.getAmount());
    statement.e(2 + start, model.getTimestamp());
    if (model.getCode() != null) {
      statement.b(3 + start, model.getCode());
    } else {
      statement.g(3 + start);
    }
  }

  public final void bindToInsertValues(ContentValues values, OfflineTicketScan model) {
    values.put(OfflineTicketScan_Table.amount.d(), model.getAmount());
    values.put(OfflineTicketScan_Table.timestamp.d(), model.getTimestamp());
    if (model.getCode() != null) {
      values.put(OfflineTicketScan_Table.code.d(), model.getCode());
    } else {
      values.putNull(OfflineTicketScan_Table.code.d());
    }
  }

  public final void bindToStatement(f statement, OfflineTicketScan model) {
    // Binds id at position 1 and shifts the rest by one, matching the four placeholders of
    // getCompiledStatementQuery.
    statement.e(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(OfflineTicketScan model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(OfflineTicketScan model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * getColumnIndex gives -1 when the cursor lacks a column; that case and a NULL value both fall
   * back to 0, or to null for code, so a partial projection still yields a model.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, OfflineTicketScan model) {
    int index_Id = cursor.getColumnIndex("id");
    if(index_Id != -1 && !cursor.isNull(index_Id)) {
      model.setId(cursor.getInt(index_Id));
    } else {
      model.setId(0);
    }
    int index_Amount = cursor.getColumnIndex("amount");
    if(index_Amount != -1 && !cursor.isNull(index_Amount)) {
      model.setAmount(cursor.getInt(index_Amount));
    } else {
      model.setAmount(0);
    }
    int index_Timestamp = cursor.getColumnIndex("timestamp");
    if(index_Timestamp != -1 && !cursor.isNull(index_Timestamp)) {
      model.setTimestamp(cursor.getLong(index_Timestamp));
    } else {
      model.setTimestamp(0);
    }
    int index_Code = cursor.getColumnIndex("code");
    if(index_Code != -1 && !cursor.isNull(index_Code)) {
      model.setCode(cursor.getString(index_Code));
    } else {
      model.setCode(null);
    }
  }

  @Override
  public final boolean exists(OfflineTicketScan model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // A model whose id is 0 or less is reported absent without touching the database. Only a
    // positive id builds the query from getPrimaryConditionClause, whose d(wrapper) result must
    // exceed 0.
    return model.getId() > 0 && new o(j.t()).c(OfflineTicketScan.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(OfflineTicketScan model) {
    e clause = e.s();
    clause.q(OfflineTicketScan_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`OfflineTicketScan`";
  }

  @Override
  public final OfflineTicketScan newInstance() {
    return new OfflineTicketScan();
  }

  @Override
  public final a getProperty(String columnName) {
    return OfflineTicketScan_Table.getProperty(columnName);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id, so SQLite assigns the key.
    return "INSERT INTO `OfflineTicketScan`(`amount`,`timestamp`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OfflineTicketScan`(`id`,`amount`,`timestamp`,`code`) VALUES (?,?,?,?)";
  }
}

/*
 * Maps TicketSubCode objects to and from the TicketSubCode table. It supplies the SQL to create
 * and fill the table, binds a model's four fields in the column order id, amount, code, scanned,
 * and rebuilds a model from a cursor row. id is the primary key, so the match clause and the
 * exists check both key on getId(). Column properties come from TicketSubCode_Table.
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

public final class TicketSubCode_Adapter extends h<TicketSubCode> {
  /**
   * Constructor for this adapter
   */
  public TicketSubCode_Adapter(d_2 holder, c_2 databaseDefinition) {
    // The holder argument is not passed on; only the database definition reaches the base class.
    super(databaseDefinition);
  }

  @Override 
  public final e getPrimaryConditionClause(TicketSubCode model) {
    e clause = e.s();
    clause.q(TicketSubCode_Table.id.l(model.getId()));
    return clause;
  }

  @Override 
  public final a getProperty(String name) {
    return TicketSubCode_Table.getProperty(name);
  }

  @Override 
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return TicketSubCode_Table.getAllColumnProperties();
  }

  /**
   * Slot numbers are offset by start, so with start 0 the id goes to slot 1 and scanned to slot 4.
   * A null code takes a separate call for slot 3 instead of a text bind.
   */
  @Override 
  public final void bindToInsertStatement(f statement,
      TicketSubCode model, int start) {
    statement.e(1 + start, model.getId());
    statement.e(2 + start, model.getAmount());
    if (model.getCode() != null) {
      statement.b(3 + start, model.getCode());
    } else {
      statement.g(3 + start);
    }
    statement.e(4 + start, model.getScanned());
  }

  @Override 
  public final void bindToContentValues(ContentValues values,
      TicketSubCode model) {
    bindToInsertValues(values, model);
  }

  /**
   * All four columns are put in every case, with code as an explicit null when unset, so the key
   * set never varies.
   */
  @Override 
  public final void bindToInsertValues(ContentValues values,
      TicketSubCode model) {
    values.put(TicketSubCode_Table.id.d(),
          model.getId());
    values.put(TicketSubCode_Table.amount.d(),
          model.getAmount());
    if (model.getCode() != null) {
      values.put(TicketSubCode_Table.code.d(),
            model.getCode());
    } else {
      values.putNull(TicketSubCode_Table.code.d());
    }
    values.put(TicketSubCode_Table.scanned.d(),
          model.getScanned());
  }

  @Override 
  public final void bindToStatement(f statement,
      TicketSubCode model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override 
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TicketSubCode`(`id`,`amount`,`code`,`scanned`) VALUES (?,?,?,?)";
  }

  @Override 
  public final String getTableName() {
    return "`TicketSubCode`";
  }

  @Override 
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TicketSubCode`(`id`,`amount`,`code`,`scanned`) VALUES (?,?,?,?)";
  }

  @Override 
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TicketSubCode`(`id` INTEGER,`amount` INTEGER,`code` TEXT,`scanned` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override 
  public final Class<TicketSubCode> getModelClass() {
    return TicketSubCode.class;
  }

  /**
   * Counts the rows that match the primary-key clause through the given wrapper; any count above
   * zero means the row exists. An id of 0 gets no special case here.
   */
  @Override 
  public final boolean exists(TicketSubCode model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return new o(j.t()).c(TicketSubCode.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override 
  public final TicketSubCode newInstance() {
    return new TicketSubCode();
  }

  /**
   * A missing or NULL column falls back to 0, or to null for code, so a reused model never keeps
   * values from an earlier row.
   */
  @Override 
  public final void loadFromCursor(Cursor cursor, TicketSubCode model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_amount = cursor.getColumnIndex("amount");
    if (index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
    int index_code = cursor.getColumnIndex("code");
    if (index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getString(index_code));
    } else {
      model.setCode(null);
    }
    int index_scanned = cursor.getColumnIndex("scanned");
    if (index_scanned != -1 && !cursor.isNull(index_scanned)) {
      model.setScanned(cursor.getInt(index_scanned));
    } else {
      model.setScanned(0);
    }
  }
}

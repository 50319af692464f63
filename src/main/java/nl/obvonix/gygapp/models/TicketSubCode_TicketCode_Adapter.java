/*
 * Maps TicketSubCode_TicketCode link rows to their table, storing each side as the id of the
 * record it references. The _id key is auto-incremented, so plain inserts bind only the two
 * reference columns, while the full statement and the content values also carry _id. Loading a row
 * runs a separate query for the TicketCode and another for the TicketSubCode, so one loaded link
 * can cost two extra lookups.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class TicketSubCode_TicketCode_Adapter extends h<TicketSubCode_TicketCode> {
  /**
   * Constructor for this adapter
   */
  public TicketSubCode_TicketCode_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override 
  public final Number getAutoIncrementingId(TicketSubCode_TicketCode model) {
    return model._id;
  }

  @Override 
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override 
  public final e getPrimaryConditionClause(
      TicketSubCode_TicketCode model) {
    e clause = e.s();
    clause.q(TicketSubCode_TicketCode_Table._id.l(model._id));
    return clause;
  }

  @Override 
  public final a getProperty(String name) {
    return TicketSubCode_TicketCode_Table.getProperty(name);
  }

  @Override 
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return TicketSubCode_TicketCode_Table.getAllColumnProperties();
  }

  @Override 
  public final void bindToInsertStatement(f statement,
      TicketSubCode_TicketCode model, int start) {
    // Only the ids of the referenced objects are stored. With start 0 the ticket code id goes to
    // slot 1 and the sub-code id to slot 2, and a missing reference takes a separate call for its
    // slot.
    if (model.ticketCode != null) {
      statement.e(1 + start, model.ticketCode.getId());
    } else {
      statement.g(1 + start);
    }
    if (model.ticketSubCode != null) {
      statement.e(2 + start, model.ticketSubCode.getId());
    } else {
      statement.g(2 + start);
    }
  }

  @Override 
  public final void bindToContentValues(ContentValues values,
      TicketSubCode_TicketCode model) {
    // _id is added here but not in bindToInsertValues, so insert values leave the key to the table
    // while full content values keep it.
    values.put(TicketSubCode_TicketCode_Table._id.d(),
          model._id);
    bindToInsertValues(values, model);
  }

  @Override 
  public final void bindToInsertValues(ContentValues values,
      TicketSubCode_TicketCode model) {
    if (model.ticketCode != null) {
      values.put(TicketSubCode_TicketCode_Table.ticketCode_id.d(),
            model.ticketCode.getId());
    } else {
      values.putNull("`ticketCode_id`");
    }
    if (model.ticketSubCode != null) {
      values.put(TicketSubCode_TicketCode_Table.ticketSubCode_id.d(),
            model.ticketSubCode.getId());
    } else {
      values.putNull("`ticketSubCode_id`");
    }
  }

  @Override 
  public final void bindToStatement(f statement,
      TicketSubCode_TicketCode model) {
    // _id takes slot 1, so the reference columns are bound with start 1 and land in slots 2 and 3,
    // matching the three-column compiled query.
    statement.e(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override 
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TicketSubCode_TicketCode`(`_id`,`ticketCode_id`,`ticketSubCode_id`) VALUES (?,?,?)";
  }

  @Override 
  public final String getTableName() {
    return "`TicketSubCode_TicketCode`";
  }

  @Override 
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TicketSubCode_TicketCode`(`ticketCode_id`,`ticketSubCode_id`) VALUES (?,?)";
  }

  @Override 
  public final String getCreationQuery() {
    // The foreign keys point at the id column of each referenced table, whose name FlowManager
    // supplies when this string is built. NO ACTION means updating or deleting a referenced row
    // does not change or remove link rows here.
    return "CREATE TABLE IF NOT EXISTS `TicketSubCode_TicketCode`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`ticketCode_id` INTEGER,`ticketSubCode_id` INTEGER, FOREIGN KEY(`ticketCode_id`) REFERENCES "+ FlowManager.k(TicketCode.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`ticketSubCode_id`) REFERENCES "+ FlowManager.k(TicketSubCode.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override 
  public final Class<TicketSubCode_TicketCode> getModelClass() {
    return TicketSubCode_TicketCode.class;
  }

  @Override 
  public final boolean exists(TicketSubCode_TicketCode model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return model._id > 0 && new o(j.t()).c(TicketSubCode_TicketCode.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override 
  public final TicketSubCode_TicketCode newInstance() {
    return new TicketSubCode_TicketCode();
  }

  @Override 
  public final void loadFromCursor(Cursor cursor,
      TicketSubCode_TicketCode model) {
    // A missing or NULL _id resets the key to 0, which exists() then treats as not stored.
    int index__id = cursor.getColumnIndex("_id");
    if (index__id != -1 && !cursor.isNull(index__id)) {
      model._id = cursor.getLong(index__id);
    } else {
      model._id = 0;
    }
    // A reference is set when its column is present and non-NULL, and cleared when the column is
    // NULL. If the column is absent, the field keeps whatever it held before.
    int index_ticketCode_id = cursor.getColumnIndex("ticketCode_id");
    if (index_ticketCode_id != -1 && !cursor.isNull(index_ticketCode_id)) {
      // Each reference is looked up by matching the target table's id column against the stored
      // int id.
      r query = new o().c(TicketCode.class).o();
      query.j(TicketCode_Table.id.l(cursor.getInt(index_ticketCode_id)));
      model.ticketCode = (TicketCode) query.h();
    } else if (index_ticketCode_id != -1) {
      model.ticketCode = null;
    }
    int index_ticketSubCode_id = cursor.getColumnIndex("ticketSubCode_id");
    if (index_ticketSubCode_id != -1 && !cursor.isNull(index_ticketSubCode_id)) {
      r query = new o().c(TicketSubCode.class).o();
      query.j(TicketSubCode_Table.id.l(cursor.getInt(index_ticketSubCode_id)));
      model.ticketSubCode = (TicketSubCode) query.h();
    } else if (index_ticketSubCode_id != -1) {
      model.ticketSubCode = null;
    }
  }

  @Override 
  public final void updateAutoIncrement(TicketSubCode_TicketCode model,
      Number id) {
    // Receives the key the insert produced; longValue accepts any Number type.
    model._id = id.longValue();
  }
}

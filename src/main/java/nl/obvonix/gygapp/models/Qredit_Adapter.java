/*
 * Maps Qredit objects to the `Qredit` SQLite table for DBFlow. It supplies the table and insert
 * SQL, copies a model's five columns into either a prepared statement or ContentValues, and
 * rebuilds a model from a Cursor row. Both write paths call save() on the attached QreditType
 * before reading its id, so writing a Qredit also writes its type. On read, each row with a
 * non-NULL type_id runs a separate QreditType query to restore the type object.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.config.FlowManager;
import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.*;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Qredit_Adapter extends h<Qredit> {
  public Qredit_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Qredit_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // type_id points at the `id` column of the table that FlowManager reports for
    // QreditType.class, with no cascading on update or delete. qreditTypeId is a separate plain
    // column with no constraint.
    return "CREATE TABLE IF NOT EXISTS `Qredit`(`id` INTEGER,`userId` INTEGER,`qreditTypeId` INTEGER,`amount` INTEGER,`type_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`type_id`) REFERENCES "
            + FlowManager.k(QreditType.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Class<Qredit> getModelClass() {
    return Qredit.class;
  }

  @Override
  public final a getProperty(String name) {
    return Qredit_Table.getProperty(name);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Qredit model) {
    // ContentValues writes reuse the insert mapping, so they also carry the id column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, Qredit model, int start) {
    // Slots run from start+1 to start+5 in the column order of getInsertStatementQuery. With start
    // 0, id goes to slot 1 and type_id to slot 5, so reordering the SQL means reordering these
    // calls.
    statement.e(start + 1, model.getId());
    statement.e(start + 2, model.getUserId());
    statement.e(start + 3, model.getQreditTypeId());
    statement.e(start + 4, model.getAmount());
    // The type is saved before its id is read, so the referenced row is written first.
    // qreditTypeId is bound from its own field and is never checked against this id.
    if (model.getType() != null) {
      model.getType().save();
      statement.e(start + 5, model.getType().getId());
    } else {
      // With no type, slot 5 gets no id; the ContentValues path does the same with putNull on
      // `type_id`.
      statement.g(start + 5);
    }
  }

  public final void bindToInsertValues(ContentValues values, Qredit model) {
    values.put(Qredit_Table.id.d(), model.getId());
    values.put(Qredit_Table.userId.d(), model.getUserId());
    values.put(Qredit_Table.qreditTypeId.d(), model.getQreditTypeId());
    values.put(Qredit_Table.amount.d(), model.getAmount());
    if (model.getType() != null) {
      model.getType().save();
      values.put(Qredit_Table.type_id.d(), model.getType().getId());
    } else {
      values.putNull("`type_id`");
    }
  }

  public final void bindToStatement(f statement, Qredit model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(Qredit model, DatabaseWrapper wrapper) {
    // exists is true when the query built from the id clause, run on the given wrapper, yields a
    // value above zero. A model whose id was never set is checked as id 0.
    return new o(j.t()).c(Qredit.class).p(getPrimaryConditionClause(model)).d(wrapper)>0;
  }

  @Override
  public final e getPrimaryConditionClause(Qredit model) {
    e clause = e.s();
    clause.q(Qredit_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Qredit model) {
    int index_id = cursor.getColumnIndex("id");
    // A column that is absent (-1) or NULL falls back to 0, so a NULL amount loads the same as a
    // stored 0.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getInt(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_qreditTypeId = cursor.getColumnIndex("qreditTypeId");
    if(index_qreditTypeId != -1 && !cursor.isNull(index_qreditTypeId)) {
      model.setQreditTypeId(cursor.getInt(index_qreditTypeId));
    } else {
      model.setQreditTypeId(0);
    }
    int index_amount = cursor.getColumnIndex("amount");
    if(index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
    int index_type_id = cursor.getColumnIndex("type_id");
    // When type_id is NULL or absent, the type is cleared. Otherwise each row runs its own
    // QreditType query, and querySingle yields null when no row has that id.
    if(index_type_id != -1 && !cursor.isNull(index_type_id)) {
      // Get the foreign key
      r<QreditType> tempType = new o().c(QreditType.class).o();
      // The lookup uses the row's own type_id, so a type_id of 3 selects the QreditType whose id
      // is 3.
      tempType.j(QreditType_Table.id.l(cursor.getInt(index_type_id)));
      model.setType(tempType.h());
    } else {
      model.setType(null);
    }
  }

  @Override
  public final Qredit newInstance() {
    return new Qredit();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is a plain INSERT with five placeholders in bind order, so inserting an id that already
    // exists breaks the primary key.
    return "INSERT INTO `Qredit`(`id`,`userId`,`qreditTypeId`,`amount`,`type_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Qredit`(`id`,`userId`,`qreditTypeId`,`amount`,`type_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Qredit`";
  }
}

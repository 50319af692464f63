/*
 * Maps Organizer objects to the `Organizer` table, whose id is a plain primary key taken from the
 * model rather than generated. Because of that, every write form binds id alongside name and
 * deleted, and the insert and compiled queries are the same three-placeholder statement. Rows are
 * read back by loadFromCursor and identified by id in exists and getPrimaryConditionClause.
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

public final class Organizer_Adapter extends h<Organizer> {
  public Organizer_Adapter(com.raizlabs.android.dbflow.config.d_2 databaseDefinition, com.raizlabs.android.dbflow.config.c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<Organizer> getModelClass() {
    return Organizer.class;
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Organizer_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Organizer`(`id` INTEGER,`name` TEXT,`deleted` INTEGER, PRIMARY KEY(`id`));";
  }

  public void bindToStatement(f statement, g model) {
    bindToStatement(statement, (Organizer)model);
  }

  public void bindToInsertValues(ContentValues values, g model) {
    bindToInsertValues(values, (Organizer)model);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Organizer model) {
    // Same as the insert values, because id is already among them.
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, id, name and deleted fill placeholders 1, 2 and 3 of either query.
   */
  @Override
  public final void bindToInsertStatement(f statement, Organizer model, int start) {
    statement.e(1 + start, model.getId());
    if (model.getName() != null) {
      statement.b(2 + start, model.getName());
    } else {
      statement.g(2 + start);
    }
    // deleted is stored as an integer: 1 for true, 0 for false.
    statement.e(3 + start, model.isDeleted() ? 1 : 0);
  }

  public final void bindToInsertValues(ContentValues values, Organizer model) {
    values.put(Organizer_Table.id.d(), model.getId());
    if (model.getName() != null) {
      values.put(Organizer_Table.name.d(), model.getName());
    } else {
      values.putNull(Organizer_Table.name.d());
    }
    values.put(Organizer_Table.deleted.d(), model.isDeleted() ? 1 : 0);
  }

  public final void bindToStatement(f statement, Organizer model) {
    // Offset 0 because id is not bound separately here, unlike the autoincrement table's adapter.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(Organizer model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // There is no id check before the query, so an Organizer with id 0 is looked up like any
    // other.
    return new o(j.t()).c(Organizer.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(Organizer model) {
    e clause = e.s();
    clause.q(Organizer_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Organizer model) {
    int index_Id = cursor.getColumnIndex("id");
    if(index_Id != -1 && !cursor.isNull(index_Id)) {
      model.setId(cursor.getInt(index_Id));
    } else {
      model.setId(0);
    }
    int index_Name = cursor.getColumnIndex("name");
    if(index_Name != -1 && !cursor.isNull(index_Name)) {
      model.setName(cursor.getString(index_Name));
    } else {
      model.setName(null);
    }
    int index_Deleted = cursor.getColumnIndex("deleted");
    if(index_Deleted != -1 && !cursor.isNull(index_Deleted)) {
      // Only a stored 1 reads as true. A 0, any other number, NULL or a missing column gives
      // false, so a stored 2 would come back as false.
      model.setDeleted(cursor.getInt(index_Deleted) == 1);
    } else {
      model.setDeleted(false);
    }
  }

  @Override
  public final Organizer newInstance() {
    return new Organizer();
  }

  @Override
  public final String getTableName() {
    return "`Organizer`";
  }

  @Override
  public final a getProperty(String columnName) {
    return Organizer_Table.getProperty(columnName);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Organizer`(`id`,`name`,`deleted`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to getInsertStatementQuery, since id is written in both.
    return "INSERT INTO `Organizer`(`id`,`name`,`deleted`) VALUES (?,?,?)";
  }
}

/*
 * Maps EventType to and from the SQLite table EventType for DBFlow. It binds a model's four
 * persisted fields to an insert statement or to ContentValues, rebuilds a model from a cursor row,
 * and supplies the table's creation and insert SQL. Column order is fixed as id, type,
 * displayName, displayNamePlural across both SQL strings and the bind positions. The amount field
 * of EventType is not written or read here.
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

/**
 * This is generated code. Please do not modify
 */
public final class EventType_Adapter extends h<EventType> {
  public EventType_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<EventType> getModelClass() {
    return EventType.class;
  }

  @Override
  public final String getTableName() {
    return "`EventType`";
  }

  @Override
  public final a getProperty(String columnName) {
    return EventType_Table.getProperty(columnName);
  }

  @Override
  public final void bindToInsertStatement(f statement, EventType model, int start) {
    // Positions run from start+1 to start+4 to match the four ? placeholders in column order; the
    // else branches take the null strings.
    statement.e(start + 1, model.getId());
    if (model.getType() != null) {
      statement.b(start + 2, model.getType());
    } else {
      statement.g(start + 2);
    }
    if (model.getDisplayName() != null) {
      statement.b(start + 3, model.getDisplayName());
    } else {
      statement.g(start + 3);
    }
    if (model.getDisplayNamePlural() != null) {
      statement.b(start + 4, model.getDisplayNamePlural());
    } else {
      statement.g(start + 4);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, EventType model) {
    // Delegating means the ContentValues always carry all four columns, id included.
    bindToInsertValues(contentValues, model);
  }

  public final void bindToInsertValues(ContentValues contentValues, EventType model) {
    contentValues.put(EventType_Table.id.d(), model.getId());
    if (model.getType() != null) {
      contentValues.put(EventType_Table.type.d(), model.getType());
    } else {
      // putNull stores an explicit SQL NULL under the key rather than leaving the key out.
      contentValues.putNull(EventType_Table.type.d());
    }
    if (model.getDisplayName() != null) {
      contentValues.put(EventType_Table.displayName.d(), model.getDisplayName());
    } else {
      contentValues.putNull(EventType_Table.displayName.d());
    }
    if (model.getDisplayNamePlural() != null) {
      contentValues.put(EventType_Table.displayNamePlural.d(), model.getDisplayNamePlural());
    } else {
      contentValues.putNull(EventType_Table.displayNamePlural.d());
    }
  }

  @Override
  public final void bindToStatement(f statement, EventType model) {
    // A start of 0 binds placeholders 1 to 4.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(EventType model, DatabaseWrapper wrapper) {
    // Returns true only when the chained query over the id clause yields a value above 0.
    return new o(j.t())
    .c(EventType.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(EventType model) {
    // Only id goes into the clause, so a row is identified by id alone, matching PRIMARY KEY(`id`)
    // in the creation query.
    e clause = e.s();
    clause.q(EventType_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, EventType model) {
    // getColumnIndex returns -1 for a column the cursor lacks; a missing or NULL id becomes 0 and
    // missing or NULL text columns become null, so partial projections still load.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getString(index_type));
    } else {
      model.setType(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if(index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
    int index_displayNamePlural = cursor.getColumnIndex("displayNamePlural");
    if(index_displayNamePlural != -1 && !cursor.isNull(index_displayNamePlural)) {
      model.setDisplayNamePlural(cursor.getString(index_displayNamePlural));
    } else {
      model.setDisplayNamePlural(null);
    }
  }

  @Override
  public final EventType newInstance() {
    // Uses the no-argument constructor, so amount starts at 0 on every loaded row.
    return new EventType();
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return EventType_Table.getAllColumnProperties();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `EventType`(`id`,`type`,`displayName`,`displayNamePlural`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without error; id is an INTEGER
    // primary key and the other columns are TEXT.
    return "CREATE TABLE IF NOT EXISTS `EventType`(`id` INTEGER,`type` TEXT,`displayName` TEXT,`displayNamePlural` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The text is the same as getInsertStatementQuery.
    return "INSERT INTO `EventType`(`id`,`type`,`displayName`,`displayNamePlural`) VALUES (?,?,?,?)";
  }
}

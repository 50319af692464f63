/*
 * Maps VenueType objects to and from rows of the VenueType table. Writes bind the three fields to
 * statement positions or ContentValues, reads copy cursor columns back into a model, and the class
 * supplies the table's SQL text. The column order id, type, displayName is shared by the creation
 * query, the insert query, both bind methods and VenueType_Table.getAllColumnProperties, so a new
 * column must go into all of them at the same place. Rows are identified by id alone, both in
 * exists and in getPrimaryConditionClause.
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

public final class VenueType_Adapter extends h<VenueType> {
  public VenueType_Adapter(final d_2 databaseDefinition,
      final c_2 databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final Class<VenueType> getModelClass() {
    return VenueType.class;
  }

  @Override
  public final String getTableName() {
    return "`VenueType`";
  }

  @Override
  public final a getProperty(String columnName) {
    return VenueType_Table.getProperty(columnName);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return VenueType_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToStatement(f _statement,
      VenueType model) {
    // Positions are 1-based and follow the insert query's placeholders: id at 1, type at 2,
    // displayName at 3.
    int _start = 0;
    _statement.e(1 + _start, model.getId());
    // A null string takes the other branch on the same position, so no position is left unbound.
    if (model.getType() != null) {
      _statement.b(2 + _start, model.getType());
    } else {
      _statement.g(2 + _start);
    }

    if (model.getDisplayName() != null) {
      _statement.b(3 + _start, model.getDisplayName());
    } else {
      _statement.g(3 + _start);
    }
  }

  @Override
  public final void bindToInsertStatement(f _statement,
      VenueType model, int start) {
    // start shifts every position; with start 4 the fields go to 5, 6 and 7.
    int _start = start;
    _statement.e(1 + _start, model.getId());
    if (model.getType() != null) {
      _statement.b(2 + _start, model.getType());
    } else {
      _statement.g(2 + _start);
    }

    if (model.getDisplayName() != null) {
      _statement.b(3 + _start, model.getDisplayName());
    } else {
      _statement.g(3 + _start);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      VenueType model) {
    // Uses the same values as an insert, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      VenueType model) {
    values.put(VenueType_Table.id.d(), model.getId());
    if (model.getType() != null) {
      values.put(VenueType_Table.type.d(), model.getType());
    } else {
      // putNull keeps the key with a null value instead of leaving the column out.
      values.putNull(VenueType_Table.type.d());
    }

    if (model.getDisplayName() != null) {
      values.put(VenueType_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(VenueType_Table.displayName.d());
    }

  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      VenueType model) {
    // getColumnIndex gives -1 when the cursor lacks the column. That case and a NULL value both
    // set 0 or null, so no field keeps a value from an earlier load.
    final int _id = cursor.getColumnIndex("id");
    if (_id != -1 && !cursor.isNull(_id)) {
      model.setId(cursor.getInt(_id));
    } else {
      model.setId(0);
    }
    final int _type = cursor.getColumnIndex("type");
    if (_type != -1 && !cursor.isNull(_type)) {
      model.setType(cursor.getString(_type));
    } else {
      model.setType(null);
    }
    final int _displayName = cursor.getColumnIndex("displayName");
    if (_displayName != -1 && !cursor.isNull(_displayName)) {
      model.setDisplayName(cursor.getString(_displayName));
    } else {
      model.setDisplayName(null);
    }
  }

  @Override
  public final boolean exists(VenueType model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True only when the value returned for the id clause is greater than zero.
    return new o(j.t()).c(VenueType.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(
      VenueType model) {
    e clause = e.s();
    clause.q(VenueType_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final VenueType newInstance() {
    return new VenueType();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps a repeated creation from failing on an existing table; id is the only
    // primary-key column.
    return "CREATE TABLE IF NOT EXISTS `VenueType`(`id` INTEGER,`type` TEXT,`displayName` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `VenueType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query.
    return "INSERT INTO `VenueType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }
}

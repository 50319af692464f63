/*
 * Maps QreditType objects to and from the four-column QreditType table for DBFlow. Writes go
 * through bindToInsertStatement or bindToInsertValues in the column order of the INSERT text.
 * exists and getPrimaryConditionClause identify a row by id alone, and loadFromCursor fills a
 * model from a cursor row. This model has no references, so reading and writing run no further
 * queries.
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

public final class QreditType_Adapter extends h<QreditType> {

  public QreditType_Adapter(d_2 databaseDefinition, c_2 modelContainerDefinition) {
    super(modelContainerDefinition);
  }

  @Override
  public final Class<QreditType> getModelClass() {
    return QreditType.class;
  }

  @Override
  public final String getTableName() {
    return "`QreditType`";
  }

  @Override
  public final a getProperty(String columnName) {
    return QreditType_Table.getProperty(columnName);
  }

  @Override
  public final void bindToStatement(f p, QreditType model) {
    bindToInsertStatement(p, model, 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, QreditType model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f p, QreditType model, int start) {
    p.e(start + 1, model.getId());
    if (model.getType() != null) {
      p.b(start + 2, model.getType());
    } else {
      p.g(start + 2);
    }
    if (model.getDisplayName() != null) {
      p.b(start + 3, model.getDisplayName());
    } else {
      p.g(start + 3);
    }
    // valueInCents is an int and is always bound, including 0.
    p.e(start + 4, model.getValueInCents());
  }

  public final void bindToInsertValues(ContentValues values, QreditType model) {
    values.put(QreditType_Table.id.d(), model.getId());
    if (model.getType() != null) {
      values.put(QreditType_Table.type.d(), model.getType());
    } else {
      values.putNull(QreditType_Table.type.d());
    }
    if (model.getDisplayName() != null) {
      values.put(QreditType_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(QreditType_Table.displayName.d());
    }
    values.put(QreditType_Table.valueInCents.d(), model.getValueInCents());
  }

  @Override
  public final boolean exists(QreditType model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return new o(j.t())
    .c(QreditType.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0L;
  }

  @Override
  public final e getPrimaryConditionClause(QreditType model) {
    e clause = e.s();
    // Matches on id only, so other field values play no part in locating the row.
    clause.q(QreditType_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QreditType model) {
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
    int index_valueInCents = cursor.getColumnIndex("valueInCents");
    if(index_valueInCents != -1 && !cursor.isNull(index_valueInCents)) {
      model.setValueInCents(cursor.getInt(index_valueInCents));
    } else {
      model.setValueInCents(0);
    }
  }

  @Override
  public final QreditType newInstance() {
    return new QreditType();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QreditType`(`id`,`type`,`displayName`,`valueInCents`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QreditType`(`id`,`type`,`displayName`,`valueInCents`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because id is the primary key, a second row with the same id is rejected on plain insert.
    return "CREATE TABLE IF NOT EXISTS `QreditType`(`id` INTEGER,`type` TEXT,`displayName` TEXT,`valueInCents` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return QreditType_Table.getAllColumnProperties();
  }
}

/*
 * Maps QreditTransactionType objects to and from the `QreditTransactionType` database table for
 * DBFlow. The bind methods write id, type and displayName, in that column order, into a statement
 * or ContentValues, and loadFromCursor copies a cursor row back into a model. exists and
 * getPrimaryConditionClause identify a row by id alone. Column properties come from
 * QreditTransactionType_Table, and the SQL strings here create the table and insert into it.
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

public final class QreditTransactionType_Adapter extends h<QreditTransactionType> {
  public QreditTransactionType_Adapter(d_2 daoCreator, c_2 database) {
    super(database);
  }

  /**
   * @return The list of all properties
   */
  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return QreditTransactionType_Table.getAllColumnProperties();
  }

  /**
   * @return The model class
   */
  @Override
  public final Class<QreditTransactionType> getModelClass() {
    return QreditTransactionType.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final a getProperty(String propertyName) {
    return QreditTransactionType_Table.getProperty(propertyName);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      QreditTransactionType model) {
    // Reuses the insert mapping, so all three columns, id included, go into the values.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(f statement, QreditTransactionType model) {
    // Binds with start 0, so the values land at positions 1, 2 and 3, the three ? placeholders of
    // the insert SQL.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void bindToInsertStatement(f statement, QreditTransactionType model, int start) {
    // Every position is shifted by start; for example, start 3 puts id at 4, type at 5 and
    // displayName at 6. A null type or displayName goes to g instead of b, so each column keeps
    // its fixed position.
    statement.e(1 + start, model.getId());
    if (model.getType() != null) {
      statement.b(2 + start, model.getType());
    } else {
      statement.g(2 + start);
    }
    if (model.getDisplayName() != null) {
      statement.b(3 + start, model.getDisplayName());
    } else {
      statement.g(3 + start);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QreditTransactionType model) {
    // Column keys come from the Table properties through d(). A null string gets an explicit
    // putNull, so its key is still present.
    values.put(QreditTransactionType_Table.id.d(), model.getId());
    if (model.getType() != null) {
      values.put(QreditTransactionType_Table.type.d(), model.getType());
    } else {
      values.putNull(QreditTransactionType_Table.type.d());
    }
    if (model.getDisplayName() != null) {
      values.put(QreditTransactionType_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(QreditTransactionType_Table.displayName.d());
    }
  }

  @Override
  public final boolean exists(QreditTransactionType model, DatabaseWrapper wrapper) {
    // True when the chain's d(wrapper) result, built with the id-only clause below, is above zero.
    return new o(j.t())
        .c(QreditTransactionType.class)
        .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  /**
   * @return The primary key clause for the model
   */
  @Override
  public final e getPrimaryConditionClause(
      QreditTransactionType model) {
    // Only id goes into the clause, matching PRIMARY KEY(`id`), so two models with the same id
    // refer to the same row.
    e clause = e.s();
    clause.q(QreditTransactionType_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QreditTransactionType model) {
    // getColumnIndex gives -1 when the cursor lacks the column. A missing column or SQL NULL
    // resets the field to 0 or null, so a reused model keeps nothing from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getString(index_type));
    } else {
      model.setType(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if (index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
  }

  @Override
  public final QreditTransactionType newInstance() {
    return new QreditTransactionType();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QreditTransactionType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QreditTransactionType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`QreditTransactionType`";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `QreditTransactionType`(`id` INTEGER,`type` TEXT,`displayName` TEXT, PRIMARY KEY(`id`));";
  }
}

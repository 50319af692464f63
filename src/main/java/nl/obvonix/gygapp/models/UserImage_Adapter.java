/*
 * Maps UserImage objects to and from rows of the `UserImage` SQLite table for DBFlow, supplying
 * the table name, the creation and insert SQL, and the column properties held in UserImage_Table.
 * Writing goes through bindToInsertValues for ContentValues or bindToInsertStatement for
 * positional parameters, both in the column order id, path, width, height, deleted. Reading goes
 * through loadFromCursor. Rows are identified by id alone, and both getPrimaryConditionClause and
 * exists rely on that.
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

public final class UserImage_Adapter extends h<UserImage> {
  /**
   * The database definition argument is accepted but not passed on; only the holder definition
   * reaches the superclass.
   */
  public UserImage_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return UserImage_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`UserImage`";
  }

  @Override
  public final Class<UserImage> getModelClass() {
    return UserImage.class;
  }

  @Override
  public final a getProperty(String columnName) {
    return UserImage_Table.getProperty(columnName);
  }

  /**
   * A null path is written as an explicit null entry rather than left out, so all five keys are
   * present. deleted is stored as 1 or 0 because its column is INTEGER.
   */
  public final void bindToInsertValues(ContentValues values, UserImage model) {
    values.put(UserImage_Table.id.d(), model.getId());
    if (model.getPath() != null) {
      values.put(UserImage_Table.path.d(), model.getPath());
    } else {
      values.putNull(UserImage_Table.path.d());
    }
    values.put(UserImage_Table.width.d(), model.getWidth());
    values.put(UserImage_Table.height.d(), model.getHeight());
    values.put(UserImage_Table.deleted.d(), model.isDeleted() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(f statement, UserImage model, int start) {
    statement.e(1 + start, model.getId());
    if (model.getPath() != null) {
      statement.b(2 + start, model.getPath());
    } else {
      statement.g(2 + start);
    }
    statement.e(3 + start, model.getWidth());
    statement.e(4 + start, model.getHeight());
    statement.e(5 + start, model.isDeleted() ? 1L : 0L);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserImage model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(f statement, UserImage model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Builds a query over UserImage restricted by the id clause, runs it through the given wrapper
   * and reports true when its numeric result is above zero.
   */
  @Override
  public final boolean exists(UserImage model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return new o(j.t())
    .c(UserImage.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(UserImage model) {
    // Only id is part of the key, so two images with the same id are the same row. A model whose
    // id is still the int default 0 matches a stored row with id 0.
    e clause = e.s();
    clause.q(UserImage_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserImage`(`id` INTEGER,`path` TEXT,`width` INTEGER,`height` INTEGER,`deleted` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserImage model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }

    int index_path = cursor.getColumnIndex("path");
    if (index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }

    int index_width = cursor.getColumnIndex("width");
    if (index_width != -1 && !cursor.isNull(index_width)) {
      model.setWidth(cursor.getInt(index_width));
    } else {
      model.setWidth(0);
    }

    int index_height = cursor.getColumnIndex("height");
    if (index_height != -1 && !cursor.isNull(index_height)) {
      model.setHeight(cursor.getInt(index_height));
    } else {
      model.setHeight(0);
    }

    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Only the value 1 maps to true, so a stored 2 or -1 loads as false. This matches the 1/0
      // written on insert.
      model.setDeleted(cursor.getInt(index_deleted) == 1);
    } else {
      model.setDeleted(false);
    }
  }

  @Override
  public final UserImage newInstance() {
    return new UserImage();
  }


  /**
   * Same text as getInsertStatementQuery, so both depend on the parameter positions set in
   * bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserImage`(`id`,`path`,`width`,`height`,`deleted`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserImage`(`id`,`path`,`width`,`height`,`deleted`) VALUES (?,?,?,?,?)";
  }
}

/*
 * Image_Adapter is the DBFlow table adapter that maps Image objects to the `Image` SQLite table.
 * It supplies the creation SQL, reads cursor rows into a model and binds a model for insert. The
 * column order id, path, width, height, deleted is shared by the INSERT text, the bind positions
 * and Image_Table.getAllColumnProperties. The deleted flag is stored as INTEGER 1 or 0.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;

import com.raizlabs.android.dbflow.config.*;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@SuppressWarnings("ALL")
public final class Image_Adapter extends h<Image> {
  /**
   * The holder argument is unused; only databaseDefinition goes to the superclass.
   */
  public Image_Adapter(d_2 holder,
      com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c_2[] getAllColumnProperties() {
    return Image_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`Image`";
  }

  @Override
  public final a getProperty(String columnName) {
    return Image_Table.getProperty(columnName);
  }

  @Override
  public final Class<Image> getModelClass() {
    return Image.class;
  }

  @Override
  public final boolean exists(Image model, DatabaseWrapper wrapper) {
    // The only condition passed is getPrimaryConditionClause, which carries just the id. So any
    // Image with the same id, including the default 0, gives the same result.
    return new o(j.t()).c(Image.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(Image model) {
    e clause = e.s();
    clause.q(Image_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Image model) {
    // A missing column (index -1) or an SQL NULL falls back to 0 for id, width and height, to null
    // for path and to false for deleted.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId((int) 0);
    }
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    int index_width = cursor.getColumnIndex("width");
    if(index_width != -1 && !cursor.isNull(index_width)) {
      model.setWidth(cursor.getInt(index_width));
    } else {
      model.setWidth((int) 0);
    }
    int index_height = cursor.getColumnIndex("height");
    if(index_height != -1 && !cursor.isNull(index_height)) {
      model.setHeight(cursor.getInt(index_height));
    } else {
      model.setHeight((int) 0);
    }
    int index_deleted = cursor.getColumnIndex("deleted");
    if(index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Only a stored 1 reads as true; any other number reads as false.
      model.setDeleted(cursor.getInt(index_deleted) == 1);
    } else {
      model.setDeleted(false);
    }
  }

  @Override
  public final Image newInstance() {
    return new Image();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There is no conflict clause and id is the PRIMARY KEY, so inserting an existing id fails in
    // SQLite. Image.save checks exists to avoid that.
    return "INSERT INTO `Image`(`id`,`path`,`width`,`height`,`deleted`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bindToStatement(f statement, Image model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Image`(`id`,`path`,`width`,`height`,`deleted`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Image`(`id` INTEGER,`path` TEXT,`width` INTEGER,`height` INTEGER,`deleted` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Image model) {
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, Image model, int start) {
    // Positions are start plus 1 to 5, in INSERT column order. A null path takes the other call at
    // position start+2, so all five positions are still filled.
    statement.e(start + 1, model.getId());
    if (model.getPath() != null) {
      statement.b(start + 2, model.getPath());
    } else {
      statement.g(start + 2);
    }
    statement.e(start + 3, model.getWidth());
    statement.e(start + 4, model.getHeight());
    statement.e(start + 5, model.isDeleted() ? 1 : 0);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Image model) {
    // Keys come from each Image_Table property's d(), with values in the same order as the
    // statement binding.
    values.put(Image_Table.id.d(), model.getId());
    if (model.getPath() != null) {
      values.put(Image_Table.path.d(), model.getPath());
    } else {
      values.putNull(Image_Table.path.d());
    }
    values.put(Image_Table.width.d(), model.getWidth());
    values.put(Image_Table.height.d(), model.getHeight());
    values.put(Image_Table.deleted.d(), model.isDeleted() ? 1 : 0);
  }
}

/*
 * Genre_Adapter is the DBFlow table adapter that maps Genre objects to the `Genre` SQLite table.
 * It supplies the creation SQL, reads cursor rows into a model and binds a model's fields for
 * insert. The column order id, name, colorHex, deleted, isFavorite is shared by the INSERT text,
 * the bind positions and Genre_Table.getAllColumnProperties, so all three must change together.
 * Booleans are stored as INTEGER 1 or 0.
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
public final class Genre_Adapter extends h<Genre> {
  /**
   * The holder argument is not used; only databaseDefinition reaches the superclass.
   */
  public Genre_Adapter(d_2 holder,
      com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c_2[] getAllColumnProperties() {
    return Genre_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`Genre`";
  }

  @Override
  public final a getProperty(String columnName) {
    return Genre_Table.getProperty(columnName);
  }

  @Override
  public final Class<Genre> getModelClass() {
    return Genre.class;
  }

  @Override
  public final boolean exists(Genre model, DatabaseWrapper wrapper) {
    // The only condition passed is getPrimaryConditionClause, which carries just the id. So any
    // two Genre objects with the same id, including the default 0, give the same answer.
    return new o(j.t()).c(Genre.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(Genre model) {
    e clause = e.s();
    clause.q(Genre_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Genre model) {
    // A missing column (index -1) or an SQL NULL falls back to a default: 0 for id, null for the
    // strings and false for the flags.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId((int) 0);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_colorHex = cursor.getColumnIndex("colorHex");
    if(index_colorHex != -1 && !cursor.isNull(index_colorHex)) {
      model.setColorHex(cursor.getString(index_colorHex));
    } else {
      model.setColorHex(null);
    }
    int index_deleted = cursor.getColumnIndex("deleted");
    if(index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Only a stored 1 reads as true; 0, 2 or any other number reads as false.
      model.setDeleted(cursor.getInt(index_deleted) == 1);
    } else {
      model.setDeleted(false);
    }
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if(index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      model.setFavorite(cursor.getInt(index_isFavorite) == 1);
    } else {
      model.setFavorite(false);
    }
  }

  @Override
  public final Genre newInstance() {
    return new Genre();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is a plain INSERT with no conflict clause. Because id is the PRIMARY KEY, inserting an
    // id that is already present fails in SQLite, which is why Genre.save checks exists first.
    return "INSERT INTO `Genre`(`id`,`name`,`colorHex`,`deleted`,`isFavorite`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bindToStatement(f statement, Genre model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Genre`(`id`,`name`,`colorHex`,`deleted`,`isFavorite`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Genre`(`id` INTEGER,`name` TEXT,`colorHex` TEXT,`deleted` INTEGER,`isFavorite` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Genre model) {
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, Genre model, int start) {
    // Positions are start plus 1 to 5, in the INSERT column order, so start 0 gives positions 1 to
    // 5. A null name or colorHex takes the other call at the same position, so all five positions
    // are filled either way.
    statement.e(start + 1, model.getId());
    if (model.getName() != null) {
      statement.b(start + 2, model.getName());
    } else {
      statement.g(start + 2);
    }
    if (model.getColorHex() != null) {
      statement.b(start + 3, model.getColorHex());
    } else {
      statement.g(start + 3);
    }
    statement.e(start + 4, model.isDeleted() ? 1 : 0);
    statement.e(start + 5, model.isFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Genre model) {
    values.put(Genre_Table.id.d(), model.getId());
    if (model.getName() != null) {
      values.put(Genre_Table.name.d(), model.getName());
    } else {
      values.putNull(Genre_Table.name.d());
    }
    if (model.getColorHex() != null) {
      values.put(Genre_Table.colorHex.d(), model.getColorHex());
    } else {
      values.putNull(Genre_Table.colorHex.d());
    }
    values.put(Genre_Table.deleted.d(), model.isDeleted() ? 1 : 0);
    values.put(Genre_Table.isFavorite.d(), model.isFavorite() ? 1 : 0);
  }
}

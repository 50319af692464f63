/*
 * Maps Permission objects to and from the four-column `Permission` table using descriptors from
 * Permission_Table. It supplies the table SQL and binds fields by position into statements or by
 * key into ContentValues, with nulls for absent strings. It rebuilds models from cursor rows, and
 * unlike the Payment adapter it has no linked objects to load.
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
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class Permission_Adapter extends h<Permission> {
  public Permission_Adapter(d_2 databaseHolder, c_2 databaseDefinition) {

    super(databaseDefinition);
  }

  @Override
  public final Class<Permission> getModelClass() {
    return Permission.class;
  }

  @Override
  public final String getTableName() {
    return "`Permission`";
  }

  @Override
  public final a getProperty(String columnName) {
    return Permission_Table.getProperty(columnName);
  }

  @Override
  public final Permission newInstance() {
    return new Permission();
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Permission_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // id is the only key, and this table has no foreign keys.
    return "CREATE TABLE IF NOT EXISTS `Permission`(`id` INTEGER,`name` TEXT,`displayName` TEXT,`description` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders in the order that bindToInsertStatement fills at indices start+1 to
    // start+4.
    return "INSERT INTO `Permission`(`id`,`name`,`displayName`,`description`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Permission`(`id`,`name`,`displayName`,`description`) VALUES (?,?,?,?)";
  }

  @Override
  public final boolean exists(Permission model, DatabaseWrapper wrapper) {
    // Returns true only when the value from the query on Permission with this model's id clause is
    // above zero.
    return new o(j.t())
    .c(Permission.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final void bindToInsertStatement(f statement, Permission model, int start) {
    // id is a primitive and is always bound. Each string goes to b when present and to g
    // otherwise, so all four indices are set; with start 0 they are 1 to 4.
    statement.e(1 + start, model.getId());
    if (model.getName() != null) {
      statement.b(2 + start, model.getName());
    } else {
      statement.g(2 + start);
    }
    if (model.getDisplayName() != null) {
      statement.b(3 + start, model.getDisplayName());
    } else {
      statement.g(3 + start);
    }
    if (model.getDescription() != null) {
      statement.b(4 + start, model.getDescription());
    } else {
      statement.g(4 + start);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Permission model) {
    bindToInsertValues(values, model);
  }

  public final void bindToInsertValues(ContentValues values, Permission model) {
    // Keys come from each descriptor's d(), and the null strings are written as explicit nulls.
    values.put(Permission_Table.id.d(), model.getId());
    if (model.getName() != null) {
      values.put(Permission_Table.name.d(), model.getName());
    } else {
      values.putNull(Permission_Table.name.d());
    }
    if (model.getDisplayName() != null) {
      values.put(Permission_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(Permission_Table.displayName.d());
    }
    if (model.getDescription() != null) {
      values.put(Permission_Table.description.d(), model.getDescription());
    } else {
      values.putNull(Permission_Table.description.d());
    }
  }

  @Override
  public final void bindToStatement(f statement, Permission model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final e getPrimaryConditionClause(Permission model) {
    // Matches on id alone, so save and exists treat equal ids as the same row.
    e clause = e.s();
    clause.q(Permission_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Permission model) {
    // A missing column or an SQL NULL resets id to 0 and the strings to null, so no values carry
    // over when a model is reused.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if (index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
  }
}

/*
 * Maps Role objects to the `Role` SQLite table, covering creation and insert SQL, binding to
 * statements or ContentValues, and loading from a Cursor. The permission id list is stored as TEXT
 * through IntegerListConverter, and loading a row also resolves its Permission objects. Every
 * insert, save, update and delete, with or without a DatabaseWrapper, first applies the same
 * operation to each Permission in the role's list and only then to the role. Both delete variants
 * also clear the cached list.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.*;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import nl.obvonix.gygapp.converters.IntegerListConverter;

public final class Role_Adapter extends h<Role> {
  /**
   * One converter instance serves both directions: list to string when binding, and string to list
   * when loading.
   */
  private final IntegerListConverter typeConverterIntegerListConverter = new IntegerListConverter();

  public Role_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Role_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // Permissions are held only as the TEXT id list, with no foreign key, so the database itself
    // does not link Role rows to permission rows.
    return "CREATE TABLE IF NOT EXISTS `Role`(`id` INTEGER,`name` TEXT,`displayName` TEXT,`description` TEXT,`permissionIds` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final Class<Role> getModelClass() {
    return Role.class;
  }

  @Override
  public final a getProperty(String name) {
    return Role_Table.getProperty(name);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Role model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, Role model, int start) {
    // Slots start+1 to start+5 follow the column order of getInsertStatementQuery, and each
    // nullable text field has its own branch for null.
    statement.e(start + 1, model.getId());
    if (model.getName() != null) {
      statement.b(start + 2, model.getName());
    } else {
      statement.g(start + 2);
    }
    if (model.getDisplayName() != null) {
      statement.b(start + 3, model.getDisplayName());
    } else {
      statement.g(start + 3);
    }
    if (model.getDescription() != null) {
      statement.b(start + 4, model.getDescription());
    } else {
      statement.g(start + 4);
    }
    // A null list skips the converter. If either the list or the converted string is null, column
    // 5 takes the null branch.
    String refpermissionIds = null;
    if (model.getPermissionIds() != null) {
      refpermissionIds = typeConverterIntegerListConverter.getDBValue(model.getPermissionIds());
    }
    if (refpermissionIds != null) {
      statement.b(start + 5, refpermissionIds);
    } else {
      statement.g(start + 5);
    }
  }

  public final void bindToInsertValues(ContentValues values, Role model) {
    values.put(Role_Table.id.d(), model.getId());
    if (model.getName() != null) {
      values.put(Role_Table.name.d(), model.getName());
    } else {
      values.putNull(Role_Table.name.d());
    }
    if (model.getDisplayName() != null) {
      values.put(Role_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(Role_Table.displayName.d());
    }
    if (model.getDescription() != null) {
      values.put(Role_Table.description.d(), model.getDescription());
    } else {
      values.putNull(Role_Table.description.d());
    }
    // Same two-step null handling as the statement path, ending in putNull.
    String refpermissionIds = null;
    if (model.getPermissionIds() != null) {
      refpermissionIds = typeConverterIntegerListConverter.getDBValue(model.getPermissionIds());
    }
    if (refpermissionIds != null) {
      values.put(Role_Table.permissionIds.d(), refpermissionIds);
    } else {
      values.putNull(Role_Table.permissionIds.d());
    }
  }

  public final void bindToStatement(f statement, Role model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(Role model, DatabaseWrapper wrapper) {
    // The role exists when the query on the id clause, run on the given wrapper, yields a value
    // above zero.
    return new o(j.t()).c(Role.class).p(getPrimaryConditionClause(model)).d(wrapper)>0;
  }

  @Override
  public final e getPrimaryConditionClause(Role model) {
    e clause = e.s();
    clause.q(Role_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Role model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing or NULL id loads as 0, and missing or NULL text columns load as null.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if(index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_permissionIds = cursor.getColumnIndex("permissionIds");
    // The stored string is turned back into the id list; an absent or NULL column leaves the list
    // null.
    if(index_permissionIds != -1 && !cursor.isNull(index_permissionIds)) {
      model.setPermissionIds(typeConverterIntegerListConverter.getModelValue(cursor.getString(index_permissionIds)));
    } else {
      model.setPermissionIds(null);
    }
    // This runs after the ids are set, so the Permission list is filled during the load. If the
    // model already holds a non-empty list, that list is kept and the new ids are not used.
    model.getPermissions();
  }

  @Override
  public final Role newInstance() {
    return new Role();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Role`(`id`,`name`,`displayName`,`description`,`permissionIds`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Role`(`id`,`name`,`displayName`,`description`,`permissionIds`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Role`";
  }
  @Override
  public final void delete(Role model) {
    // getPermissions may first load the list from the ids. Each permission is deleted before the
    // role, and the field is then nulled so a later call reloads from permissionIds.
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.delete();
      }
    }
    model.permissions=null;
    super.delete(model);
  }

  @Override
  public final void insert(Role model) {
    // Permissions are inserted before the role row.
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.insert();
      }
    }
    super.insert(model);
  }

  @Override
  public final void save(Role model) {
    // Each permission is saved before the role.
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.save();
      }
    }
    super.save(model);
  }

  @Override
  public final void update(Role model) {
    // Each permission is updated before the role.
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.update();
      }
    }
    super.update(model);
  }

  @Override
  public final void insert(Role model, DatabaseWrapper wrapper) {
    // The wrapper variants pass the same wrapper to each permission, so the children and the role
    // are written through one wrapper.
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.insert(wrapper);
      }
    }
    super.insert(model,wrapper);
  }

  @Override
  public final void save(Role model, DatabaseWrapper wrapper) {
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.save(wrapper);
      }
    }
    super.save(model,wrapper);
  }

  @Override
  public final void update(Role model, DatabaseWrapper wrapper) {
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.update(wrapper);
      }
    }
    super.update(model,wrapper);
  }

  @Override
  public final void delete(Role model, DatabaseWrapper wrapper) {
    if (model.getPermissions() != null) {
      for (BaseModel item : model.getPermissions()) {
        item.delete(wrapper);
      }
    }
    // Clearing the list after the child deletes means the role no longer holds the deleted
    // objects.
    model.permissions=null;
    super.delete(model,wrapper);
  }
}

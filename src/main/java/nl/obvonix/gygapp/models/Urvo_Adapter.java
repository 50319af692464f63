/*
 * Maps Urvo models to and from the `Urvo` SQLite table through a DBFlow model adapter. Writes use
 * two column lists. The insert query and bindToInsertStatement/bindToInsertValues leave out id so
 * SQLite can assign it. bindToStatement and bindToContentValues put id first and then reuse those
 * insert binders for the rest. Reads go through loadFromCursor. exists and
 * getPrimaryConditionClause identify a row by id alone.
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

public final class Urvo_Adapter extends h<nl.obvonix.gygapp.models.Urvo> {
  public Urvo_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }
  
  public final Class<Urvo> getModelClass() {
    return nl.obvonix.gygapp.models.Urvo.class;
  }
  
  public final String getTableName() {
    return "`Urvo`";
  }
  
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Urvo_Table.getAllColumnProperties();
  }
  
  public final a getProperty(String columnName) {
    return Urvo_Table.getProperty(columnName);
  }
  
  /**
   * The model's id is reported as the value of the auto-incrementing column named by
   * getAutoIncrementingColumnName.
   */
  public final Number getAutoIncrementingId(nl.obvonix.gygapp.models.Urvo model) {
    return model.getId();
  }
  
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
  
  /**
   * Indexes are offset by start so one binder serves both statements. With start 0, roleId,
   * venueId and organizerId take 1, 2 and 3, matching the three placeholders of
   * getInsertStatementQuery. With start 1, from bindToStatement, they take 2, 3 and 4 behind id.
   */
  public final void bindToInsertStatement(f statement, nl.obvonix.gygapp.models.Urvo model,
      int start) {
    statement.e(1 + start, model.getRoleId());
    statement.e(2 + start, model.getVenueId());
    statement.e(3 + start, model.getOrganizerId());
  }
  
  public final void bindToContentValues(ContentValues contentValues,
      nl.obvonix.gygapp.models.Urvo model) {
    // Adding id here makes this map carry all four columns, unlike bindToInsertValues, which
    // supplies only the other three.
    contentValues.put(Urvo_Table.id.d(), model.getId());
    bindToInsertValues(contentValues, model);
  }
  
  public final void bindToStatement(f statement, nl.obvonix.gygapp.models.Urvo model) {
    // id takes index 1, so the remaining columns must be shifted by one to line up with the four
    // placeholders of getCompiledStatementQuery.
    statement.e(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }
  
  /**
   * Number.intValue narrows the generated key, so a key beyond the int range would wrap rather
   * than fail.
   */
  public final void updateAutoIncrement(nl.obvonix.gygapp.models.Urvo model, Number id) {
    model.setId(id.intValue());
  }
  
  public final void bindToInsertValues(ContentValues values,
      nl.obvonix.gygapp.models.Urvo model) {
    values.put(Urvo_Table.roleId.d(), model.getRoleId());
    values.put(Urvo_Table.venueId.d(), model.getVenueId());
    values.put(Urvo_Table.organizerId.d(), model.getOrganizerId());
  }
  
  /**
   * A column is read only if the cursor has it and it is not NULL; otherwise the field is reset to
   * 0. A cursor selecting only id therefore leaves roleId, venueId and organizerId at 0, and NULL
   * values in the table also load as 0.
   */
  public final void loadFromCursor(Cursor cursor, nl.obvonix.gygapp.models.Urvo model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_roleId = cursor.getColumnIndex("roleId");
    if(index_roleId != -1 && !cursor.isNull(index_roleId)) {
      model.setRoleId(cursor.getInt(index_roleId));
    } else {
      model.setRoleId(0);
    }
    int index_venueId = cursor.getColumnIndex("venueId");
    if(index_venueId != -1 && !cursor.isNull(index_venueId)) {
      model.setVenueId(cursor.getInt(index_venueId));
    } else {
      model.setVenueId(0);
    }
    int index_organizerId = cursor.getColumnIndex("organizerId");
    if(index_organizerId != -1 && !cursor.isNull(index_organizerId)) {
      model.setOrganizerId(cursor.getInt(index_organizerId));
    } else {
      model.setOrganizerId(0);
    }
  }
  
  /**
   * id is the sole primary key, so this clause matches at most one row.
   */
  public final e getPrimaryConditionClause(
      nl.obvonix.gygapp.models.Urvo model) {
    e clause = e.s();
    clause.q(Urvo_Table.id.l(model.getId()));
    return clause;
  }
  
  /**
   * An id of 0 or below short-circuits to false without touching the database, so a never-inserted
   * model counts as new. Otherwise a query restricted by getPrimaryConditionClause runs through
   * the given wrapper, and its result must be above 0.
   */
  public final boolean exists(nl.obvonix.gygapp.models.Urvo model,
      DatabaseWrapper wrapper) {
    return model.getId() > 0
    && new o(j.t())
    .c(nl.obvonix.gygapp.models.Urvo.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }
  
  /**
   * IF NOT EXISTS makes repeated creation harmless. The column order here matches
   * getAllColumnProperties and getCompiledStatementQuery.
   */
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Urvo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`roleId` INTEGER,`venueId` INTEGER,`organizerId` INTEGER);";
  }
  
  public final nl.obvonix.gygapp.models.Urvo newInstance() {
    return new nl.obvonix.gygapp.models.Urvo();
  }
  
  /**
   * id is left out so that SQLite's AUTOINCREMENT assigns it.
   */
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Urvo`(`roleId`,`venueId`,`organizerId`) VALUES (?,?,?)";
  }
  
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Urvo`(`id`,`roleId`,`venueId`,`organizerId`) VALUES (?,?,?,?)";
  }
}

/*
 * Maps PromoCode objects to and from the `PromoCode` table, which has three columns: id as primary
 * key, and code and displayName as text. Writes go through bindToInsertStatement or
 * bindToInsertValues. Both bind the same three columns in the order of getInsertStatementQuery,
 * and a null string takes its own separate branch. Reads go through loadFromCursor, which fills a
 * model from one Cursor row. Column lookups by name are delegated to PromoCode_Table, and exists
 * and getPrimaryConditionClause both key on id alone.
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
import com.raizlabs.android.dbflow.structure.g;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class PromoCode_Adapter extends h<PromoCode> {
  public PromoCode_Adapter(d_2 databaseDefinition,
      c_2 holderDefinition) {
    super(holderDefinition);
  }

  /**
   * Untyped overload: it casts to PromoCode, so passing any other model type throws
   * ClassCastException before anything is written.
   */
  public void bindToInsertValues(ContentValues values, g model) {
    bindToInsertValues(values, (PromoCode) model);
  }

  /**
   * Same cast as above, then binds with a slot offset of 0.
   */
  public void bindToStatement(f statement, g model) {
    bindToStatement(statement, (PromoCode) model);
  }

  @Override
  public final a getProperty(String columnName) {
    // Delegates to PromoCode_Table, so an unknown column name throws IllegalArgumentException
    // there.
    return PromoCode_Table.getProperty(columnName);
  }

  @Override
  public final String getTableName() {
    return "`PromoCode`";
  }

  @Override
  public final Class<PromoCode> getModelClass() {
    return PromoCode.class;
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return PromoCode_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // Column names and order here must match getInsertStatementQuery, PromoCode_Table and
    // loadFromCursor. IF NOT EXISTS leaves an existing table as it is, so editing this string does
    // not change a table already created.
    return "CREATE TABLE IF NOT EXISTS `PromoCode`(`id` INTEGER,`code` TEXT,`displayName` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void bindToInsertStatement(f statement, PromoCode model,
      int start) {
    // Slots are 1-based and shifted by start: with start 0, id, code and displayName go to 1, 2
    // and 3, matching the three placeholders of the insert query in column order.
    statement.e(1 + start, model.getId());
    if (model.getCode() != null) {
      statement.b(2 + start, model.getCode());
    } else {
      statement.g(2 + start);
    }
    if (model.getDisplayName() != null) {
      statement.b(3 + start, model.getDisplayName());
    } else {
      statement.g(3 + start);
    }
  }

  public final void bindToInsertValues(ContentValues values, PromoCode model) {
    // Keys come from the PromoCode_Table properties. A null string is stored with putNull, so the
    // key is present rather than left out.
    values.put(PromoCode_Table.id.d(), model.getId());
    if (model.getCode() != null) {
      values.put(PromoCode_Table.code.d(), model.getCode());
    } else {
      values.putNull(PromoCode_Table.code.d());
    }
    if (model.getDisplayName() != null) {
      values.put(PromoCode_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(PromoCode_Table.displayName.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, PromoCode model) {
    // Any write uses the same values as an insert, including id.
    bindToInsertValues(values, model);
  }

  public final void bindToStatement(f statement, PromoCode model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PromoCode`(`id`,`code`,`displayName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to getInsertStatementQuery; the two strings must change together.
    return "INSERT INTO `PromoCode`(`id`,`code`,`displayName`) VALUES (?,?,?)";
  }

  @Override
  public final boolean exists(PromoCode model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True only when the query filtered by the id clause yields a value above zero. A model whose
    // id is still 0 is looked up under 0 like any other id.
    return new o(j.t()).c(PromoCode.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(
      PromoCode model) {
    e clause = e.s();
    // id is the only primary key column in the creation query, so the clause holds a single
    // condition.
    clause.q(PromoCode_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PromoCode model) {
    // A column missing from the cursor (index -1) or holding NULL resets the field to 0 or null
    // instead of keeping the old value, so a reused model carries nothing over.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_code = cursor.getColumnIndex("code");
    if (index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getString(index_code));
    } else {
      model.setCode(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if (index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
  }

  @Override
  public final PromoCode newInstance() {
    return new PromoCode();
  }
}

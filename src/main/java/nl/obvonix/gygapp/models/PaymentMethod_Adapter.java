/*
 * Maps PaymentMethod objects to rows of the `PaymentMethod` table and back. Writing goes through
 * either a positional statement binding or ContentValues, and both follow the column sequence of
 * the creation and insert queries. Reading goes through loadFromCursor, which resets any absent
 * column to a default. Column lookups and the full column list are delegated to
 * PaymentMethod_Table, and row identity rests on id alone, which both exists and
 * getPrimaryConditionClause use.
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

public final class PaymentMethod_Adapter extends h<PaymentMethod> {

  public PaymentMethod_Adapter(d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PaymentMethod> getModelClass() {
    return PaymentMethod.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, as in the SQL strings below.
    return "`PaymentMethod`";
  }

  @Override
  public final a getProperty(String columnName) {
    return PaymentMethod_Table.getProperty(columnName);
  }

  @Override
  public final PaymentMethod newInstance() {
    return new PaymentMethod();
  }

  @Override
  public final c_2[] getAllColumnProperties() {
    return PaymentMethod_Table.getAllColumnProperties();
  }

  /**
   * Shares the insert mapping, so both paths write all thirteen columns, id included.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, PaymentMethod model) {
    bindToInsertValues(contentValues, model);
  }

  /**
   * Placeholder positions run from start+1 to start+13 in the same sequence as
   * getInsertStatementQuery, so adding or moving a column means shifting these offsets and the
   * query together; with start 0, id binds at 1 and isLastSelected at 13.
   */
  @Override
  public final void bindToInsertStatement(f sqLiteStatement, PaymentMethod model,
      int start) {
    sqLiteStatement.e(start + 1, model.getId());
    // Each nullable text column takes a separate call for null instead of passing the null value
    // through.
    if (model.getType() != null) {
      sqLiteStatement.b(start + 2, model.getType());
    } else {
      sqLiteStatement.g(start + 2);
    }
    if (model.getDisplayName() != null) {
      sqLiteStatement.b(start + 3, model.getDisplayName());
    } else {
      sqLiteStatement.g(start + 3);
    }
    if (model.getDescription() != null) {
      sqLiteStatement.b(start + 4, model.getDescription());
    } else {
      sqLiteStatement.g(start + 4);
    }
    sqLiteStatement.e(start + 5, model.getEnabled());
    sqLiteStatement.e(start + 6, model.getSocialRequired());
    sqLiteStatement.e(start + 7, model.getTicketLimit());
    sqLiteStatement.e(start + 8, model.getAmountInCentsLimit());
    sqLiteStatement.e(start + 9, model.getOrder());
    sqLiteStatement.e(start + 10, model.getDistribution());
    sqLiteStatement.e(start + 11, model.getImageId());
    // Booleans become 1 or 0, the values loadFromCursor turns back into booleans by testing for 1.
    sqLiteStatement.e(start + 12, model.isDeleted() ? 1L : 0L);
    sqLiteStatement.e(start + 13, model.isLastSelected() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PaymentMethod model) {
    // Keys come from the column properties in PaymentMethod_Table rather than from literal
    // strings.
    contentValues.put(PaymentMethod_Table.id.d(), model.getId());
    if (model.getType() != null) {
      contentValues.put(PaymentMethod_Table.type.d(), model.getType());
    } else {
      contentValues.putNull(PaymentMethod_Table.type.d());
    }
    if (model.getDisplayName() != null) {
      contentValues.put(PaymentMethod_Table.displayName.d(), model.getDisplayName());
    } else {
      contentValues.putNull(PaymentMethod_Table.displayName.d());
    }
    if (model.getDescription() != null) {
      contentValues.put(PaymentMethod_Table.description.d(), model.getDescription());
    } else {
      contentValues.putNull(PaymentMethod_Table.description.d());
    }
    contentValues.put(PaymentMethod_Table.enabled.d(), model.getEnabled());
    contentValues.put(PaymentMethod_Table.socialRequired.d(), model.getSocialRequired());
    contentValues.put(PaymentMethod_Table.ticketLimit.d(), model.getTicketLimit());
    contentValues.put(PaymentMethod_Table.amountInCentsLimit.d(), model.getAmountInCentsLimit());
    contentValues.put(PaymentMethod_Table.order.d(), model.getOrder());
    contentValues.put(PaymentMethod_Table.distribution.d(), model.getDistribution());
    contentValues.put(PaymentMethod_Table.imageId.d(), model.getImageId());
    contentValues.put(PaymentMethod_Table.deleted.d(), model.isDeleted() ? 1 : 0);
    contentValues.put(PaymentMethod_Table.isLastSelected.d(), model.isLastSelected() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(f sqLiteStatement, PaymentMethod model) {
    // Binds from offset 0, so positions start at 1, as SQLite placeholders require.
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final boolean exists(PaymentMethod model, DatabaseWrapper wrapper) {
    // True when the query built on the id condition returns more than zero, so a row with the same
    // id counts as existing whatever its other fields hold.
    return new o(j.t()).c(PaymentMethod.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key, so two payment methods with the same id cannot coexist; every name is
    // quoted with backticks, which matters at least for order, an SQL keyword.
    return "CREATE TABLE IF NOT EXISTS `PaymentMethod`(`id` INTEGER,`type` TEXT,`displayName` TEXT,`description` TEXT,`enabled` INTEGER,`socialRequired` INTEGER,`ticketLimit` INTEGER,`amountInCentsLimit` INTEGER,`order` INTEGER,`distribution` INTEGER,`imageId` INTEGER,`deleted` INTEGER,`isLastSelected` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final e getPrimaryConditionClause(PaymentMethod model) {
    // Matches by id only; the other columns play no part in identifying a row.
    e clause = e.s();
    clause.q(PaymentMethod_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Identical to getCompiledStatementQuery; both list the thirteen columns in the order the
    // binding offsets assume.
    return "INSERT INTO `PaymentMethod`(`id`,`type`,`displayName`,`description`,`enabled`,`socialRequired`,`ticketLimit`,`amountInCentsLimit`,`order`,`distribution`,`imageId`,`deleted`,`isLastSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PaymentMethod`(`id`,`type`,`displayName`,`description`,`enabled`,`socialRequired`,`ticketLimit`,`amountInCentsLimit`,`order`,`distribution`,`imageId`,`deleted`,`isLastSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PaymentMethod model) {
    // getColumnIndex returns -1 when the cursor lacks the column, so a partial projection falls to
    // the else branch.
    int indexId = cursor.getColumnIndex("id");
    if (indexId != -1 && !cursor.isNull(indexId)) {
      model.setId(cursor.getInt(indexId));
    } else {
      // Each absent or NULL column resets its field to 0, null or false instead of leaving it
      // alone, so a reused model instance keeps no value from an earlier row.
      model.setId(0);
    }
    int indexType = cursor.getColumnIndex("type");
    if (indexType != -1 && !cursor.isNull(indexType)) {
      model.setType(cursor.getString(indexType));
    } else {
      model.setType(null);
    }
    int indexDisplayName = cursor.getColumnIndex("displayName");
    if (indexDisplayName != -1 && !cursor.isNull(indexDisplayName)) {
      model.setDisplayName(cursor.getString(indexDisplayName));
    } else {
      model.setDisplayName(null);
    }
    int indexDescription = cursor.getColumnIndex("description");
    if (indexDescription != -1 && !cursor.isNull(indexDescription)) {
      model.setDescription(cursor.getString(indexDescription));
    } else {
      model.setDescription(null);
    }
    int indexEnabled = cursor.getColumnIndex("enabled");
    if (indexEnabled != -1 && !cursor.isNull(indexEnabled)) {
      model.setEnabled(cursor.getInt(indexEnabled));
    } else {
      model.setEnabled(0);
    }
    int indexSocialRequired = cursor.getColumnIndex("socialRequired");
    if (indexSocialRequired != -1 && !cursor.isNull(indexSocialRequired)) {
      model.setSocialRequired(cursor.getInt(indexSocialRequired));
    } else {
      model.setSocialRequired(0);
    }
    int indexTicketLimit = cursor.getColumnIndex("ticketLimit");
    if (indexTicketLimit != -1 && !cursor.isNull(indexTicketLimit)) {
      model.setTicketLimit(cursor.getInt(indexTicketLimit));
    } else {
      model.setTicketLimit(0);
    }
    int indexAmountInCentsLimit = cursor.getColumnIndex("amountInCentsLimit");
    if (indexAmountInCentsLimit != -1 && !cursor.isNull(indexAmountInCentsLimit)) {
      model.setAmountInCentsLimit(cursor.getInt(indexAmountInCentsLimit));
    } else {
      model.setAmountInCentsLimit(0);
    }
    int indexOrder = cursor.getColumnIndex("order");
    if (indexOrder != -1 && !cursor.isNull(indexOrder)) {
      model.setOrder(cursor.getInt(indexOrder));
    } else {
      model.setOrder(0);
    }
    int indexDistribution = cursor.getColumnIndex("distribution");
    if (indexDistribution != -1 && !cursor.isNull(indexDistribution)) {
      model.setDistribution(cursor.getInt(indexDistribution));
    } else {
      model.setDistribution(0);
    }
    int indexImageId = cursor.getColumnIndex("imageId");
    if (indexImageId != -1 && !cursor.isNull(indexImageId)) {
      model.setImageId(cursor.getInt(indexImageId));
    } else {
      model.setImageId(0);
    }
    int indexDeleted = cursor.getColumnIndex("deleted");
    if (indexDeleted != -1 && !cursor.isNull(indexDeleted)) {
      // Only a stored 1 reads as true; a 2, for example, would give false, though the write paths
      // shown store only 0 or 1.
      model.setDeleted(cursor.getInt(indexDeleted) == 1);
    } else {
      model.setDeleted(false);
    }
    int indexIsLastSelected = cursor.getColumnIndex("isLastSelected");
    if (indexIsLastSelected != -1 && !cursor.isNull(indexIsLastSelected)) {
      model.setLastSelected(cursor.getInt(indexIsLastSelected) == 1);
    } else {
      model.setLastSelected(false);
    }
  }
}

/*
 * Maps QreditTransaction objects to and from rows of the QreditTransaction table for DBFlow.
 * Writes go through bindToInsertStatement or bindToInsertValues, which fill the eleven columns in
 * the order of the INSERT text. Both of these call save() on any referenced QreditType,
 * QreditTransactionType and PromoCode before taking its id, so writing a transaction also writes
 * those models. Reads go through loadFromCursor, which runs one extra query for each non-null
 * foreign key in the row. Column lookups and the full column list come from
 * QreditTransaction_Table.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class QreditTransaction_Adapter extends h<QreditTransaction> {

  /**
   * The databaseDefinition argument is not passed on; only the model container definition reaches
   * the superclass.
   */
  public QreditTransaction_Adapter(d_2 databaseDefinition, c_2 modelContainerDefinition) {
    super(modelContainerDefinition);
  }

  @Override
  public final Class<QreditTransaction> getModelClass() {
    return QreditTransaction.class;
  }

  @Override
  public final String getTableName() {
    return "`QreditTransaction`";
  }

  @Override
  public final a getProperty(String columnName) {
    return QreditTransaction_Table.getProperty(columnName);
  }

  @Override
  public final void bindToStatement(f p, QreditTransaction model) {
    bindToInsertStatement(p, model, 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, QreditTransaction model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f p, QreditTransaction model, int start) {
    p.e(start + 1, model.getId());
    p.e(start + 2, model.getUserId());
    p.e(start + 3, model.getQreditTypeId());
    p.e(start + 4, model.getQreditTransactionTypeId());
    p.e(start + 5, model.getAmount());
    // A null value takes the p.g branch instead, so the placeholder at that position is still
    // filled and later positions don't shift.
    if (model.getCreatedAt() != null) {
      p.b(start + 6, model.getCreatedAt());
    } else {
      p.g(start + 6);
    }
    if (model.getQreditType() != null)  {
      // save() runs before getId() is read, so the referenced row is written first and the stored
      // key points at a saved row. This means binding a transaction has a database side effect.
      model.getQreditType().save();
      p.e(start + 7, model.getQreditType().getId());
    } else {
      p.g(start + 7);
    }
    if (model.getType() != null)  {
      model.getType().save();
      p.e(start + 8, model.getType().getId());
    } else {
      p.g(start + 8);
    }
    if (model.getDisplayName() != null) {
      p.b(start + 9, model.getDisplayName());
    } else {
      p.g(start + 9);
    }
    if (model.getPromoCode() != null)  {
      model.getPromoCode().save();
      p.e(start + 10, model.getPromoCode().getId());
    } else {
      p.g(start + 10);
    }
    // purchaseId is an int, so it is always bound; 0 is written as 0, not NULL.
    p.e(start + 11, model.getPurchaseId());
  }

  /**
   * Builds the same eleven-column row as bindToInsertStatement for the ContentValues path, so the
   * two must be kept in step when a column is added.
   */
  public final void bindToInsertValues(ContentValues values, QreditTransaction model) {
    values.put(QreditTransaction_Table.id.d(), model.getId());
    values.put(QreditTransaction_Table.userId.d(), model.getUserId());
    values.put(QreditTransaction_Table.qreditTypeId.d(), model.getQreditTypeId());
    values.put(QreditTransaction_Table.qreditTransactionTypeId.d(), model.getQreditTransactionTypeId());
    values.put(QreditTransaction_Table.amount.d(), model.getAmount());
    if (model.getCreatedAt() != null) {
      values.put(QreditTransaction_Table.createdAt.d(), model.getCreatedAt());
    } else {
      values.putNull(QreditTransaction_Table.createdAt.d());
    }
    // As in the statement path, the related model is saved before its id is stored, and a null
    // reference stores NULL in its _id column.
    if (model.getQreditType() != null)  {
      model.getQreditType().save();
      values.put(QreditTransaction_Table.qreditType_id.d(), model.getQreditType().getId());
    } else {
      values.putNull("`qreditType_id`");
    }
    if (model.getType() != null)  {
      model.getType().save();
      values.put(QreditTransaction_Table.type_id.d(), model.getType().getId());
    } else {
      values.putNull("`type_id`");
    }
    if (model.getDisplayName() != null) {
      values.put(QreditTransaction_Table.displayName.d(), model.getDisplayName());
    } else {
      values.putNull(QreditTransaction_Table.displayName.d());
    }
    if (model.getPromoCode() != null)  {
      model.getPromoCode().save();
      values.put(QreditTransaction_Table.promoCode_id.d(), model.getPromoCode().getId());
    } else {
      values.putNull("`promoCode_id`");
    }
    values.put(QreditTransaction_Table.purchaseId.d(), model.getPurchaseId());
  }

  @Override
  public final boolean exists(QreditTransaction model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return new o(j.t())
    .c(QreditTransaction.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0L;
  }

  @Override
  public final e getPrimaryConditionClause(QreditTransaction model) {
    e clause = e.s();
    // Only the id column identifies a row, so two models with the same id match the same row
    // whatever their other fields hold.
    clause.q(QreditTransaction_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QreditTransaction model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getInt(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_qreditTypeId = cursor.getColumnIndex("qreditTypeId");
    if(index_qreditTypeId != -1 && !cursor.isNull(index_qreditTypeId)) {
      model.setQreditTypeId(cursor.getInt(index_qreditTypeId));
    } else {
      model.setQreditTypeId(0);
    }
    int index_qreditTransactionTypeId = cursor.getColumnIndex("qreditTransactionTypeId");
    if(index_qreditTransactionTypeId != -1 && !cursor.isNull(index_qreditTransactionTypeId)) {
      model.setQreditTransactionTypeId(cursor.getInt(index_qreditTransactionTypeId));
    } else {
      model.setQreditTransactionTypeId(0);
    }
    int index_amount = cursor.getColumnIndex("amount");
    if(index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(cursor.getString(index_createdAt));
    } else {
      model.setCreatedAt(null);
    }
    int index_qreditType_id = cursor.getColumnIndex("qreditType_id");
    // A missing or NULL foreign key clears the model's reference. Each present key costs one extra
    // query per row loaded.
    if(index_qreditType_id != -1 && !cursor.isNull(index_qreditType_id)) {
      // Load the referenced model from the database
      final r qreditTypeQuery = new o().c(QreditType.class).o();
      // The stored qreditType_id is read as an int and matched against QreditType's id column, and
      // the result is cast to QreditType.
      qreditTypeQuery.j(QreditType_Table.id.l(cursor.getInt(index_qreditType_id)));
      model.setQreditType((QreditType) qreditTypeQuery.h());
    } else {
      model.setQreditType(null);
    }
    int index_type_id = cursor.getColumnIndex("type_id");
    if(index_type_id != -1 && !cursor.isNull(index_type_id)) {
      // Load the referenced model from the database
      final r typeQuery = new o().c(QreditTransactionType.class).o();
      // Same lookup for type_id, matched against QreditTransactionType's id.
      typeQuery.j(QreditTransactionType_Table.id.l(cursor.getInt(index_type_id)));
      model.setType((QreditTransactionType) typeQuery.h());
    } else {
      model.setType(null);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if(index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
    int index_promoCode_id = cursor.getColumnIndex("promoCode_id");
    if(index_promoCode_id != -1 && !cursor.isNull(index_promoCode_id)) {
      // Load the referenced model from the database
      final r promoCodeQuery = new o().c(PromoCode.class).o();
      // Same lookup for promoCode_id, matched against PromoCode's id.
      promoCodeQuery.j(PromoCode_Table.id.l(cursor.getInt(index_promoCode_id)));
      model.setPromoCode((PromoCode) promoCodeQuery.h());
    } else {
      model.setPromoCode(null);
    }
    int index_purchaseId = cursor.getColumnIndex("purchaseId");
    if(index_purchaseId != -1 && !cursor.isNull(index_purchaseId)) {
      model.setPurchaseId(cursor.getInt(index_purchaseId));
    } else {
      model.setPurchaseId(0);
    }
  }

  @Override
  public final QreditTransaction newInstance() {
    return new QreditTransaction();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order here defines the placeholder positions used by bindToInsertStatement.
    return "INSERT INTO `QreditTransaction`(`id`,`userId`,`qreditTypeId`,`qreditTransactionTypeId`,`amount`,`createdAt`,`qreditType_id`,`type_id`,`displayName`,`promoCode_id`,`purchaseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // This text is identical to the compiled statement, so both insert paths bind the same
    // positions.
    return "INSERT INTO `QreditTransaction`(`id`,`userId`,`qreditTypeId`,`qreditTransactionTypeId`,`amount`,`createdAt`,`qreditType_id`,`type_id`,`displayName`,`promoCode_id`,`purchaseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key, and qreditType_id, type_id and promoCode_id are foreign keys with NO
    // ACTION on update and delete, so changes to a referenced row are not cascaded here.
    // qreditTypeId and qreditTransactionTypeId are plain integer columns with no constraint,
    // separate from the _id columns.
    return "CREATE TABLE IF NOT EXISTS `QreditTransaction`(`id` INTEGER,`userId` INTEGER,`qreditTypeId` INTEGER,`qreditTransactionTypeId` INTEGER,`amount` INTEGER,`createdAt` TEXT,`qreditType_id` INTEGER,`type_id` INTEGER,`displayName` TEXT,`promoCode_id` INTEGER,`purchaseId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`qreditType_id`) REFERENCES " + FlowManager.k(QreditType.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`type_id`) REFERENCES " + FlowManager.k(QreditTransactionType.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`promoCode_id`) REFERENCES " + FlowManager.k(PromoCode.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    // The returned order matches the INSERT column list.
    return QreditTransaction_Table.getAllColumnProperties();
  }
}

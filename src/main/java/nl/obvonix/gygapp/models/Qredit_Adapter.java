package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Row adapter for Qredit. The column order id, userId, qreditTypeId, amount, type_id is shared by
 * the creation query, both insert queries and the bind indexes, so all of them must change
 * together.
 */
public final class Qredit_Adapter extends ModelAdapter<Qredit> {
  public Qredit_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Qredit_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // type_id points at QreditType's id with NO ACTION on update and delete. No cascade is
    // declared, so removing a QreditType does not touch Qredit rows that refer to it.
    return "CREATE TABLE IF NOT EXISTS `Qredit`(`id` INTEGER,`userId` INTEGER,`qreditTypeId` INTEGER,`amount` INTEGER,`type_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`type_id`) REFERENCES "
            + FlowManager.getTableName(QreditType.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Class<Qredit> getModelClass() {
    return Qredit.class;
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Qredit_Table.getProperty(name);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Qredit model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Qredit model, int start) {
    // Bind indexes are 1-based and offset by start. With start 0, id goes to placeholder 1 and
    // type_id goes to placeholder 5.
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getUserId());
    statement.bindLong(start + 3, model.getQreditTypeId());
    statement.bindLong(start + 4, model.getAmount());
    // The related QreditType is saved before its id is bound, so binding a Qredit also writes the
    // QreditType row. When there is no type, type_id is stored as SQL NULL.
    if (model.getType() != null) {
      model.getType().save();
      statement.bindLong(start + 5, model.getType().getId());
    } else {
      statement.bindNull(start + 5);
    }
  }

  public final void bindToInsertValues(ContentValues values, Qredit model) {
    values.put(Qredit_Table.id.getCursorKey(), model.getId());
    values.put(Qredit_Table.userId.getCursorKey(), model.getUserId());
    values.put(Qredit_Table.qreditTypeId.getCursorKey(), model.getQreditTypeId());
    values.put(Qredit_Table.amount.getCursorKey(), model.getAmount());
    if (model.getType() != null) {
      model.getType().save();
      values.put(Qredit_Table.type_id.getCursorKey(), model.getType().getId());
    } else {
      values.putNull("`type_id`");
    }
  }

  public final void bindToStatement(DatabaseStatement statement, Qredit model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(Qredit model, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(Qredit.class).where(getPrimaryConditionClause(model)).count(wrapper)>0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Qredit model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Qredit_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Qredit model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing column and an SQL NULL both read as 0, so they cannot be told apart from a stored
    // 0. The same holds for userId, qreditTypeId and amount.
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
    int index_amount = cursor.getColumnIndex("amount");
    if(index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
    int index_type_id = cursor.getColumnIndex("type_id");
    // When type_id is NULL or absent, setType is not called, so a reused model keeps its previous
    // type. Otherwise each row runs its own QreditType query, and querySingle yields null when no
    // row has that id.
    if(index_type_id != -1 && !cursor.isNull(index_type_id)) {
      // Get the foreign key
      Where<QreditType> tempType = new Select().from(QreditType.class).where();
      tempType.and(QreditType_Table.id.eq(cursor.getInt(index_type_id)));
      model.setType(tempType.querySingle());
    }
  }

  @Override
  public final Qredit newInstance() {
    return new Qredit();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same column order as bindToInsertStatement, so placeholder n receives bind index n.
    return "INSERT INTO `Qredit`(`id`,`userId`,`qreditTypeId`,`amount`,`type_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Qredit`(`id`,`userId`,`qreditTypeId`,`amount`,`type_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Qredit`";
  }
}

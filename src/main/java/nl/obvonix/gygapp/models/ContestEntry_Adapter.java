/*
 * Maps ContestEntry objects to and from rows of the ContestEntry table, whose id column SQLite
 * assigns through AUTOINCREMENT. Inserts use a three-column statement that leaves id out, while
 * the compiled statement and the content values also carry id. Each value is bound at a fixed
 * position, and these positions must match the placeholder order of the query strings below.
 * loadFromCursor reads the values back by column name, and column lookups and the full column list
 * are handed to ContestEntry_Table.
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

public final class ContestEntry_Adapter extends h<ContestEntry> {

  public ContestEntry_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ContestEntry model) {
    // The id goes in first, followed by the same three values an insert uses, so the content
    // values always hold all four columns.
    contentValues.put(ContestEntry_Table.id.d(), model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement,
      ContestEntry model, int start) {
    // Positions are offsets from start. With start 0 they fill the three placeholders of
    // getInsertStatementQuery, and with start 1 they follow the id in the compiled statement.
    statement.e(start + 1, model.getContestRuleId());
    statement.e(start + 2, model.getUserId());
    statement.e(start + 3, model.getAmount());
  }

  /**
   * Binds the {@link ContestEntry} to the {@link ContentValues}
   */
  public final void bindToInsertValues(ContentValues contentValues,
      ContestEntry model) {
    contentValues.put(ContestEntry_Table.contestRuleId.d(), model.getContestRuleId());
    contentValues.put(ContestEntry_Table.userId.d(), model.getUserId());
    contentValues.put(ContestEntry_Table.amount.d(), model.getAmount());
  }

  public final void bindToStatement(f statement,
      ContestEntry model) {
    // The id takes placeholder 1, and the insert values shift by one to positions 2, 3 and 4,
    // matching the column order of getCompiledStatementQuery.
    statement.e(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  public final boolean exists(ContestEntry model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // An id of 0 or below short-circuits to false without running the query, so an entry that has
    // not yet been given an id is never looked up.
    return model.getId() > 0 && new o(j.t())
        .c(ContestEntry.class)
          .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  public final e getPrimaryConditionClause(ContestEntry model) {
    e clause = e.s();
    clause.q(ContestEntry_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void updateAutoIncrement(ContestEntry model, Number id) {
    // The generated id arrives as a Number and is narrowed with intValue, so a value above
    // Integer.MAX_VALUE would wrap around.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ContestEntry model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ContestEntry model) {
    int index_id = cursor.getColumnIndex("id");
    // A column missing from the cursor (index -1) or holding SQL NULL sets the field to 0, and the
    // same rule applies to each column below.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_contestRuleId = cursor.getColumnIndex("contestRuleId");
    if(index_contestRuleId != -1 && !cursor.isNull(index_contestRuleId)) {
      model.setContestRuleId(cursor.getInt(index_contestRuleId));
    } else {
      model.setContestRuleId(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getInt(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_amount = cursor.getColumnIndex("amount");
    if(index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
  }

  @Override
  public final ContestEntry newInstance() {
    return new ContestEntry();
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return ContestEntry_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`ContestEntry`";
  }

  @Override
  public final Class<ContestEntry> getModelClass() {
    return ContestEntry.class;
  }

  @Override
  public final a getProperty(String columnName) {
    return ContestEntry_Table.getProperty(columnName);
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ContestEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`contestRuleId` INTEGER,`userId` INTEGER,`amount` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ContestEntry`(`contestRuleId`,`userId`,`amount`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContestEntry`(`id`,`contestRuleId`,`userId`,`amount`) VALUES (?,?,?,?)";
  }
}

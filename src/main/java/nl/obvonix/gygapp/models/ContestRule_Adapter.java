/*
 * Maps ContestRule objects to and from rows of the ContestRule table. Unlike the entry table, id
 * is an ordinary primary key supplied by the model. The insert and compiled statements are
 * therefore identical, and both bind all eight columns starting at position 1. Booleans are stored
 * as 1 or 0, and strings may be SQL NULL. loadFromCursor reverses this by column name, and column
 * lookups go to ContestRule_Table.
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

public final class ContestRule_Adapter extends h<ContestRule> {

  public ContestRule_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ContestRule model) {
    // bindToInsertValues already writes id, so no separate id step is needed here, unlike in
    // ContestEntry_Adapter.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement,
      ContestRule model, int start) {
    // The offsets must follow the column order of getInsertStatementQuery: id, displayName,
    // mandatory, limit, entries, contestId, deleted, url. With start 0 these fill placeholders 1
    // to 8.
    statement.e(start + 1, model.getId());
    if (model.getDisplayName() != null) {
      statement.b(start + 2, model.getDisplayName());
    } else {
      statement.g(start + 2);}
    statement.e(start + 3, model.getMandatory());
    statement.e(start + 4, model.getLimit());
    statement.e(start + 5, model.getEntries());
    statement.e(start + 6, model.getContestId());
    // The deleted flag is stored as 1 for true and 0 for false, and loadFromCursor treats only 1
    // as true.
    statement.e(start + 7, model.isDeleted()?1L:0L);
    if (model.getUrl() != null) {
      statement.b(start + 8, model.getUrl());
    } else {
      statement.g(start + 8);}
  }

  /**
   * Binds the {@link ContestRule} to the {@link ContentValues}
   */
  public final void bindToInsertValues(ContentValues contentValues,
      ContestRule model) {
    contentValues.put(ContestRule_Table.id.d(), model.getId());
    // A null display name is written as an explicit SQL NULL rather than being left out of the
    // values.
    if (model.getDisplayName() != null) {
      contentValues.put(ContestRule_Table.displayName.d(), model.getDisplayName());
    } else {
      contentValues.putNull(ContestRule_Table.displayName.d());
    }
    contentValues.put(ContestRule_Table.mandatory.d(), model.getMandatory());
    contentValues.put(ContestRule_Table.limit.d(), model.getLimit());
    contentValues.put(ContestRule_Table.entries.d(), model.getEntries());
    contentValues.put(ContestRule_Table.contestId.d(), model.getContestId());
    contentValues.put(ContestRule_Table.deleted.d(), model.isDeleted()?1:0);
    if (model.getUrl() != null) {
      contentValues.put(ContestRule_Table.url.d(), model.getUrl());
    } else {
      contentValues.putNull(ContestRule_Table.url.d());
    }
  }

  public final void bindToStatement(f statement,
      ContestRule model) {
    // Start 0 is used because the compiled query has the same eight placeholders as the insert
    // query, with id already first.
    bindToInsertStatement(statement, model, 0);
  }

  public final boolean exists(ContestRule model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Unlike ContestEntry_Adapter, there is no id > 0 check here, so a model with id 0 is still
    // looked up by its primary key.
    return new o(j.t())
        .c(ContestRule.class)
          .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  public final e getPrimaryConditionClause(ContestRule model) {
    e clause = e.s();
    clause.q(ContestRule_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ContestRule model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing column or SQL NULL resets the field: 0 for numbers, false for deleted and null for
    // the strings. Every field is set either way, so a reused model keeps no stale values.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_displayName = cursor.getColumnIndex("displayName");
    if(index_displayName != -1 && !cursor.isNull(index_displayName)) {
      model.setDisplayName(cursor.getString(index_displayName));
    } else {
      model.setDisplayName(null);
    }
    int index_mandatory = cursor.getColumnIndex("mandatory");
    if(index_mandatory != -1 && !cursor.isNull(index_mandatory)) {
      model.setMandatory(cursor.getInt(index_mandatory));
    } else {
      model.setMandatory(0);
    }
    int index_limit = cursor.getColumnIndex("limit");
    if(index_limit != -1 && !cursor.isNull(index_limit)) {
      model.setLimit(cursor.getInt(index_limit));
    } else {
      model.setLimit(0);
    }
    int index_entries = cursor.getColumnIndex("entries");
    if(index_entries != -1 && !cursor.isNull(index_entries)) {
      model.setEntries(cursor.getInt(index_entries));
    } else {
      model.setEntries(0);
    }
    int index_contestId = cursor.getColumnIndex("contestId");
    if(index_contestId != -1 && !cursor.isNull(index_contestId)) {
      model.setContestId(cursor.getInt(index_contestId));
    } else {
      model.setContestId(0);
    }
    int index_deleted = cursor.getColumnIndex("deleted");
    if(index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Any stored value other than 1, such as 2, reads back as not deleted.
      model.setDeleted(cursor.getInt(index_deleted) == 1);
    } else {
      model.setDeleted(false);
    }
    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
  }

  @Override
  public final ContestRule newInstance() {
    return new ContestRule();
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return ContestRule_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`ContestRule`";
  }

  @Override
  public final Class<ContestRule> getModelClass() {
    return ContestRule.class;
  }

  @Override
  public final a getProperty(String columnName) {
    return ContestRule_Table.getProperty(columnName);
  }

  @Override
  public final String getCreationQuery() {
    // Each name is backtick-quoted, which lets the column named limit be used even though LIMIT is
    // an SQL keyword.
    return "CREATE TABLE IF NOT EXISTS `ContestRule`(`id` INTEGER,`displayName` TEXT,`mandatory` INTEGER,`limit` INTEGER,`entries` INTEGER,`contestId` INTEGER,`deleted` INTEGER,`url` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ContestRule`(`id`,`displayName`,`mandatory`,`limit`,`entries`,`contestId`,`deleted`,`url`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContestRule`(`id`,`displayName`,`mandatory`,`limit`,`entries`,`contestId`,`deleted`,`url`) VALUES (?,?,?,?,?,?,?,?)";
  }
}

/*
 * ArtistType_Adapter maps ArtistType objects to and from the `ArtistType` table. It writes the
 * three fields into ContentValues or into a prepared statement, reads them back from a Cursor, and
 * supplies the creation and insert SQL. The statement binding and the insert query share one
 * column order: id, type, displayName. ArtistType_Table supplies the column properties used for
 * the id condition in exists and getPrimaryConditionClause.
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
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ArtistType_Adapter
  extends h<ArtistType>
{
  public ArtistType_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }
  
  public final void bindToInsertValues(ContentValues values, ArtistType artistType)
  {
    // id is always written; type and displayName are written as SQL NULL when absent rather than
    // left out of the values.
    values.put(ArtistType_Table.id.d(), Integer.valueOf(artistType.getId()));
    if (artistType.getType() != null) {
      values.put(ArtistType_Table.type.d(), artistType.getType());
    } else {
      values.putNull(ArtistType_Table.type.d());
    }
    if (artistType.getDisplayName() != null) {
      values.put(ArtistType_Table.displayName.d(), artistType.getDisplayName());
    } else {
      values.putNull(ArtistType_Table.displayName.d());
    }
  }
  
  /**
   * Overload taking the base model type; it casts and delegates, so passing any other model type
   * throws ClassCastException.
   */
  public void bindToInsertValues(ContentValues values, g model)
  {
    bindToInsertValues(values, (ArtistType)model);
  }
  
  @Override
  public final void bindToContentValues(ContentValues values, ArtistType artistType)
  {
    bindToInsertValues(values, artistType);
  }
  
  @Override
  public final void bindToInsertStatement(f statement, ArtistType artistType, int start)
  {
    // Positions are offset by start, so with start 0 id binds to 1, type to 2 and displayName to
    // 3, matching the ?,?,? order in the insert query.
    statement.e(start + 1, artistType.getId());
    if (artistType.getType() != null) {
      statement.b(start + 2, artistType.getType());
    } else {
      statement.g(start + 2);
    }
    if (artistType.getDisplayName() != null) {
      statement.b(start + 3, artistType.getDisplayName());
    } else {
      statement.g(start + 3);
    }
  }
  
  public void bindToStatement(f statement, g model)
  {
    bindToStatement(statement, (ArtistType)model);
  }
  
  public final void bindToStatement(f statement, ArtistType artistType)
  {
    // Always binds from position 1.
    bindToInsertStatement(statement, artistType, 0);
  }
  
  @Override
  public final boolean exists(ArtistType artistType, DatabaseWrapper wrapper)
  {
    // True when d(wrapper) on the query keyed by getPrimaryConditionClause returns more than zero.
    return new o(j.t()).c(ArtistType.class).p(getPrimaryConditionClause(artistType)).d(wrapper) > 0L;
  }
  
  @Override
  public final Class<ArtistType> getModelClass()
  {
    return ArtistType.class;
  }
  
  @Override
  public final e getPrimaryConditionClause(ArtistType artistType)
  {
    e clause = e.s();
    clause.q(ArtistType_Table.id.l(artistType.getId()));
    return clause;
  }
  
  @Override
  public final a getProperty(String columnName)
  {
    return ArtistType_Table.getProperty(columnName);
  }
  
  @Override
  public final void loadFromCursor(Cursor cursor, ArtistType artistType)
  {
    // A column missing from the cursor (index -1) is treated like a NULL value: id falls back to 0
    // and the strings to null.
    int i = cursor.getColumnIndex("id");
    if ((i != -1) && (!cursor.isNull(i))) {
      artistType.setId(cursor.getInt(i));
    } else {
      artistType.setId(0);
    }
    i = cursor.getColumnIndex("type");
    if ((i != -1) && (!cursor.isNull(i))) {
      artistType.setType(cursor.getString(i));
    } else {
      artistType.setType(null);
    }
    // The column is named displayName, not the JSON key display_name.
    i = cursor.getColumnIndex("displayName");
    if ((i != -1) && (!cursor.isNull(i))) {
      artistType.setDisplayName(cursor.getString(i));
    } else {
      artistType.setDisplayName(null);
    }
  }
  
  @Override
  public final ArtistType newInstance()
  {
    return new ArtistType();
  }
  
  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties()
  {
    return ArtistType_Table.getAllColumnProperties();
  }
  
  @Override
  public final String getCompiledStatementQuery()
  {
    return "INSERT INTO `ArtistType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }
  
  @Override
  public final String getCreationQuery()
  {
    return "CREATE TABLE IF NOT EXISTS `ArtistType`(`id` INTEGER,`type` TEXT,`displayName` TEXT, PRIMARY KEY(`id`));";
  }
  
  @Override
  public final String getInsertStatementQuery()
  {
    // Same SQL as getCompiledStatementQuery.
    return "INSERT INTO `ArtistType`(`id`,`type`,`displayName`) VALUES (?,?,?)";
  }
  
  @Override
  public final String getTableName()
  {
    return "`ArtistType`";
  }
}

/*
 * Maps Ticket objects to and from the 16 columns of the `Ticket` table. On the write side,
 * bindToInsertStatement and bindToInsertValues push the same columns in the same order, and the
 * other bind methods delegate to them. On the read side, loadFromCursor fills a Ticket column by
 * column. The qreditTypeIds list passes through the shared IntegerListConverter in both
 * directions. The SQL strings and the Ticket_Table properties must all keep one column order, so
 * adding a column means changing every one of them together.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import nl.obvonix.gygapp.converters.IntegerListConverter;
import nl.obvonix.gygapp.enums.EnumTicket;

/**
 * Typed over Ticket; only holderDefinition is handed to the base constructor.
 */
public final class Ticket_Adapter extends h<Ticket> {
  /**
   * One converter per adapter, shared by the bind and load paths, so a list written with
   * getDBValue is read back with getModelValue.
   */
  private final IntegerListConverter integerListConverter;

  public Ticket_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
    integerListConverter = new IntegerListConverter();
  }

  /**
   * Column metadata lives in Ticket_Table; this adapter only forwards to it.
   */
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Ticket_Table.getAllColumnProperties();
  }

  public final Class<Ticket> getModelClass() {
    return Ticket.class;
  }

  public final c.e.a.a.e.e.t.a getProperty(String columnName) {
    return Ticket_Table.getProperty(columnName);
  }

  /**
   * ContentValues get exactly the insert mapping, so both write paths store identical data.
   */
  public final void bindToContentValues(ContentValues contentValues, Ticket model) {
    bindToInsertValues(contentValues, model);
  }

  /**
   * Each column is bound at start plus its 1-based place in the insert query's column list; with
   * start 0, id lands at 1 and qreditTypeIds at 16, and with start 2, eventId lands at 11.
   */
  public final void bindToInsertStatement(f it, Ticket model, int start) {
    it.e(1 + start, model.getId());
    String tmpTypeName;
    // The enum is stored by its constant name and read back with valueOf in loadFromCursor, so
    // renaming a constant makes rows holding the old name unreadable.
    tmpTypeName = model.getType() != null ? model.getType().name() : null;
    if (tmpTypeName != null) {
      it.b(2 + start, tmpTypeName);
    } else {
      it.g(2 + start);
    }
    it.e(3 + start, model.getActive());
    it.e(4 + start, model.getVisible());
    it.e(5 + start, model.getAvailable());
    // Int getters are always bound with e, so a 0 and an unset value look the same in the row.
    it.e(6 + start, model.getPriceInCents());
    // Nullable strings take b when set and g when null, so both calls keep the same position.
    if (model.getTimeAfter() != null) {
      it.b(7 + start, model.getTimeAfter());
    } else {
      it.g(7 + start);
    }
    if (model.getTimeBefore() != null) {
      it.b(8 + start, model.getTimeBefore());
    } else {
      it.g(8 + start);
    }
    it.e(9 + start, model.getEventId());
    it.e(10 + start, model.getLimit());
    if (model.getMandatoryUserInfo() != null) {
      it.b(11 + start, model.getMandatoryUserInfo());
    } else {
      it.g(11 + start);
    }
    if (model.getShortDescription() != null) {
      it.b(12 + start, model.getShortDescription());
    } else {
      it.g(12 + start);
    }
    if (model.getLongDescription() != null) {
      it.b(13 + start, model.getLongDescription());
    } else {
      it.g(13 + start);
    }
    if (model.getScannerDescription() != null) {
      it.b(14 + start, model.getScannerDescription());
    } else {
      it.g(14 + start);
    }
    // The boolean is written as 1 or 0; loadFromCursor treats only 1 as true.
    it.e(15 + start, (model.isDeleted()?1:0));
    String tmpQreditTypeIdsName;
    // A null list skips the converter and takes the null branch, rather than storing whatever the
    // converter would make of it.
    tmpQreditTypeIdsName = model.getQreditTypeIds() != null ? integerListConverter.getDBValue(model.getQreditTypeIds()) : null;
    if (tmpQreditTypeIdsName != null) {
      it.b(16 + start, tmpQreditTypeIdsName);
    } else {
      it.g(16 + start);
    }
  }

  /**
   * Mirrors bindToInsertStatement column for column, keyed by each Ticket_Table property's d()
   * value; null strings go in through putNull so the key is still present.
   */
  public final void bindToInsertValues(ContentValues values, Ticket model) {
    values.put(Ticket_Table.id.d(), model.getId());
    String tmpTypeName;
    tmpTypeName = model.getType() != null ? model.getType().name() : null;
    if (tmpTypeName != null) {
      values.put(Ticket_Table.type.d(), tmpTypeName);
    } else {
      values.putNull(Ticket_Table.type.d());
    }
    values.put(Ticket_Table.active.d(), model.getActive());
    values.put(Ticket_Table.visible.d(), model.getVisible());
    values.put(Ticket_Table.available.d(), model.getAvailable());
    values.put(Ticket_Table.priceInCents.d(), model.getPriceInCents());
    if (model.getTimeAfter() != null) {
      values.put(Ticket_Table.timeAfter.d(), model.getTimeAfter());
    } else {
      values.putNull(Ticket_Table.timeAfter.d());
    }
    if (model.getTimeBefore() != null) {
      values.put(Ticket_Table.timeBefore.d(), model.getTimeBefore());
    } else {
      values.putNull(Ticket_Table.timeBefore.d());
    }
    values.put(Ticket_Table.eventId.d(), model.getEventId());
    values.put(Ticket_Table.limit.d(), model.getLimit());
    if (model.getMandatoryUserInfo() != null) {
      values.put(Ticket_Table.mandatoryUserInfo.d(), model.getMandatoryUserInfo());
    } else {
      values.putNull(Ticket_Table.mandatoryUserInfo.d());
    }
    if (model.getShortDescription() != null) {
      values.put(Ticket_Table.shortDescription.d(), model.getShortDescription());
    } else {
      values.putNull(Ticket_Table.shortDescription.d());
    }
    if (model.getLongDescription() != null) {
      values.put(Ticket_Table.longDescription.d(), model.getLongDescription());
    } else {
      values.putNull(Ticket_Table.longDescription.d());
    }
    if (model.getScannerDescription() != null) {
      values.put(Ticket_Table.scannerDescription.d(), model.getScannerDescription());
    } else {
      values.putNull(Ticket_Table.scannerDescription.d());
    }
    values.put(Ticket_Table.deleted.d(), (model.isDeleted()?1:0));
    String tmpQreditTypeIdsName;
    tmpQreditTypeIdsName = model.getQreditTypeIds() != null ? integerListConverter.getDBValue(model.getQreditTypeIds()) : null;
    if (tmpQreditTypeIdsName != null) {
      values.put(Ticket_Table.qreditTypeIds.d(), tmpQreditTypeIdsName);
    } else {
      values.putNull(Ticket_Table.qreditTypeIds.d());
    }
  }

  /**
   * Offset 0 makes the positions run 1 to 16, matching the sixteen placeholders.
   */
  public final void bindToStatement(f it, Ticket model) {
    bindToInsertStatement(it, model, 0);
  }

  /**
   * Builds a query limited by the primary-key clause and returns true only when its result for
   * databaseWrapper is above zero.
   */
  public final boolean exists(Ticket model, DatabaseWrapper databaseWrapper) {
    return new o(j.t()).c(Ticket.class).p(getPrimaryConditionClause(model)).d(databaseWrapper) > 0;
  }

  /**
   * Only id enters the clause, so two Tickets with the same id count as the same row whatever
   * their other fields hold.
   */
  public final e getPrimaryConditionClause(Ticket model) {
    e clause;
    clause = e.s();
    clause.q(Ticket_Table.id.l(model.getId()));
    return clause;
  }

  /**
   * Columns are found by name, so the cursor may order or omit them; a missing column (index -1)
   * or an SQL null gives 0 for ints, null for strings and objects, and false for deleted; e.g. a
   * cursor holding only id and type leaves priceInCents at 0.
   */
  public final void loadFromCursor(Cursor cursor, Ticket model) {
    String tmpType;
    int tmpId__index = cursor.getColumnIndex("id");
    model.setId( (tmpId__index != -1 && !cursor.isNull(tmpId__index))? cursor.getInt(tmpId__index) : 0 );
    int tmpType__index = cursor.getColumnIndex("type");
    tmpType = (tmpType__index != -1 && !cursor.isNull(tmpType__index)) ? cursor.getString(tmpType__index) : null;
    // valueOf throws IllegalArgumentException when the stored text is not an EnumTicket constant
    // name.
    model.setType(tmpType != null ? EnumTicket.valueOf(tmpType) : null);
    int tmpActive__index = cursor.getColumnIndex("active");
    model.setActive( (tmpActive__index != -1 && !cursor.isNull(tmpActive__index))? cursor.getInt(tmpActive__index) : 0 );
    int tmpVisible__index = cursor.getColumnIndex("visible");
    model.setVisible( (tmpVisible__index != -1 && !cursor.isNull(tmpVisible__index))? cursor.getInt(tmpVisible__index) : 0 );
    int tmpAvailable__index = cursor.getColumnIndex("available");
    model.setAvailable( (tmpAvailable__index != -1 && !cursor.isNull(tmpAvailable__index))? cursor.getInt(tmpAvailable__index) : 0 );
    int tmpPriceInCents__index = cursor.getColumnIndex("priceInCents");
    model.setPriceInCents( (tmpPriceInCents__index != -1 && !cursor.isNull(tmpPriceInCents__index))? cursor.getInt(tmpPriceInCents__index) : 0 );
    int tmpTimeAfter__index = cursor.getColumnIndex("timeAfter");
    if(tmpTimeAfter__index != -1 && !cursor.isNull(tmpTimeAfter__index)) {
      model.setTimeAfter(cursor.getString(tmpTimeAfter__index));
    } else {
      model.setTimeAfter(null);
    }
    int tmpTimeBefore__index = cursor.getColumnIndex("timeBefore");
    if(tmpTimeBefore__index != -1 && !cursor.isNull(tmpTimeBefore__index)) {
      model.setTimeBefore(cursor.getString(tmpTimeBefore__index));
    } else {
      model.setTimeBefore(null);
    }
    int tmpEventId__index = cursor.getColumnIndex("eventId");
    model.setEventId( (tmpEventId__index != -1 && !cursor.isNull(tmpEventId__index))? cursor.getInt(tmpEventId__index) : 0 );
    int tmpLimit__index = cursor.getColumnIndex("limit");
    model.setLimit( (tmpLimit__index != -1 && !cursor.isNull(tmpLimit__index))? cursor.getInt(tmpLimit__index) : 0 );
    int tmpMandatoryUserInfo__index = cursor.getColumnIndex("mandatoryUserInfo");
    if(tmpMandatoryUserInfo__index != -1 && !cursor.isNull(tmpMandatoryUserInfo__index)) {
      model.setMandatoryUserInfo(cursor.getString(tmpMandatoryUserInfo__index));
    } else {
      model.setMandatoryUserInfo(null);
    }
    int tmpShortDescription__index = cursor.getColumnIndex("shortDescription");
    if(tmpShortDescription__index != -1 && !cursor.isNull(tmpShortDescription__index)) {
      model.setShortDescription(cursor.getString(tmpShortDescription__index));
    } else {
      model.setShortDescription(null);
    }
    int tmpLongDescription__index = cursor.getColumnIndex("longDescription");
    if(tmpLongDescription__index != -1 && !cursor.isNull(tmpLongDescription__index)) {
      model.setLongDescription(cursor.getString(tmpLongDescription__index));
    } else {
      model.setLongDescription(null);
    }
    int tmpScannerDescription__index = cursor.getColumnIndex("scannerDescription");
    if(tmpScannerDescription__index != -1 && !cursor.isNull(tmpScannerDescription__index)) {
      model.setScannerDescription(cursor.getString(tmpScannerDescription__index));
    } else {
      model.setScannerDescription(null);
    }
    int tmpDeleted__index = cursor.getColumnIndex("deleted");
    // Only the exact value 1 means deleted; 0, 2 or a null column all give false.
    model.setDeleted( (tmpDeleted__index != -1 && !cursor.isNull(tmpDeleted__index))? cursor.getInt(tmpDeleted__index) == 1 : false );
    int tmpQreditTypeIds__index = cursor.getColumnIndex("qreditTypeIds");
    String tmpQreditTypeIds;
    tmpQreditTypeIds = (tmpQreditTypeIds__index != -1 && !cursor.isNull(tmpQreditTypeIds__index)) ? cursor.getString(tmpQreditTypeIds__index) : null;
    // The converter runs only on a non-null string; a null column leaves qreditTypeIds null.
    model.setQreditTypeIds(tmpQreditTypeIds != null ? integerListConverter.getModelValue(tmpQreditTypeIds) : null);
  }

  public final Ticket newInstance() {
    return new Ticket();
  }

  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery; its placeholders follow the positions used in
    // bindToInsertStatement.
    return "INSERT INTO `Ticket`(`id`,`type`,`active`,`visible`,`available`,`priceInCents`,`timeAfter`,`timeBefore`,`eventId`,`limit`,`mandatoryUserInfo`,`shortDescription`,`longDescription`,`scannerDescription`,`deleted`,`qreditTypeIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so columns added here do not reach tables
    // that already exist; id is the primary key.
    return "CREATE TABLE IF NOT EXISTS `Ticket`(`id` INTEGER,`type` null,`active` INTEGER,`visible` INTEGER,`available` INTEGER,`priceInCents` INTEGER,`timeAfter` TEXT,`timeBefore` TEXT,`eventId` INTEGER,`limit` INTEGER,`mandatoryUserInfo` TEXT,`shortDescription` TEXT,`longDescription` TEXT,`scannerDescription` TEXT,`deleted` INTEGER,`qreditTypeIds` TEXT, PRIMARY KEY(`id`));";
  }

  public final String getInsertStatementQuery() {
    return "INSERT INTO `Ticket`(`id`,`type`,`active`,`visible`,`available`,`priceInCents`,`timeAfter`,`timeBefore`,`eventId`,`limit`,`mandatoryUserInfo`,`shortDescription`,`longDescription`,`scannerDescription`,`deleted`,`qreditTypeIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final String getTableName() {
    // Returned backquoted, the same form used in the queries above.
    return "`Ticket`";
  }
}

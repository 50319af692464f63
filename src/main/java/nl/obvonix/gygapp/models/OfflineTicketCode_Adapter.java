/*
 * Maps OfflineTicketCode objects to and from rows of the OfflineTicketCode table for the DBFlow
 * library. It supplies the table's creation SQL, writes model fields into insert statements and
 * ContentValues in a fixed column order, reads them back from cursors, and copies the generated id
 * into the model. The column order in the SQL strings, the bind methods, loadFromCursor and
 * OfflineTicketCode_Table has to stay in step, since a change in one place without the others
 * misplaces values.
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

public final class OfflineTicketCode_Adapter extends h<OfflineTicketCode> {
    public OfflineTicketCode_Adapter(d_2 holder, c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OfflineTicketCode> getModelClass() {
        return OfflineTicketCode.class;
    }

    @Override
    public final String getTableName() {
        return "`OfflineTicketCode`";
    }

    @Override
    public final a getProperty(String columnName) {
        return OfflineTicketCode_Table.getProperty(columnName);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so the AUTOINCREMENT primary key is generated on insert; its eight
        // placeholders line up with the eight values written by bindToInsertStatement.
        return "INSERT INTO `OfflineTicketCode`(`code`,`protocol`,`ticketId`,`ticketCodeId`,`ticketSubCodeId`,`userId`,`amount`,`scanned`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Puts id in the first placeholder: bindToStatement passes id at index 1 and then calls
        // bindToInsertStatement with start 1, which covers indexes 2 to 9.
        return "INSERT INTO `OfflineTicketCode`(`id`,`code`,`protocol`,`ticketId`,`ticketCodeId`,`ticketSubCodeId`,`userId`,`amount`,`scanned`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bindToStatement(f statement, OfflineTicketCode model) {
        statement.e(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
        return OfflineTicketCode_Table.getAllColumnProperties();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // Column names and order here must match the insert queries, the bind methods and
        // loadFromCursor; renaming a column means changing all of them.
        return "CREATE TABLE IF NOT EXISTS `OfflineTicketCode`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`code` TEXT,`protocol` INTEGER,`ticketId` INTEGER,`ticketCodeId` INTEGER,`ticketSubCodeId` INTEGER,`userId` INTEGER,`amount` INTEGER,`scanned` INTEGER);";
    }

    @Override
    public final void bindToInsertStatement(f statement, OfflineTicketCode model, int start) {
        // A null code takes a separate branch; the int fields have no null case and are always
        // written as numbers.
        if (model.getCode() != null) {
            statement.b(start + 1, model.getCode());
        } else {
            statement.g(start + 1);
        }
        statement.e(start + 2, model.getProtocol());
        statement.e(start + 3, model.getTicketId());
        statement.e(start + 4, model.getTicketCodeId());
        statement.e(start + 5, model.getTicketSubCodeId());
        statement.e(start + 6, model.getUserId());
        statement.e(start + 7, model.getAmount());
        statement.e(start + 8, model.getScanned());
    }

    @Override
    public final void updateAutoIncrement(OfflineTicketCode model, Number id) {
        // Copies the id generated on insert back into the model; intValue narrows a Number wider
        // than int.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(OfflineTicketCode model) {
        return model.getId();
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, OfflineTicketCode model) {
        // Writes id first and then the same eight columns that bindToInsertValues writes.
        contentValues.put(OfflineTicketCode_Table.id.d(), model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OfflineTicketCode model) {
        // A null code is stored as an explicit NULL value instead of being left out of the values.
        if (model.getCode() != null) {
            values.put(OfflineTicketCode_Table.code.d(), model.getCode());
        } else {
            values.putNull(OfflineTicketCode_Table.code.d());
        }
        values.put(OfflineTicketCode_Table.protocol.d(), model.getProtocol());
        values.put(OfflineTicketCode_Table.ticketId.d(), model.getTicketId());
        values.put(OfflineTicketCode_Table.ticketCodeId.d(), model.getTicketCodeId());
        values.put(OfflineTicketCode_Table.ticketSubCodeId.d(), model.getTicketSubCodeId());
        values.put(OfflineTicketCode_Table.userId.d(), model.getUserId());
        values.put(OfflineTicketCode_Table.amount.d(), model.getAmount());
        values.put(OfflineTicketCode_Table.scanned.d(), model.getScanned());
    }

    @Override
    public final void loadFromCursor(Cursor cursor, OfflineTicketCode model) {
        // Each column is found by name, so a cursor that lacks a column or holds NULL gets a
        // default instead of an exception: 0 for ints, null for code and TICKET_CODE_PROTOCOL_V1
        // for protocol.
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.setId(cursor.getInt(columnIndex));
        } else {
            model.setId(0);
        }
        int columnIndex2 = cursor.getColumnIndex("code");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            model.setCode(cursor.getString(columnIndex2));
        } else {
            model.setCode(null);
        }
        int columnIndex3 = cursor.getColumnIndex("protocol");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            model.setProtocol(cursor.getInt(columnIndex3));
        } else {
            model.setProtocol(OfflineTicketCode.TICKET_CODE_PROTOCOL_V1);
        }
        int columnIndex4 = cursor.getColumnIndex("ticketId");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            model.setTicketId(cursor.getInt(columnIndex4));
        } else {
            model.setTicketId(0);
        }
        int columnIndex5 = cursor.getColumnIndex("ticketCodeId");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            model.setTicketCodeId(cursor.getInt(columnIndex5));
        } else {
            model.setTicketCodeId(0);
        }
        int columnIndex6 = cursor.getColumnIndex("ticketSubCodeId");
        if (columnIndex6 != -1 && !cursor.isNull(columnIndex6)) {
            model.setTicketSubCodeId(cursor.getInt(columnIndex6));
        } else {
            // A NULL sub code id loads as 0, not the -1 the parser uses for protocol 0;
            // updateFromRealCounterpart still falls back to the ticket code because it checks for
            // 0 or less.
            model.setTicketSubCodeId(0);
        }
        int columnIndex7 = cursor.getColumnIndex("userId");
        if (columnIndex7 != -1 && !cursor.isNull(columnIndex7)) {
            model.setUserId(cursor.getInt(columnIndex7));
        } else {
            model.setUserId(0);
        }
        int columnIndex8 = cursor.getColumnIndex("amount");
        if (columnIndex8 != -1 && !cursor.isNull(columnIndex8)) {
            model.setAmount(cursor.getInt(columnIndex8));
        } else {
            model.setAmount(0);
        }
        int columnIndex9 = cursor.getColumnIndex("scanned");
        if (columnIndex9 != -1 && !cursor.isNull(columnIndex9)) {
            model.setScanned(cursor.getInt(columnIndex9));
        } else {
            model.setScanned(0);
        }
    }

    @Override
    public final boolean exists(OfflineTicketCode model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as not existing without any query; otherwise the query built
        // from getPrimaryConditionClause must give a result above zero.
        return model.getId() > 0 && new o(j.t()).c(OfflineTicketCode.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(OfflineTicketCode model) {
        // Matches on id alone, the table's only primary key column.
        e clause = e.s();
        clause.q(OfflineTicketCode_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final OfflineTicketCode newInstance() {
        // Uses the no-argument constructor; loadFromCursor then sets every field, including
        // defaults for missing columns.
        return new OfflineTicketCode();
    }
}

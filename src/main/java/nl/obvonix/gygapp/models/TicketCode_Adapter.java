/*
 * Maps TicketCode objects to and from rows of the TicketCode table, which has eight columns: id,
 * code, amount, scanned, userId, ticketId, deleted and image. Writes go through
 * bindToInsertStatement for positional parameters or bindToInsertValues for ContentValues, both in
 * the column order of the insert query. Reads go through loadFromCursor. exists and
 * getPrimaryConditionClause identify a row by id alone, and lookups by column name are passed on
 * to TicketCode_Table.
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

public final class TicketCode_Adapter extends h<TicketCode> {
    public TicketCode_Adapter(d_2 DBFlowDatabase_Database, c_2 holderDefinition) {
        super(holderDefinition);
    }

    @Override
    public final Class<TicketCode> getModelClass() {
        return TicketCode.class;
    }

    @Override
    public final a getProperty(String name) {
        return TicketCode_Table.getProperty(name);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TicketCode model) {
        // Content values are filled exactly as for an insert, so both paths write the same eight
        // columns.
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f statement, TicketCode model, int start) {
        // Positions run from start + 1 to start + 8 in the insert query's column order;
        // bindToStatement passes start 0, so the first column binds at 1.
        statement.e(start + 1, model.getId());
        // code and image are the only nullable fields written here, and each takes a separate
        // branch when it is null.
        if (model.getCode() != null) {
            statement.b(start + 2, model.getCode());
        } else {
            statement.g(start + 2);
        }
        statement.e(start + 3, model.getAmount());
        statement.e(start + 4, model.getScanned());
        statement.e(start + 5, model.getUserId());
        statement.e(start + 6, model.getTicketId());
        // deleted is stored as the integer 1 or 0, and loadFromCursor reads it back from that
        // integer.
        statement.e(start + 7, model.isDeleted() ? 1L : 0L);
        if (model.getImage() != null) {
            statement.b(start + 8, model.getImage());
        } else {
            statement.g(start + 8);
        }
    }

    public final void bindToInsertValues(ContentValues values, TicketCode model) {
        values.put(TicketCode_Table.id.d(), Integer.valueOf(model.getId()));
        if (model.getCode() != null) {
            values.put(TicketCode_Table.code.d(), model.getCode());
        } else {
            values.putNull(TicketCode_Table.code.d());
        }
        values.put(TicketCode_Table.amount.d(), Integer.valueOf(model.getAmount()));
        values.put(TicketCode_Table.scanned.d(), Integer.valueOf(model.getScanned()));
        values.put(TicketCode_Table.userId.d(), Integer.valueOf(model.getUserId()));
        values.put(TicketCode_Table.ticketId.d(), Integer.valueOf(model.getTicketId()));
        values.put(TicketCode_Table.deleted.d(), Integer.valueOf(model.isDeleted() ? 1 : 0));
        if (model.getImage() != null) {
            values.put(TicketCode_Table.image.d(), model.getImage());
        } else {
            values.putNull(TicketCode_Table.image.d());
        }
    }

    public final void bindToStatement(f statement, TicketCode model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(TicketCode model, DatabaseWrapper wrapper) {
        // True when the query built from the id clause, run on the given wrapper, yields a value
        // above zero.
        return new o(j.t()).c(TicketCode.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(TicketCode model) {
        e clause = e.s();
        // Only the id is matched, so a model whose other fields differ from the stored row still
        // counts as existing.
        clause.q(TicketCode_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, TicketCode model) {
        boolean z;
        // Each column is looked up by name. A column missing from the cursor (-1) or holding SQL
        // NULL sets the default 0, null or false instead of failing, so a cursor with only some
        // columns still loads.
        int index_id = cursor.getColumnIndex("id");
        if (index_id == -1 || cursor.isNull(index_id)) {
            model.setId(0);
        } else {
            model.setId(cursor.getInt(index_id));
        }
        int index_code = cursor.getColumnIndex("code");
        if (index_code == -1 || cursor.isNull(index_code)) {
            model.setCode(null);
        } else {
            model.setCode(cursor.getString(index_code));
        }
        int index_amount = cursor.getColumnIndex("amount");
        if (index_amount == -1 || cursor.isNull(index_amount)) {
            model.setAmount(0);
        } else {
            model.setAmount(cursor.getInt(index_amount));
        }
        int index_scanned = cursor.getColumnIndex("scanned");
        if (index_scanned == -1 || cursor.isNull(index_scanned)) {
            model.setScanned(0);
        } else {
            model.setScanned(cursor.getInt(index_scanned));
        }
        int index_userId = cursor.getColumnIndex("userId");
        if (index_userId == -1 || cursor.isNull(index_userId)) {
            model.setUserId(0);
        } else {
            model.setUserId(cursor.getInt(index_userId));
        }
        int index_ticketId = cursor.getColumnIndex("ticketId");
        if (index_ticketId == -1 || cursor.isNull(index_ticketId)) {
            model.setTicketId(0);
        } else {
            model.setTicketId(cursor.getInt(index_ticketId));
        }
        int index_deleted = cursor.getColumnIndex("deleted");
        if (index_deleted == -1 || cursor.isNull(index_deleted)) {
            model.setDeleted(false);
        } else {
            // Only the exact value 1 reads as true; a stored 2 reads as false.
            if (cursor.getInt(index_deleted) == 1) {
                z = true;
            } else {
                z = false;
            }
            model.setDeleted(z);
        }
        int index_image = cursor.getColumnIndex("image");
        if (index_image == -1 || cursor.isNull(index_image)) {
            model.setImage(null);
        } else {
            model.setImage(cursor.getString(index_image));
        }
    }

    @Override
    public final TicketCode newInstance() {
        return new TicketCode();
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
        return TicketCode_Table.getAllColumnProperties();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a table that already exists without an error; id is
        // the primary key.
        return "CREATE TABLE IF NOT EXISTS `TicketCode`(`id` INTEGER,`code` TEXT,`amount` INTEGER,`scanned` INTEGER,`userId` INTEGER,`ticketId` INTEGER,`deleted` INTEGER,`image` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getTableName() {
        return "`TicketCode`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TicketCode`(`id`,`code`,`amount`,`scanned`,`userId`,`ticketId`,`deleted`,`image`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `TicketCode`(`id`,`code`,`amount`,`scanned`,`userId`,`ticketId`,`deleted`,`image`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

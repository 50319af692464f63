/*
 * Maps TicketScan objects to and from rows of the TicketScan table: id, amount, scannedAt,
 * ticketCodeId, userId, ticketCode_id and deleted. Writing, whether by positional binding or
 * ContentValues, first saves the nested ticket code and stores its id in ticketCode_id, a foreign
 * key to the TicketCode table. Reading turns that key back into a TicketCode with one more query
 * per row. Rows are identified by id alone.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class TicketScan_Adapter extends h<TicketScan> {
    public TicketScan_Adapter(d_2 DBFlowDatabase_Database, c_2 holderDefinition) {
        super(holderDefinition);
    }

    @Override
    public final Class<TicketScan> getModelClass() {
        return TicketScan.class;
    }

    @Override
    public final a getProperty(String name) {
        return TicketScan_Table.getProperty(name);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TicketScan model) {
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f statement, TicketScan model, int start) {
        // Positions start + 1 to start + 7 follow the insert query's column order; bindToStatement
        // passes start 0.
        statement.e(start + 1, model.getId());
        statement.e(start + 2, model.getAmount());
        if (model.getScannedAt() != null) {
            statement.b(start + 3, model.getScannedAt());
        } else {
            statement.g(start + 3);
        }
        // Written from the plain field, independently of ticketCode below, so the two columns can
        // hold different ids.
        statement.e(start + 4, model.getTicketCodeId());
        statement.e(start + 5, model.getUserId());
        if (model.getTicketCode() != null) {
            // Binding has a side effect: save is called on the nested ticket code on every bind,
            // before its id is read for the column.
            model.getTicketCode().save();
            statement.e(start + 6, model.getTicketCode().getId());
        } else {
            statement.g(start + 6);
        }
        // deleted is written as 1 or 0.
        statement.e(start + 7, model.isDeleted() ? 1L : 0L);
    }

    public final void bindToInsertValues(ContentValues values, TicketScan model) {
        values.put(TicketScan_Table.id.d(), Integer.valueOf(model.getId()));
        values.put(TicketScan_Table.amount.d(), Integer.valueOf(model.getAmount()));
        if (model.getScannedAt() != null) {
            values.put(TicketScan_Table.scannedAt.d(), model.getScannedAt());
        } else {
            values.putNull(TicketScan_Table.scannedAt.d());
        }
        values.put(TicketScan_Table.ticketCodeId.d(), Integer.valueOf(model.getTicketCodeId()));
        values.put(TicketScan_Table.userId.d(), Integer.valueOf(model.getUserId()));
        // Same as the statement path, so filling ContentValues also calls save on the nested
        // ticket code.
        if (model.getTicketCode() != null) {
            model.getTicketCode().save();
            values.put(TicketScan_Table.ticketCode_id.d(), Integer.valueOf(model.getTicketCode().getId()));
        } else {
            values.putNull("`ticketCode_id`");
        }
        values.put(TicketScan_Table.deleted.d(), Integer.valueOf(model.isDeleted() ? 1 : 0));
    }

    public final void bindToStatement(f statement, TicketScan model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(TicketScan model, DatabaseWrapper wrapper) {
        // True when the query built from the id clause, run on the wrapper, yields a value above
        // zero.
        return new o(j.t()).c(TicketScan.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(TicketScan model) {
        e clause = e.s();
        clause.q(TicketScan_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, TicketScan model) {
        // z starts false, so only a stored value of exactly 1 makes deleted true.
        boolean z = false;
        int index_id = cursor.getColumnIndex("id");
        if (index_id == -1 || cursor.isNull(index_id)) {
            model.setId(0);
        } else {
            model.setId(cursor.getInt(index_id));
        }
        int index_amount = cursor.getColumnIndex("amount");
        if (index_amount == -1 || cursor.isNull(index_amount)) {
            model.setAmount(0);
        } else {
            model.setAmount(cursor.getInt(index_amount));
        }
        int index_scannedAt = cursor.getColumnIndex("scannedAt");
        if (index_scannedAt == -1 || cursor.isNull(index_scannedAt)) {
            model.setScannedAt(null);
        } else {
            model.setScannedAt(cursor.getString(index_scannedAt));
        }
        int index_ticketCodeId = cursor.getColumnIndex("ticketCodeId");
        if (index_ticketCodeId == -1 || cursor.isNull(index_ticketCodeId)) {
            model.setTicketCodeId(0);
        } else {
            model.setTicketCodeId(cursor.getInt(index_ticketCodeId));
        }
        int index_userId = cursor.getColumnIndex("userId");
        if (index_userId == -1 || cursor.isNull(index_userId)) {
            model.setUserId(0);
        } else {
            model.setUserId(cursor.getInt(index_userId));
        }
        int index_ticketCode_id = cursor.getColumnIndex("ticketCode_id");
        // Each row with a ticketCode_id costs one extra query. With no ticketCode_id, the model's
        // ticketCode is set to null.
        if (index_ticketCode_id != -1 && !cursor.isNull(index_ticketCode_id)) {
            // Load the referenced ticket code by its id
            r result = new o().c(TicketCode.class).o();
            // The nested object is filled from its own table at load time, not from the columns of
            // this cursor.
            result.j(TicketCode_Table.id.l(cursor.getInt(index_ticketCode_id)));
            model.setTicketCode((TicketCode) result.h());
        } else {
            model.setTicketCode(null);
        }
        int index_deleted = cursor.getColumnIndex("deleted");
        // A missing or NULL deleted column ends the load here with deleted set to false; deleted
        // is the last column, so the early return skips nothing.
        if (index_deleted == -1 || cursor.isNull(index_deleted)) {
            model.setDeleted(false);
            return;
        }
        if (cursor.getInt(index_deleted) == 1) {
            z = true;
        }
        model.setDeleted(z);
    }

    @Override
    public final TicketScan newInstance() {
        return new TicketScan();
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
        return TicketScan_Table.getAllColumnProperties();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on an existing table. Because of ON DELETE NO ACTION,
        // deleting a TicketCode row does not cascade to the scans that point to it.
        return "CREATE TABLE IF NOT EXISTS `TicketScan`(`id` INTEGER,`amount` INTEGER,`scannedAt` TEXT,`ticketCodeId` INTEGER,`userId` INTEGER,`ticketCode_id` INTEGER,`deleted` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`ticketCode_id`) REFERENCES "
                + FlowManager.k(TicketCode.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getTableName() {
        return "`TicketScan`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TicketScan`(`id`,`amount`,`scannedAt`,`ticketCodeId`,`userId`,`ticketCode_id`,`deleted`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `TicketScan`(`id`,`amount`,`scannedAt`,`ticketCodeId`,`userId`,`ticketCode_id`,`deleted`) VALUES (?,?,?,?,?,?,?)";
    }
}

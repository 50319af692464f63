/*
 * Maps Device objects to and from the `Device` SQLite table for DBFlow. It supplies the table name
 * and the creation and insert SQL, binds a device's eight fields as statement arguments or
 * ContentValues, and rebuilds a device from a cursor row. All of these use the same column order:
 * id, idfv, platform, manufacturer, model, name, userId, deleted. id alone is the primary key used
 * by exists and the primary condition clause; booleans are stored as 1 or 0 and null strings as
 * SQL NULL.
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

public final class Device_Adapter extends h<Device> {

    /**
     * The database definition argument is not kept; only the holder definition reaches the
     * superclass.
     */
    public Device_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
        super(holderDefinition);
    }

    @Override
    public final Class<Device> getModelClass() {

        return Device.class;
    }

    @Override
    public final String getTableName() {

        return "`Device`";
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {

        return Device_Table.getAllColumnProperties();
    }

    @Override
    public final a getProperty(String columnName) {

        return Device_Table.getProperty(columnName);
    }

    @Override
    public final void bindToStatement(f statement, Device device) {

        // A plain bind uses offset 0, so the columns land on placeholders 1 to 8.
        bindToInsertStatement(statement, device, 0);
    }

    @Override
    public final void bindToInsertStatement(f statement, Device device, int start) {

        // Placeholder positions are start plus the column's place in the insert query; with start
        // 0, id is 1, idfv 2 and deleted 8, so reordering columns here and in the query must
        // happen together.
        statement.e(start + 1, device.getId());
        // Each string column is checked for null first and takes its own null branch, so no null
        // is passed to the call that takes a string.
        if (device.getIdfv() != null) {
            statement.b(start + 2, device.getIdfv());
        } else {
            statement.g(start + 2);
        }

        if (device.getPlatform() != null) {
            statement.b(start + 3, device.getPlatform());
        } else {
            statement.g(start + 3);
        }

        if (device.getManufacturer() != null) {
            statement.b(start + 4, device.getManufacturer());
        } else {
            statement.g(start + 4);
        }

        if (device.getModel() != null) {
            statement.b(start + 5, device.getModel());
        } else {
            statement.g(start + 5);
        }

        if (device.getName() != null) {
            statement.b(start + 6, device.getName());
        } else {
            statement.g(start + 6);
        }

        statement.e(start + 7, device.getUserId());
        // deleted is written as 1 for true and 0 for false, matching the INTEGER column and the ==
        // 1 test in loadFromCursor.
        statement.e(start + 8, device.isDeleted() ? 1L : 0L);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Device device) {

        bindToInsertValues(contentValues, device);
    }

    public final void bindToInsertValues(ContentValues contentValues, Device device) {

        // Column keys come from Device_Table's properties so they stay in step with the table
        // definition.
        contentValues.put(Device_Table.id.d(), device.getId());
        if (device.getIdfv() != null) {
            contentValues.put(Device_Table.idfv.d(), device.getIdfv());
        } else {
            contentValues.putNull(Device_Table.idfv.d());
        }

        if (device.getPlatform() != null) {
            contentValues.put(Device_Table.platform.d(), device.getPlatform());
        } else {
            contentValues.putNull(Device_Table.platform.d());
        }

        if (device.getManufacturer() != null) {
            contentValues.put(Device_Table.manufacturer.d(), device.getManufacturer());
        } else {
            contentValues.putNull(Device_Table.manufacturer.d());
        }

        if (device.getModel() != null) {
            contentValues.put(Device_Table.model.d(), device.getModel());
        } else {
            contentValues.putNull(Device_Table.model.d());
        }

        if (device.getName() != null) {
            contentValues.put(Device_Table.name.d(), device.getName());
        } else {
            contentValues.putNull(Device_Table.name.d());
        }

        contentValues.put(Device_Table.userId.d(), device.getUserId());
        contentValues.put(Device_Table.deleted.d(), device.isDeleted() ? 1 : 0);
    }

    @Override
    public final boolean exists(Device device, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper databaseWrapper) {

        // Counts rows matching the id clause; any count above zero means the device is already
        // stored.
        return new o(j.t()).c(Device.class).p(getPrimaryConditionClause(device)).d(databaseWrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(Device device) {

        // Only id identifies a row, so two devices with the same id map to the same record.
        e clause = e.s();
        clause.q(Device_Table.id.l(device.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {

        // id is the INTEGER PRIMARY KEY; IF NOT EXISTS keeps an existing table and its rows when
        // this runs again.
        return "CREATE TABLE IF NOT EXISTS `Device`(`id` INTEGER,`idfv` TEXT,`platform` TEXT,`manufacturer` TEXT,`model` TEXT,`name` TEXT,`userId` INTEGER,`deleted` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Device device) {

        int index_id = cursor.getColumnIndex("id");
        // A column missing from the cursor (index -1) or holding NULL falls back to a default: 0
        // for ints, null for strings, false for deleted.
        if (index_id != -1 && !cursor.isNull(index_id)) {
            device.setId(cursor.getInt(index_id));
        } else {
            device.setId(0);
        }

        int index_idfv = cursor.getColumnIndex("idfv");
        if (index_idfv != -1 && !cursor.isNull(index_idfv)) {
            device.setIdfv(cursor.getString(index_idfv));
        } else {
            device.setIdfv(null);
        }

        int index_platform = cursor.getColumnIndex("platform");
        if (index_platform != -1 && !cursor.isNull(index_platform)) {
            device.setPlatform(cursor.getString(index_platform));
        } else {
            device.setPlatform(null);
        }

        int index_manufacturer = cursor.getColumnIndex("manufacturer");
        if (index_manufacturer != -1 && !cursor.isNull(index_manufacturer)) {
            device.setManufacturer(cursor.getString(index_manufacturer));
        } else {
            device.setManufacturer(null);
        }

        int index_model = cursor.getColumnIndex("model");
        if (index_model != -1 && !cursor.isNull(index_model)) {
            device.setModel(cursor.getString(index_model));
        } else {
            device.setModel(null);
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            device.setName(cursor.getString(index_name));
        } else {
            device.setName(null);
        }

        int index_userId = cursor.getColumnIndex("userId");
        if (index_userId != -1 && !cursor.isNull(index_userId)) {
            device.setUserId(cursor.getInt(index_userId));
        } else {
            device.setUserId(0);
        }

        int index_deleted = cursor.getColumnIndex("deleted");
        if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
            // Only a stored 1 reads back as true; any other number, such as 2, gives false.
            device.setDeleted(cursor.getInt(index_deleted) == 1);
        } else {
            device.setDeleted(false);
        }
    }

    @Override
    public final Device newInstance() {

        return new Device();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Both insert queries list columns in the order bindToInsertStatement fills them.
        return "INSERT INTO `Device`(`id`,`idfv`,`platform`,`manufacturer`,`model`,`name`,`userId`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Device`(`id`,`idfv`,`platform`,`manufacturer`,`model`,`name`,`userId`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

/*
 * Maps Country objects to and from rows of the three-column Country table: id, name and deleted. A
 * Country is written to ContentValues or to three positional statement slots and read back from a
 * Cursor by column name, with Country_Table supplying the property objects. Country has no child
 * lists, so insert, save, update and delete are not overridden here.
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

public final class Country_Adapter extends h<Country> {

    public Country_Adapter(d_2 holder, c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
        return Country_Table.getAllColumnProperties();
    }

    @Override
    public final Class<Country> getModelClass() {
        return Country.class;
    }

    @Override
    public final a getProperty(String columnName) {
        return Country_Table.getProperty(columnName);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Country model) {
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f bindingStatement, Country orm,
                                            int startBindArgIndex) {
        // With a start of 0, id is slot 1, name slot 2 and deleted slot 3, matching the three
        // placeholders. A null name takes the other call at slot 2, so the slot numbering stays
        // the same.
        int offset = startBindArgIndex + (1);
        bindingStatement.e(offset, orm.getId());
        if (orm.getName() != null) {
            bindingStatement.b(startBindArgIndex + 2, orm.getName());
        } else {
            bindingStatement.g(startBindArgIndex + 2);
        }
        // deleted is written as 1 or 0, and only 1 reads back as true.
        bindingStatement.e(startBindArgIndex + 3, orm.isDeleted() ? 1L : 0L);
    }

    /**
     * Writes the same three columns into ContentValues. A null name is stored with putNull, so the
     * key is always present.
     */
    public final void bindToInsertValues(android.content.ContentValues contentValues,
                                         final Country orm) {
        contentValues.put(Country_Table.id.d(), orm.getId());
        if (orm.getName() != null) {
            contentValues.put(Country_Table.name.d(), orm.getName());
        } else {
            contentValues.putNull(Country_Table.name.d());
        }
        contentValues.put(Country_Table.deleted.d(), orm.isDeleted() ? 1 : 0);
    }

    public final void bindToStatement(f statement, Country orm) {
        bindToInsertStatement(statement, orm, 0);
    }

    @Override
    public final boolean exists(Country model, DatabaseWrapper wrapper) {
        // True when the query built from the primary-key clause returns a number above zero on the
        // given wrapper.
        return new o(j.t()).c(getModelClass())
                .p(getPrimaryConditionClause(model))
                .d(wrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(Country model) {
        // One condition, on Country_Table.id with the model's id, since id is the sole primary
        // key.
        e clause = e.s();
        clause.q(Country_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Country orm) {
        // A missing column (index -1) or SQL NULL gives id 0, name null or deleted false, so a
        // missing id and a stored 0 look the same.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            orm.setId(cursor.getInt(index_id));
        } else {
            orm.setId(0);
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            orm.setName(cursor.getString(index_name));
        } else {
            orm.setName(null);
        }
        int index_deleted = cursor.getColumnIndex("deleted");
        if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
            // Only the exact value 1 reads as true.
            orm.setDeleted(cursor.getInt(index_deleted) == 1);
        } else {
            orm.setDeleted(false);
        }
    }

    @Override
    public final Country newInstance() {
        return new Country();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves any existing Country table as it is.
        return "CREATE TABLE IF NOT EXISTS `Country`(`id` INTEGER,"
                + "`name` TEXT,`deleted` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as getInsertStatementQuery; its column order fixes the slots in
        // bindToInsertStatement.
        return "INSERT INTO `Country`(`id`,`name`,`deleted`) VALUES (?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Country`(`id`,`name`,`deleted`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`Country`";
    }
}

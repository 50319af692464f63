/*
 * Maps City objects to the City table and back. bindToInsertValues and both statement binders
 * write six columns in one fixed order (id, name, countryId, timezone, deleted, active), which is
 * also the order in the INSERT strings. loadFromCursor reads each column back by name. No column
 * is written for amount or the cached country object, so neither survives a save and reload.
 * exists and getPrimaryConditionClause both match rows on id alone.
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

public final class City_Adapter extends h<City>
{

    public City_Adapter(d_2 databaseHolder, c_2 associatedDatabase)
    {
        super(associatedDatabase);
        // the passed in holder is not used
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties()
    {
        return City_Table.getAllColumnProperties();
    }

    @Override
    public final Class<City> getModelClass()
    {
        return City.class;
    }

    @Override
    public final a getProperty(String columnName)
    {
        return City_Table.getProperty(columnName);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, City model)
    {
        // Delegates so both ContentValues paths write all six columns, id included.
        bindToInsertValues(contentValues, model);
    }

    /**
     * Indices are pre-incremented, so with start 0 the id goes to 1 and active to 6. Every branch
     * advances start by exactly one, so the positions stay aligned with the column list in
     * getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(f statement, City model, int start)
    {
        statement.e(++start, model.getId());
        // The null branch still consumes an index through g. Without it, countryId and the columns
        // after it would shift into the wrong places.
        if (model.getName() != null)
        {
            statement.b(++start, model.getName());
        }
        else
        {
            statement.g(++start);
        }
        statement.e(++start, model.getCountryId());
        if (model.getTimezone() != null)
        {
            statement.b(++start, model.getTimezone());
        }
        else
        {
            statement.g(++start);
        }
        // deleted is written as 1 or 0. loadFromCursor treats only the stored value 1 as true.
        statement.e(++start, model.isDeleted() ? 1L : 0L);
        statement.e(++start, model.getActive());
    }

    /**
     * Keys come from City_Table's property objects, so renaming a column there changes the key
     * used here.
     */
    public final void bindToInsertValues(ContentValues contentValues, City model)
    {
        contentValues.put(City_Table.id.d(), model.getId());
        if (model.getName() != null)
        {
            contentValues.put(City_Table.name.d(), model.getName());
        }
        else
        {
            contentValues.putNull(City_Table.name.d());
        }
        contentValues.put(City_Table.countryId.d(), model.getCountryId());
        if (model.getTimezone() != null)
        {
            contentValues.put(City_Table.timezone.d(), model.getTimezone());
        }
        else
        {
            contentValues.putNull(City_Table.timezone.d());
        }
        contentValues.put(City_Table.deleted.d(), model.isDeleted() ? 1 : 0);
        contentValues.put(City_Table.active.d(), model.getActive());
    }

    /**
     * Same binding as bindToInsertStatement with the offset fixed at 0.
     */
    public final void bindToStatement(f statement, City model)
    {
        int start = 0;
        statement.e(++start, model.getId());
        if (model.getName() != null)
        {
            statement.b(++start, model.getName());
        }
        else
        {
            statement.g(++start);
        }
        statement.e(++start, model.getCountryId());
        if (model.getTimezone() != null)
        {
            statement.b(++start, model.getTimezone());
        }
        else
        {
            statement.g(++start);
        }
        statement.e(++start, model.isDeleted() ? 1L : 0L);
        statement.e(++start, model.getActive());
    }

    /**
     * Builds a query on City filtered by getPrimaryConditionClause and runs it on the given
     * wrapper. Any positive result means a row exists. City.save relies on this to choose update
     * over insert.
     */
    @Override
    public final boolean exists(City model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper)
    {
        return new o(j.t())
                .c(City.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
    }

    /**
     * Only the id is compared, matching the PRIMARY KEY in getCreationQuery. Two City objects with
     * the same id therefore count as the same row.
     */
    @Override
    public final e getPrimaryConditionClause(City model)
    {
        e clause = e.s();
        clause.q(City_Table.id.l(model.getId()));
        return clause;
    }

    /**
     * Each column is looked up by its plain name. If the column is missing (index -1) or SQL NULL,
     * the defaults are 0 for ints, null for strings and false for deleted. For example, a row with
     * active NULL loads as active 0.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, City model)
    {
        model.setId(cursor.getColumnIndex("id") != -1
                && !cursor.isNull(cursor.getColumnIndex("id"))
                ? cursor.getInt(cursor.getColumnIndex("id")) : 0);
        model.setName(cursor.getColumnIndex("name") != -1
                && !cursor.isNull(cursor.getColumnIndex("name"))
                ? cursor.getString(cursor.getColumnIndex("name")) : null);
        model.setCountryId(cursor.getColumnIndex("countryId") != -1
                && !cursor.isNull(cursor.getColumnIndex("countryId"))
                ? cursor.getInt(cursor.getColumnIndex("countryId")) : 0);
        model.setTimezone(cursor.getColumnIndex("timezone") != -1
                && !cursor.isNull(cursor.getColumnIndex("timezone"))
                ? cursor.getString(cursor.getColumnIndex("timezone")) : null);
        // Only a stored 1 gives true; a stored 2 loads as not deleted.
        model.setDeleted(cursor.getColumnIndex("deleted") != -1
                && !cursor.isNull(cursor.getColumnIndex("deleted"))
                && cursor.getInt(cursor.getColumnIndex("deleted")) == 1);
        model.setActive(cursor.getColumnIndex("active") != -1
                && !cursor.isNull(cursor.getColumnIndex("active"))
                ? cursor.getInt(cursor.getColumnIndex("active")) : 0);
    }

    @Override
    public final City newInstance()
    {
        return new City();
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT INTO `City`(`id`,`name`,`countryId`,`timezone`,`deleted`,`active`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery()
    {
        // The id is the primary key. Inserting a duplicate id would break that key, which is why
        // City.save updates rows that already exist.
        return "CREATE TABLE IF NOT EXISTS `City`(`id` INTEGER,`name` TEXT,`countryId` INTEGER,`timezone` TEXT,`deleted` INTEGER,`active` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getInsertStatementQuery()
    {
        return "INSERT INTO `City`(`id`,`name`,`countryId`,`timezone`,`deleted`,`active`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName()
    {
        return "`City`";
    }
}

/*
 * Describes the six City columns as static property objects for building queries. It also maps
 * column names back to those objects, so the adapter and content-provider code can refer to City
 * columns by name.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class City_Table
{
    /**
     * Delegates to getProperty, so an unknown property name throws instead of returning null.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2()
    {
        @Override
        public c_2 fromName(String propName)
        {
            return City_Table.getProperty(propName);
        }
    };
    /**
     * Returns a new array on each call, in the same column order the adapter binds.
     */
    public static final c_2[] getAllColumnProperties()
    {
        return new c_2[]{
                id, name, countryId, timezone, deleted, active
        };
    }
    /**
     * The switch compares the value q returns with backtick-quoted column names. Anything else
     * throws IllegalArgumentException.
     */
    public static a getProperty(String columnName)
    {
        switch (c.e.a.a.e.c_2.q(columnName))
        {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`countryId`":
                return countryId;
            case "`timezone`":
                return timezone;
            case "`deleted`":
                return deleted;
            case "`active`":
                return active;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    public static final d_2 id = new d_2(City.class, "id");

    public static final f<String> name = new f<>(City.class, "name");

    public static final d_2 countryId = new d_2(City.class, "countryId");

    public static final f<String> timezone = new f<>(City.class, "timezone");

    /**
     * Typed as Boolean, although the column is an INTEGER that the adapter fills with 1 or 0.
     */
    public static final f<Boolean> deleted = new f<>(City.class, "deleted");

    public static final d_2 active = new d_2(City.class, "active");
}

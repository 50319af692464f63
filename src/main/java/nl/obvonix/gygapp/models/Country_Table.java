/*
 * Holds the three Country column properties and maps a column name to one of them, for
 * Country_Adapter and, through PROPERTY_CONVERTER, for BaseContentProvider.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Country_Table {
    public static final d_2 id = new d_2(
            Country.class, "id");

    public static final f<java.lang.String> name = new f<>(
            (Class<Country>) Country.class, "name");

    public static final f<java.lang.Boolean> deleted = new f<>(
            (Class<Country>) Country.class, "deleted");

    /**
     * Built fresh on each call, in insert column order.
     */
    public static final c_2[] getAllColumnProperties() {
        return new c_2[]{
                id,
                name,
                deleted};
    }

    /**
     * The name goes through c_2.q and must then equal `id`, `name` or `deleted` with backticks;
     * anything else throws IllegalArgumentException.
     */
    public final static a getProperty(String columnName) {
        columnName = c.e.a.a.e.c_2.q(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`deleted`": {
                return deleted;
            }
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column"
                );
        }
    }

    /**
     * Delegates to getProperty, so an unknown name throws here too.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        @Override
        public c_2 fromName(String s) {
            return Country_Table.getProperty(s);
        }
    };
}

/*
 * Declares one query property per column of the `Device` table and resolves a column name back to
 * its property, for use by Device_Adapter and the content provider converter.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Device_Table {
    /**
     * Delegates to getProperty, so an unknown name throws here as well.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        public c_2 fromName(String name) {
            return Device_Table.getProperty(name);
        }
    };

    public static final d_2 id = new d_2(Device.class, "id");

    public static final f<String> idfv = new f<>((Class<?>) Device.class, "idfv");

    public static final f<String> platform = new f<>((Class<?>) Device.class, "platform");

    public static final f<String> manufacturer = new f<>((Class<?>) Device.class, "manufacturer");

    public static final f<String> model = new f<>((Class<?>) Device.class, "model");

    public static final f<String> name = new f<>((Class<?>) Device.class, "name");

    public static final d_2 userId = new d_2(Device.class, "userId");

    public static final f<Boolean> deleted = new f<>((Class<?>) Device.class, "deleted");

    /**
     * Returns a new array each call, in the same column order as the table's creation and insert
     * queries.
     */
    public static final c_2[] getAllColumnProperties() {
        return new c_2[]{id, idfv, platform, manufacturer, model, name, userId, deleted};
    }

    public static a getProperty(String columnName) {
        // The column name passes through a helper call first and the result is matched against
        // backtick-quoted names; a name that matches none throws IllegalArgumentException.
        switch (c.e.a.a.e.c_2.q(columnName)) {
            case "`id`":
                return id;
            case "`idfv`":
                return idfv;
            case "`platform`":
                return platform;
            case "`manufacturer`":
                return manufacturer;
            case "`model`":
                return model;
            case "`name`":
                return name;
            case "`userId`":
                return userId;
            case "`deleted`":
                return deleted;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}

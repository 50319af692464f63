/*
 * Holds one static property for each TicketCode column and turns a column name into its property.
 * The adapter's getProperty and the content provider converter both use this lookup.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class TicketCode_Table {
    public static final d_2 id = new d_2(TicketCode.class, "id");
    public static final f<String> code = new f(TicketCode.class, "code");
    public static final d_2 amount = new d_2(TicketCode.class, "amount");
    public static final d_2 scanned = new d_2(TicketCode.class, "scanned");
    public static final d_2 userId = new d_2(TicketCode.class, "userId");
    public static final d_2 ticketId = new d_2(TicketCode.class, "ticketId");
    public static final f<Boolean> deleted = new f(TicketCode.class, "deleted");
    public static final f<String> image = new f(TicketCode.class, "image");

    /**
     * Delegates to getProperty, so an unknown name throws the same exception here.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        public c_2 fromName(String name) {
            return getProperty(name);
        }
    };

    public static final c_2[] getAllColumnProperties() {
        // The order matches the columns of the creation and insert queries in TicketCode_Adapter.
        return new c_2[]{id, code, amount, scanned, userId, ticketId, deleted, image};
    }

    public static a getProperty(String columnName) {
        // After the input goes through q, it is matched against backquoted names such as `id`; any
        // other name throws IllegalArgumentException.
        String columnName2 = c.e.a.a.e.c_2.q(columnName);
        switch (columnName2) {
            case "`id`":
                return id;
            case "`code`":
                return code;
            case "`amount`":
                return amount;
            case "`scanned`":
                return scanned;
            case "`userId`":
                return userId;
            case "`ticketId`":
                return ticketId;
            case "`deleted`":
                return deleted;
            case "`image`":
                return image;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}

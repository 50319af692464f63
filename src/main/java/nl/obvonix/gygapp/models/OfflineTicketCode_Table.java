/*
 * Holds one static column property for each OfflineTicketCode table column and resolves a column
 * name back to its property. The adapter reads column names and the property list from here, and
 * OfflineTicketCode uses the code property in its lookup by scanned string.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class OfflineTicketCode_Table {
    public static final d_2 id = new d_2(OfflineTicketCode.class, "id");
    /**
     * code is the only text column and is declared with a String type parameter; the other eight
     * properties are for integer columns.
     */
    public static final f<String> code = new f(OfflineTicketCode.class, "code");
    public static final d_2 protocol = new d_2(OfflineTicketCode.class, "protocol");
    public static final d_2 ticketId = new d_2(OfflineTicketCode.class, "ticketId");
    public static final d_2 ticketCodeId = new d_2(OfflineTicketCode.class, "ticketCodeId");
    public static final d_2 ticketSubCodeId = new d_2(OfflineTicketCode.class, "ticketSubCodeId");
    public static final d_2 userId = new d_2(OfflineTicketCode.class, "userId");
    public static final d_2 amount = new d_2(OfflineTicketCode.class, "amount");
    public static final d_2 scanned = new d_2(OfflineTicketCode.class, "scanned");

    public static final c_2[] getAllColumnProperties() {
        // Order matches the column order of the creation query in the adapter.
        return new c_2[]{id, code, protocol, ticketId, ticketCodeId, ticketSubCodeId, userId, amount, scanned};
    }

    public static a getProperty(String columnName) {
        // The cases are backtick-quoted names; a name that matches none throws
        // IllegalArgumentException instead of returning null.
        switch (c.e.a.a.e.c_2.q(columnName)) {
            case "`id`":
                return id;
            case "`code`":
                return code;
            case "`protocol`":
                return protocol;
            case "`ticketId`":
                return ticketId;
            case "`ticketCodeId`":
                return ticketCodeId;
            case "`ticketSubCodeId`":
                return ticketSubCodeId;
            case "`userId`":
                return userId;
            case "`amount`":
                return amount;
            case "`scanned`":
                return scanned;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Delegates to getProperty, so it accepts the same names and throws the same exception for an
     * unknown one.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        public c_2 fromName(String name) {
            return OfflineTicketCode_Table.getProperty(name);
        }
    };
}

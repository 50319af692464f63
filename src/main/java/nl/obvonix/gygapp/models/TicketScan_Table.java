/*
 * Holds one static property for each TicketScan column and turns column names into them for
 * TicketScan_Adapter and the content provider converter. ticketCodeId and ticketCode_id are both
 * columns: the first comes from the scan's own field, the second is the foreign key taken from the
 * nested ticket code.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class TicketScan_Table {
    public static final d_2 id = new d_2(TicketScan.class, "id");
    public static final d_2 amount = new d_2(TicketScan.class, "amount");
    public static final f<String> scannedAt = new f(TicketScan.class, "scannedAt");
    public static final d_2 ticketCodeId = new d_2(TicketScan.class, "ticketCodeId");
    public static final d_2 userId = new d_2(TicketScan.class, "userId");
    public static final d_2 ticketCode_id = new d_2(TicketScan.class, "ticketCode_id");
    public static final f<Boolean> deleted = new f(TicketScan.class, "deleted");

    /**
     * Delegates to getProperty, so an unknown name throws the same exception here.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        public c_2 fromName(String name) {
            return getProperty(name);
        }
    };

    public static final c_2[] getAllColumnProperties() {
        // The order matches the seven columns of TicketScan_Adapter's creation and insert queries.
        return new c_2[]{id, amount, scannedAt, ticketCodeId, userId, ticketCode_id, deleted};
    }

    public static a getProperty(String columnName) {
        // After the input goes through q, it is matched against backquoted names; anything else,
        // including timestamp, throws IllegalArgumentException.
        String columnName2 = c.e.a.a.e.c_2.q(columnName);
        switch (columnName2) {
            case "`id`":
                return id;
            case "`amount`":
                return amount;
            case "`scannedAt`":
                return scannedAt;
            case "`ticketCodeId`":
                return ticketCodeId;
            case "`userId`":
                return userId;
            case "`ticketCode_id`":
                return ticketCode_id;
            case "`deleted`":
                return deleted;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}

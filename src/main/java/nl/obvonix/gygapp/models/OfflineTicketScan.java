/*
 * Persists ticket scans made offline, each with a code, an amount and a timestamp in whole
 * seconds, and offers static helpers to load them, build new ones and turn a list into a map under
 * "ticket_scans". The String overload of offlineTicketScanWithAmount parses a UTC "yyyy-MM-dd
 * HH:mm:ss" text into seconds and passes it to the long overload, which queries on amount and
 * timestamp together. getOfflineTicketCode fetches the OfflineTicketCode with the same code once
 * and keeps it in a field that is not a table column.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OfflineTicketScan extends BaseModel {
    private int id;

    private int amount;

    private long timestamp;

    private String code;

    public OfflineTicketScan() {

    }

    public static List<OfflineTicketScan> allOfflineTicketScans() {
        return n.c()
                .c(OfflineTicketScan.class).f();
    }

    public static List<OfflineTicketScan> allOfflineTicketScansWithCode(String code) {
        return n.c()
                .c(OfflineTicketScan.class)
                .p(OfflineTicketCode_Table.code.l(code))
                .f();
    }

    /**
     * Returns one entry, "ticket_scans", holding one code/amount/timestamp map per scan in list
     * order, with id left out. An empty list yields a map holding an empty list, not an empty map.
     */
    public static HashMap<String, Object> convertToKeyValuePair(List<OfflineTicketScan> scans) {
        HashMap<String, Object> offlineTicketScanKeyValuePair = new HashMap<>();
        List<HashMap<String, Object>> ticketScans = new ArrayList<>();

        for (OfflineTicketScan offlineTicketScan: scans) {
            ticketScans.add(offlineTicketScan.getValue());
        }

        offlineTicketScanKeyValuePair.put("ticket_scans", ticketScans);
        return offlineTicketScanKeyValuePair;
    }

    private HashMap<String, Object> getValue() {
        HashMap<String, Object> offlineTicketScanKeyValuePair = new HashMap<>();
        offlineTicketScanKeyValuePair.put("code", code);
        offlineTicketScanKeyValuePair.put("amount", amount);
        offlineTicketScanKeyValuePair.put("timestamp", timestamp);

        return offlineTicketScanKeyValuePair;
    }

    /**
     * Only builds an instance: nothing here saves it, and code stays null. Integer division drops
     * the milliseconds, so 5_999 ms becomes a timestamp of 5.
     */
    public static OfflineTicketScan insertOfflineTicketScanWithAmount(int amount) {
        OfflineTicketScan scan = new OfflineTicketScan();
        scan.setAmount(amount);
        scan.setTimestamp(System.currentTimeMillis() / 1_000);

        return scan;
    }

    public static OfflineTicketScan offlineTicketScanWithAmount(int amount, long timestamp) {
        r query = n.c()
                .c(OfflineTicketScan.class)
                .p(OfflineTicketScan_Table.amount.l(amount));
        query.j(OfflineTicketScan_Table.timestamp.l(timestamp));
        return (OfflineTicketScan) query.h();
    }

    public static OfflineTicketScan offlineTicketScanWithAmount(int amount, String scanAt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // UTC keeps the parsed seconds from shifting with the device's time zone. On
        // ParseException the trace is printed and null is returned, so callers must handle a null
        // result.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = sdf.parse(scanAt);
            long timestamp = date.getTime() / 1_000;
            return offlineTicketScanWithAmount(amount, timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    /**
     * Later calls reuse the cached object without querying, so a setCode made after the first call
     * is not reflected here.
     */
    public OfflineTicketCode getOfflineTicketCode() {
        if (offlineTicketCode == null) {
            offlineTicketCode = (OfflineTicketCode) n.c()
                    .c(OfflineTicketCode.class)
                    .p(OfflineTicketCode_Table.code.l(code))
                    .h();
        }

        return offlineTicketCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Cache for getOfflineTicketCode only; the adapter's table has no column for it, so it is
     * never written to or read from a row.
     */
    private OfflineTicketCode offlineTicketCode;
}

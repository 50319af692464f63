/*
 * Parses and checks a scanned offline ticket string, stores it as a database row, and reports how
 * much of its amount is still available. offlineTicketCodeFromCode first looks for a stored row
 * with the same string; if there is none it splits the string into fields, loads the ticket and
 * its event secret, recomputes an HMAC-SHA256 checksum over the payload and saves a new row only
 * when the checksums match. Either way the scanned count is then refreshed from the linked sub
 * code or ticket code, and getAvailable subtracts that count and the amounts of local scans from
 * the total. Related ticket, code, sub code and user records are loaded lazily and kept in fields.
 */
package nl.obvonix.gygapp.models;

import android.util.Log;

import c.e.a.a.e.e.n;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import nl.obvonix.gygapp.utils.MyApp;

public class OfflineTicketCode extends BaseModel {
    private final static String TAG = "OfflineTicketCode";

    /**
     * Protocol numbers read from the digits after Q; only these two are accepted, and the second
     * one also requires an S marker followed by a sub code id.
     */
    public static final int TICKET_CODE_PROTOCOL_V1 = 0;
    public static final int TICKET_CODE_PROTOCOL_V1_SUBCODE = 1;

    private int id;

    private int protocol;

    private int ticketId;

    private int ticketCodeId;

    private int ticketSubCodeId;

    private int userId;

    private int amount;

    private int scanned;

    private String code;

    /**
     * Starts empty and is filled on first read by getOfflineTicketScans; because the check is on
     * emptiness, an empty result is fetched again on every later call.
     */
    private List<OfflineTicketScan> offlineTicketScans = new ArrayList<>();

    /**
     * Related records are cached after the first non-null lookup; a lookup that gives null is
     * repeated on the next getter call.
     */
    private User mUser;
    private Ticket mTicket;
    private TicketCode mTicketCode;
    private TicketSubCode mTicketSubCode;

    /**
     * Default constructor for parsing values from cursors
     */
    public OfflineTicketCode() {
    }

    /**
     * Utility constructor for creation of OfflineTicketCode instance
     */
    public OfflineTicketCode(String code, int protocol, int ticketId, int ticketCodeId, int ticketSubCodeId, int userId, int amount) {
        // Goes through the setters; scanned stays 0 and id stays 0 until updateAutoIncrement in
        // the adapter writes the generated id after the row is saved.
        setCode(code);
        setProtocol(protocol);
        setTicketId(ticketId);
        setTicketCodeId(ticketCodeId);
        setTicketSubCodeId(ticketSubCodeId);
        setUserId(userId);
        setAmount(amount);
    }

    /**
     * Computes HMAC-SHA256 of the message keyed by the secret, both as UTF-8 bytes, and returns
     * the 32-byte result as 64 uppercase hex characters. Any exception is logged and gives null,
     * which the caller treats as a rejected code.
     */
    private static String getHash(String secret, String message) {
        String sha256_HMAC = null;
        String hash = null;

        try {
            sha256_HMAC = "HmacSHA256";

            Mac sha256 = Mac.getInstance(sha256_HMAC);

            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes("UTF-8"), sha256_HMAC);
            sha256.init(secret_key);

            byte[] crypto = sha256.doFinal(message.getBytes("UTF-8"));

            hash = (new String(org.apache.commons.codec.binary.Hex.encodeHex(crypto))).toUpperCase();

        } catch (Exception e) {
            Log.e(TAG, "getHash() - " + e.getMessage());
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Returns the stored row for this exact string if one exists, otherwise validates and saves a
     * new one; returns null on any format, lookup or checksum failure. Example: payload
     * Q1T12A3U7C40S5 followed by Z and a checksum gives protocol 1, ticketId 12, amount 3, userId
     * 7, ticketCodeId 40 and ticketSubCodeId 5.
     */
    public static OfflineTicketCode offlineTicketCodeFromCode(String initialCode) {
        // -1 marks a field as not parsed; ticketSubCodeId keeps -1 for protocol 0, and
        // getTicketSubCode skips its lookup for that value.
        int ticketId = -1, ticketCodeId = -1, ticketSubCodeId = -1, protocol = -1, amount = -1, userId = -1;
        String payload, checksum, realChecksum;

        OfflineTicketCode offlineTicketCode = offlineTicketCodeWithCode(initialCode);

        // Check if data already exists in the database and if not try to parse the code from string
        if (offlineTicketCode == null) {
            // Must be prefixed with a Q
            if (!initialCode.startsWith("Q")) {
                Log.e(TAG, "Offline code doesn't have Q prefix: " + initialCode);
                return null;
            }

            // Find the delimiter between payload and checksum 'Z'
            int delimiterPosition = initialCode.indexOf('Z');
            // Rejects a missing Z and a Z in last position, so the checksum part is never empty;
            // the first Z found ends the payload.
            if (delimiterPosition == -1 || delimiterPosition >= initialCode.length() - 1) {
                Log.e(TAG, "Offline code is missing the Z delimiter: " + initialCode);
                return null;
            }

            // The payload keeps its leading Q, and the HMAC is later computed over this whole
            // string.
            payload = initialCode.substring(0, delimiterPosition);
            checksum = initialCode.substring(delimiterPosition + 1);

            // Each marker is found by its first occurrence; the numeric fields sit between markers
            // in the fixed order Q, T, A, U, C and, for protocol 1, S.
            int positionQ = payload.indexOf('Q');
            int positionT = payload.indexOf('T');
            int positionA = payload.indexOf('A');
            int positionU = payload.indexOf('U');
            int positionC = payload.indexOf('C');
            int positionS = payload.indexOf('S');

            // At these positions there should always be valid values
            if (positionQ == -1 || positionT == -1 || positionA == -1 || positionU == -1 || positionC == -1) {
                Log.e(TAG, "Offline code payload is missing one of the mandatory characters (Q,T,A,U,C): " + payload);
                return null;
            }

            // Try to parse fields from payload
            try {
            // Markers out of order make substring throw an IndexOutOfBoundsException, and an empty
            // or non-numeric span makes parseInt throw NumberFormatException; both are caught
            // below and reject the code.
            protocol = Integer.parseInt(payload.substring(positionQ + 1, positionT));
            if (protocol == -1) {
                Log.e(TAG, "Offline code payload is missing protocol: " + payload);
                return null;
            }
            if (protocol != TICKET_CODE_PROTOCOL_V1 && protocol != TICKET_CODE_PROTOCOL_V1_SUBCODE) {
                Log.e(TAG, "Offline code payload has unsupported protocol (" + protocol + "): " + payload);
                return null;
            }
            if (protocol == TICKET_CODE_PROTOCOL_V1_SUBCODE && positionS == -1) {
                Log.e(TAG, "Offline code payload is missing the S character: " + payload);
                return null;
            }
            ticketId = Integer.parseInt(payload.substring(positionT + 1, positionA));
            if (ticketId == -1) {
                Log.e(TAG, "Offline code payload is missing ticketId: " + payload);
                return null;
            }
            amount = Integer.parseInt(payload.substring(positionA + 1, positionU));
            if (amount == -1) {
                Log.e(TAG, "Offline code payload is missing amount: " + payload);
                return null;
            }
            userId = Integer.parseInt(payload.substring(positionU + 1, positionC));
            if (userId == -1) {
                Log.e(TAG, "Offline code payload is missing userId: " + payload);
                return null;
            }

            // For protocol 0 the ticket code id runs up to the Z delimiter; for protocol 1 it
            // stops at S so the sub code id can follow it.
            int payloadEnd = delimiterPosition;
            if (protocol == TICKET_CODE_PROTOCOL_V1_SUBCODE) {
                payloadEnd = positionS;
            }
            ticketCodeId = Integer.parseInt(payload.substring(positionC + 1, payloadEnd));
            if (ticketCodeId == -1) {
                Log.e(TAG, "Offline code payload is missing ticketCodeId: " + payload);
                return null;
            }
            if (protocol == TICKET_CODE_PROTOCOL_V1_SUBCODE) {
                ticketSubCodeId = Integer.parseInt(payload.substring(positionS + 1, delimiterPosition));
                if (ticketSubCodeId == -1) {
                    Log.e(TAG, "Offline code payload is missing ticketSubCodeId: " + payload);
                    return null;
                }
            }

            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                Log.e(TAG, "Offline code payload cannot be parsed: " + payload);
                return null;
            }

            // Loading ticket based on ticketId parsed from payload
            Ticket ticket = Ticket.get(ticketId);
            if (ticket == null) {
                Log.e(TAG, "Offline code ticketId " + ticketId + " cannot be resolved to Ticket");
                return null;
            }

            // Loading event secret
            String eventSecret = MyApp.getPushManager().findValueForId(ticket.getEventId());
            if (eventSecret == null || eventSecret.length() == 0) {
                Log.e(TAG, "Offline code event secret cannot be found");
                return null;
            }

            // Generate the checksum based on properties
            String hash = getHash(eventSecret, payload);
            if (hash == null) {
                Log.e(TAG, "Hashing method didnt work");
                return null;
            }
            // The expected checksum is a slice of the hex HMAC starting at an offset derived from
            // the parsed numbers. With the example above the sum is 12 + 7 + 3 + 40 + 5 = 67, and
            // with 64 hex characters the offset is 67 % 64 = 3.
            int offset = (ticketId + userId + amount + ticketCodeId + (protocol == TICKET_CODE_PROTOCOL_V1_SUBCODE ? ticketSubCodeId : 0)) % hash.length();
            // Doubling the hash lets the slice wrap past the end: offset 60 with a 10-character
            // checksum reads characters 60 to 63 and then 0 to 5 of the original hash.
            hash += hash;

            // The end index makes the slice exactly as long as the received checksum, since the
            // full length minus the payload and the one Z character is that length.
            realChecksum = hash.substring(offset, initialCode.length() + offset - (payload.length() + 1));
            // Check if both checksums match.
            if (!realChecksum.equals(checksum)) {
                Log.e(TAG, "Offline code checksum (" + checksum + ") doesn't match calculated checksum (" + realChecksum + ")");
                return null;
            }

            // The full scanned string is stored as code, so a later scan of the same string is
            // found by offlineTicketCodeWithCode and skips parsing and the checksum check.
            offlineTicketCode = new OfflineTicketCode(initialCode, protocol, ticketId, ticketCodeId, ticketSubCodeId, userId, amount);
            offlineTicketCode.save();
        }

        // Runs for both new and already stored rows, so the returned object carries the scanned
        // count of its linked records.
        offlineTicketCode.updateFromRealCounterpart();

        return offlineTicketCode;
    }

    /**
     * The caller treats a null result as no stored row with this code and then parses the string.
     */
    private static OfflineTicketCode offlineTicketCodeWithCode(String code) {
        return n.c().c(OfflineTicketCode.class).p(OfflineTicketCode_Table.code.l(code)).h();
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Available amount to scan for the offline ticket code. Compensates the amount of changes to the OfflineTicketScans
     */
    public int getAvailable() {
        // Example: amount 5, scanned 2 and local scans of 1 and 1 leave 5 - 2 - 1 - 1 = 1; nothing
        // keeps the result from going below zero.
        int available = getAmount() - getScanned();
        for (OfflineTicketScan scan : getOfflineTicketScans()) {
            available -= scan.getAmount();
        }

        return available;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public List<OfflineTicketScan> getOfflineTicketScans() {
        if (offlineTicketScans.isEmpty()) {
            offlineTicketScans = OfflineTicketScan.allOfflineTicketScansWithCode(code);
        }

        return offlineTicketScans;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getScanned() {
        return scanned;
    }

    public Ticket getTicket() {
        if (mTicket == null) {
            mTicket = n.c().c(Ticket.class).p(Ticket_Table.id.l(ticketId)).h();
        }

        return mTicket;
    }

    public TicketCode getTicketCode() {
        if (mTicketCode == null) {
            mTicketCode = n.c().c(TicketCode.class).p(TicketCode_Table.id.l(ticketCodeId)).h();
        }

        return mTicketCode;
    }

    public int getTicketCodeId() {
        return ticketCodeId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public TicketSubCode getTicketSubCode() {
        // The id -1 set for protocol 0 skips the lookup; a value of 0, which the adapter loads for
        // a NULL column, is still looked up.
        if (mTicketSubCode == null && ticketSubCodeId != -1) {
            mTicketSubCode = n.c().c(TicketSubCode.class).p(TicketSubCode_Table.id.l(ticketSubCodeId)).h();
        }

        return mTicketSubCode;
    }

    public int getTicketSubCodeId() {
        return ticketSubCodeId;
    }

    public User getUser() {
        if (mUser == null) {
            mUser = n.c().c(User.class).p(User_Table.id.l(userId)).h();
        }

        return mUser;
    }

    public int getUserId() {
        return userId;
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

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setScanned(int scanned) {
        this.scanned = scanned;
    }

    public void setTicketCodeId(int ticketCodeId) {
        this.ticketCodeId = ticketCodeId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketSubCodeId(int ticketSubCodeId) {
        this.ticketSubCodeId = ticketSubCodeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * A found sub code's scanned count is copied first; when the sub code id is 0 or less the
     * ticket code's count is used instead. If the sub code id is positive but no sub code is
     * found, scanned keeps its stored value.
     */
    public void updateFromRealCounterpart() {
        if (getTicketSubCode() != null) {
            setScanned(getTicketSubCode().getScanned());
        }
        if (getTicketSubCodeId() <= 0 && getTicketCode() != null) {
            setScanned(getTicketCode().getScanned());
        }
    }
}

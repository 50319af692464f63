/*
 * Ticket kinds that Gson reads and writes by their @SerializedName codes; this enum has no code
 * field, getCode or getEnum.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumTicket {
    @SerializedName("free")
    FREE,
    @SerializedName("regular")
    REGULAR,
    @SerializedName("time_before")
    TIME_BEFORE,
    @SerializedName("time_after")
    TIME_AFTER,
    @SerializedName("time_interval")
    TIME_INTERVAL,
    @SerializedName("reservation")
    RESERVATION
}

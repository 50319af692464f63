/*
 * Ticket-detail section identifiers. Each constant's code appears in @SerializedName, in the
 * constructor and in getEnum, and all three must agree for Gson and manual conversion to match.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumSectionTicketDetails {
    @SerializedName("checkin")
    CHECKIN("checkin"),
    @SerializedName("details")
    DETAILS("details"),
    @SerializedName("share")
    SHARE("share"),
    @SerializedName("location")
    LOCATION("location");

    private String code;

    EnumSectionTicketDetails(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for an unrecognised code; a null argument throws NullPointerException.
     */
    public static EnumSectionTicketDetails getEnum(String code) {
        switch (code) {
            case "checkin":
                return CHECKIN;
            case "details":
                return DETAILS;
            case "share":
                return SHARE;
            case "location":
                return LOCATION;
        }
        return null;
    }
}

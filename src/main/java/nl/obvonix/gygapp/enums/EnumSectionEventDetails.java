/*
 * Event-detail section identifiers. Each constant carries a string code that appears in
 * @SerializedName for Gson, in the constructor for getCode, and as a case label in getEnum, so the
 * three copies must stay identical.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumSectionEventDetails {
    @SerializedName("genres")
    GENRES("genres"),
    @SerializedName("lineup")
    LINEUP("lineup"),
    @SerializedName("venue")
    VENUE("venue"),
    @SerializedName("location")
    LOCATION("location"),
    @SerializedName("info")
    INFO("info"),
    @SerializedName("social")
    SOCIAL("social"),
    /**
     * Multi-word codes use underscores, as in important_info for IMPORTANT_INFO.
     */
    @SerializedName("important_info")
    IMPORTANT_INFO("important_info"),
    @SerializedName("tickets")
    TICKETS("tickets");

    private String code;

    EnumSectionEventDetails(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Maps a code back to its constant with an exact, case-sensitive match. An unknown code gives
     * null, and a null code throws NullPointerException.
     */
    public static EnumSectionEventDetails getEnum(String code) {
        switch (code) {
            case "genres":
                return GENRES;
            case "lineup":
                return LINEUP;
            case "venue":
                return VENUE;
            case "location":
                return LOCATION;
            case "info":
                return INFO;
            case "social":
                return SOCIAL;
            case "important_info":
                return IMPORTANT_INFO;
            case "tickets":
                return TICKETS;
        }
        return null;
    }
}

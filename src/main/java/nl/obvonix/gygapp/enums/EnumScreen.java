/*
 * Screen identifiers, each paired with a lowercase snake_case code. Every code string appears
 * three times per constant: in @SerializedName for Gson, as the constructor argument that getCode
 * returns, and as a case label in getEnum. Adding or renaming a screen therefore means updating
 * all three places, or the Gson and manual mappings drift apart. ScreenUnknown and ScreenNone are
 * ordinary constants, and getEnum never falls back to either of them.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumScreen {
    @SerializedName("unknown")
    ScreenUnknown("unknown"),
    @SerializedName("none")
    ScreenNone("none"),
    @SerializedName("menu")
    ScreenMenu("menu"),
    @SerializedName("events_list")
    ScreenEventsList("events_list"),
    @SerializedName("event_details")
    ScreenEventDetails("event_details"),
    /**
     * The constant name and its code differ here: the code is wish_list, so getEnum("wish_list")
     * returns ScreenFavorites.
     */
    @SerializedName("wish_list")
    ScreenFavorites("wish_list"),
    @SerializedName("tickets")
    ScreenTickets("tickets"),
    /**
     * The code's word order is reversed from the constant name: archived_tickets maps to
     * ScreenTicketsArchived.
     */
    @SerializedName("archived_tickets")
    ScreenTicketsArchived("archived_tickets"),
    @SerializedName("ticket_details")
    ScreenTicketDetails("ticket_details"),
    @SerializedName("help")
    ScreenHelp("help"),
    @SerializedName("settings")
    ScreenSettings("settings"),
    @SerializedName("profile")
    ScreenProfile("profile"),
    @SerializedName("edit_profile")
    ScreenEditProfile("edit_profile"),
    @SerializedName("edit_venue_likes")
    ScreenEditVenueLikes("edit_venue_likes"),
    @SerializedName("edit_artist_likes")
    ScreenEditArtistLikes("edit_artist_likes"),
    @SerializedName("edit_genre_likes")
    ScreenEditGenreLikes("edit_genre_likes"),
    @SerializedName("payment")
    ScreenPaymentRoot("payment"),
    @SerializedName("payment_select")
    ScreenPaymentSelect("payment_select"),
    @SerializedName("payment_pay")
    ScreenPaymentPay("payment_pay"),
    @SerializedName("payment_finish")
    ScreenPaymentFinish("payment_finish"),
    @SerializedName("scan_tickets")
    ScreenScanTickets("scan_tickets"),
    @SerializedName("scan_help")
    ScreenScanHelp("scan_help"),
    @SerializedName("ticket_checkin")
    ScreenTicketCheckin("ticket_checkin");

    private String code;

    EnumScreen(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Reverse of getCode with a case-sensitive match, so "Menu" yields null rather than
     * ScreenMenu; a null argument throws NullPointerException from the string switch.
     */
    public static EnumScreen getEnum(String code) {
        switch (code) {
            case "unknown":
                return ScreenUnknown;
            case "none":
                return ScreenNone;
            case "menu":
                return ScreenMenu;
            case "events_list":
                return ScreenEventsList;
            case "event_details":
                return ScreenEventDetails;
            case "wish_list":
                return ScreenFavorites;
            case "tickets":
                return ScreenTickets;
            case "archived_tickets":
                return ScreenTicketsArchived;
            case "ticket_details":
                return ScreenTicketDetails;
            case "help":
                return ScreenHelp;
            case "settings":
                return ScreenSettings;
            case "profile":
                return ScreenProfile;
            case "edit_profile":
                return ScreenEditProfile;
            case "edit_venue_likes":
                return ScreenEditVenueLikes;
            case "edit_artist_likes":
                return ScreenEditArtistLikes;
            case "edit_genre_likes":
                return ScreenEditGenreLikes;
            case "payment":
                return ScreenPaymentRoot;
            case "payment_select":
                return ScreenPaymentSelect;
            case "payment_pay":
                return ScreenPaymentPay;
            case "payment_finish":
                return ScreenPaymentFinish;
            case "scan_tickets":
                return ScreenScanTickets;
            case "scan_help":
                return ScreenScanHelp;
            case "ticket_checkin":
                return ScreenTicketCheckin;
        }
        // Any code without a case label ends here, so callers get null and must handle it rather
        // than expect ScreenUnknown.
        return null;
    }
}

/*
 * Tutorial element identifiers that Gson maps to and from snake_case codes through @SerializedName
 * alone. The enum keeps no code field and offers no string lookup, and name() returns the Java
 * constant name rather than the code.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumTutorialElement {
    /**
     * This is an ordinary constant: Gson reads an unrecognised code as null, not as
     * TutorialElementUnknown.
     */
    @SerializedName("unknown")
    TutorialElementUnknown,
    @SerializedName("none")
    TutorialElementNone,
    @SerializedName("menu_button")
    TutorialElementMenuButton,
    @SerializedName("filter_button")
    TutorialElementFilterButton,
    @SerializedName("city_selection")
    TutorialElementCitySelection,
    @SerializedName("event")
    TutorialElementEvent,
    @SerializedName("event_play_button")
    TutorialElementEventPlayButton,
    @SerializedName("event_favorite_button")
    TutorialElementEventFavoriteButton,
    @SerializedName("profile_button")
    TutorialElementProfileButton,
    @SerializedName("edit_profile_button")
    TutorialElementEditProfileButton,
    @SerializedName("connect_facebook_button")
    TutorialElementConnectFacebookButton,
    @SerializedName("artist_like_button")
    TutorialElementArtistLikeButton,
    @SerializedName("uber_estimate")
    TutorialElementUberEstimate,
    @SerializedName("venue_logo")
    TutorialElementVenueLogo,
    @SerializedName("plus_button")
    TutorialElementPlusButton,
    @SerializedName("time_limit")
    TutorialElementTimeLimit,
    @SerializedName("discount")
    TutorialElementDiscount,
    @SerializedName("qr_code")
    TutorialElementQrCode,
    /**
     * Declared last among the nineteen constants, so its ordinal is 18, the number of constants
     * before it.
     */
    @SerializedName("last")
    TutorialElementLast
}

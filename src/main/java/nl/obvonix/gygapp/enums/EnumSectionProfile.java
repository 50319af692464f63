/*
 * Profile section identifiers whose string codes are shared by Gson's @SerializedName, getCode and
 * getEnum. Most codes use underscores, but T_MOBILE uses t-mobile with a hyphen, the same code as
 * EnumPromoCodeType.T_MOBILE.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumSectionProfile {
    @SerializedName("promo_codes")
    PROMO_CODES("promo_codes"),
    @SerializedName("t-mobile")
    T_MOBILE("t-mobile"),
    @SerializedName("likes")
    LIKES("likes"),
    @SerializedName("likes_genres")
    LIKES_GENRES("likes_genres"),
    @SerializedName("likes_venues")
    LIKES_VENUES("likes_venues"),
    @SerializedName("likes_artists")
    LIKES_ARTISTS("likes_artists");

    private String code;

    EnumSectionProfile(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive reverse lookup: an unknown code gives null, and a null code throws
     * NullPointerException from the string switch.
     */
    public static EnumSectionProfile getEnum(String code) {
        switch (code) {
            case "promo_codes":
                return PROMO_CODES;
            case "t-mobile":
                return T_MOBILE;
            case "likes":
                return LIKES;
            case "likes_genres":
                return LIKES_GENRES;
            case "likes_venues":
                return LIKES_VENUES;
            case "likes_artists":
                return LIKES_ARTISTS;
        }
        return null;
    }
}

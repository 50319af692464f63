/*
 * Promo code types whose string codes serve both Gson, through @SerializedName, and manual
 * conversion through getCode and getEnum.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumPromoCodeType {
    @SerializedName("default")
    DEFAULT("default"),
    @SerializedName("t-mobile")
    T_MOBILE("t-mobile");

    private String code;

    EnumPromoCodeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches case-sensitively and returns null for an unknown code; a null argument throws
     * NullPointerException from the string switch.
     */
    public static EnumPromoCodeType getEnum(String code) {
        switch (code) {
            case "default":
                return DEFAULT;
            case "t-mobile":
                return T_MOBILE;
        }
        return null;
    }
}

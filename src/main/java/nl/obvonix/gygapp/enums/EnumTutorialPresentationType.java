/*
 * Tutorial presentation styles mapped by Gson through @SerializedName. TypeLast is declared last,
 * so its ordinal, four, equals the number of constants before it.
 */
package nl.obvonix.gygapp.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumTutorialPresentationType {
    @SerializedName("unknown")
    TutorialPresentationTypeUnknown,
    @SerializedName("none")
    TutorialPresentationTypeNone,
    @SerializedName("tooltip")
    TutorialPresentationTypeTooltip,
    @SerializedName("highlight")
    TutorialPresentationTypeHighlight,
    @SerializedName("last")
    TutorialPresentationTypeLast
}

/*
 * Holds a navigation target (a screen code, an optional section code, event or ticket ids and an
 * optional promo code) that Gson can fill from short JSON keys and that can pass between Android
 * components as a Parcelable. The list constructor picks the screen from how many ids it gets. The
 * typed section getters turn the raw section string into the enum for the current screen and give
 * null when the screen differs. Parcel reading and writing must keep the same field order.
 */
package nl.obvonix.gygapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import nl.obvonix.gygapp.enums.EnumPromoCodeType;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumSectionEventDetails;
import nl.obvonix.gygapp.enums.EnumSectionProfile;
import nl.obvonix.gygapp.enums.EnumSectionTicketDetails;

public class Deeplink implements Parcelable {

    @Expose
    @SerializedName("eid")
    private int eventId;

    private List<Integer> eventIds;

    @Expose
    @SerializedName("sec")
    private String section;

    private int ticketId;

    private List<Integer> ticketIds;

    @Expose
    @SerializedName("scr")
    private String screen;

    @Expose
    @SerializedName("pct")
    private String promoCodeType;

    @Expose
    @SerializedName("pc")
    private String promoCode;


    // isEventId tells whether the given ids are event ids or ticket ids
    public Deeplink(List<Integer> eventIds, boolean isEventId) {
        // Exactly one id opens the event details screen; any other count, including an empty list,
        // opens the events list. The list must not be null, or size() throws NullPointerException.
        if (eventIds.size() == 1) {
            this.screen = EnumScreen.ScreenEventDetails.getCode();
            if (isEventId) {
                this.eventId = eventIds.get(0);
            } else {
                // A single ticket id still opens event details, with the section set to its
                // tickets tab; for example [42] with isEventId false gives ticketId 42 and the
                // TICKETS section code.
                this.ticketId = eventIds.get(0);
                this.section = EnumSectionEventDetails.TICKETS.getCode();
            }
        } else {
            this.screen = EnumScreen.ScreenEventsList.getCode();
            if (isEventId) {
                // The caller's list reference is stored, so later changes to that list show here.
                this.eventIds = eventIds;
            } else {
                this.ticketIds = eventIds;
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public Deeplink(Parcel in) {
        this.section = in.readString();
        this.eventId = in.readInt();
        this.screen = in.readString();
        this.promoCodeType = in.readString();
        this.promoCode = in.readString();
    }

    public EnumSectionEventDetails getEventDetailsSection() {
        EnumScreen screen = getScreen();
        // The section string only counts as an event details section when the screen is event
        // details; for any other screen this returns null even if a section is set.
        if (screen != null && screen == EnumScreen.ScreenEventDetails && this.getSection() != null) {
            return EnumSectionEventDetails.getEnum(getSection());
        }
        return null;
    }

    public int getEventId() {
        return this.eventId;
    }

    public List<Integer> getEventIds() {
        return this.eventIds;
    }

    public EnumSectionProfile getProfileSection() {
        EnumScreen screen = getScreen();
        if (screen != null && screen == EnumScreen.ScreenProfile && this.getSection() != null) {
            return EnumSectionProfile.getEnum(getSection());
        }
        return null;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public EnumPromoCodeType getPromoCodeType() {
        if (this.promoCodeType != null) {
            return EnumPromoCodeType.getEnum(this.promoCodeType);
        }
        return null;
    }

    public EnumScreen getScreen() {
        if (this.screen != null) {
            return EnumScreen.getEnum(this.screen);
        }
        return null;
    }

    public String getSection() {
        return this.section;
    }

    public EnumSectionTicketDetails getTicketDetailsSection() {
        EnumScreen screen = getScreen();
        if (screen != null && screen == EnumScreen.ScreenTicketDetails && this.getSection() != null) {
            return EnumSectionTicketDetails.getEnum(getSection());
        }
        return null;
    }

    public int getTicketId() {
        return this.ticketId;
    }

    public List<Integer> getTicketIds() {
        return this.ticketIds;
    }

    public boolean hasMultipleEvents() {
        // True when either id list holds two or more entries; a null list or a single-id deeplink
        // gives false.
        return (getEventIds() != null && getEventIds().size() > 1) || (getTicketIds() != null && getTicketIds().size() > 1);
    }

    public boolean hasPromoCode() {
        // An empty string counts as no promo code, just like null.
        return this.promoCode != null && !this.promoCode.equals("");
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoCodeType(String promoCodeType) {
        this.promoCodeType = promoCodeType;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.section);
        dest.writeInt(this.eventId);
        dest.writeString(this.screen);
        dest.writeString(this.promoCodeType);
        dest.writeString(this.promoCode);
    }

    public static final Parcelable.Creator<Deeplink> CREATOR = new Parcelable.Creator<Deeplink>() {
        @Override
        public Deeplink createFromParcel(Parcel source) {
            return new Deeplink(source);
        }

        @Override
        public Deeplink[] newArray(int size) {
            return new Deeplink[size];
        }
    };
}

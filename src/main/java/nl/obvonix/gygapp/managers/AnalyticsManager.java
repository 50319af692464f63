/*
 * Builds property maps for in-app actions such as shares, ticket selection and purchase, offline
 * ticket scans, music plays, favorites and permission prompts, and sends each one by name through
 * trackEvent. trackEvent delivers every event twice: first through Segment's Analytics with all
 * integrations enabled, then through the chained com.clevertap call. Separately,
 * updateUserProperties collects profile traits from the User singleton and the favorites counts,
 * and calls identify only when they differ from the last set sent. That last set is kept in this
 * instance, so a new AnalyticsManager always sends identify again on its first update.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.text.TextUtils;

import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Purchase;
import nl.obvonix.gygapp.models.QreditTransaction;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.Track;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserInfo;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.AppUtils;

public class AnalyticsManager {

    /**
     * Used for both delivery calls, the language string resource and the SIM code lookups; it is
     * kept exactly as the constructor received it.
     */
    private Context appContext;
    /**
     * The traits from the last identify call, or null before the first one;
     * hasUserPropertiesChanged compares against it to skip repeat identify calls.
     */
    private Traits lastUserProperties;

    public AnalyticsManager(Context context) {
        this.appContext = context;
    }

    /**
     * Requires User.getUser() to be non-null, and its getUserInfo() too, since neither is checked
     * here; updateUserProperties checks only the first. The four liked_* values are list sizes at
     * call time, so favoriting anything changes the traits and causes a fresh identify.
     */
    private Traits buildUserProperties(Context context) {
        UserInfo userInfo = User.getUser().getUserInfo();
        Traits userProps = new Traits();
        userProps.putValue("full_name", userInfo.getFullName());
        userProps.putValue("first_name", userInfo.getFirstName());
        userProps.putValue("middle_name", userInfo.getMiddleName());
        userProps.putValue("last_name", userInfo.getLastName());
        userProps.putValue("gender", userInfo.getGender());
        userProps.putValue("email", userInfo.getEmail());
        userProps.putValue("phone", userInfo.getPhone());
        userProps.putValue("iban", userInfo.getIban());
        userProps.putValue("birthday", userInfo.getBirthday());
        // appLanguage comes from the app's localized string resources, while deviceLocale is the
        // JVM default locale in Locale.toString form, for example "nl_NL".
        userProps.putValue("appLanguage", context.getString(R.string.short_language));
        userProps.putValue("deviceLocale", Locale.getDefault().toString());
        userProps.putValue("liked_events", Event.getFavorites().size());
        userProps.putValue("liked_venues", Venue.getFavorites().size());
        userProps.putValue("liked_artists", Artist.getFavorites().size());
        userProps.putValue("liked_genres", Genre.getFavorites().size());

        String mcc = AppUtils.getSimMobileCountryCode(context);
        // TextUtils.isEmpty is true for both null and "", so devices without SIM codes leave the
        // mcc and mnc keys out entirely rather than sending empty values.
        if(!TextUtils.isEmpty(mcc)) {
            userProps.putValue("mcc", mcc);
        }
        String mnc = AppUtils.getSimMobileNetworkCode(context);
        if(!TextUtils.isEmpty(mnc)) {
            userProps.putValue("mnc", mnc);
        }

        return userProps;
    }

    /**
     * Returns true when nothing has been sent yet or when Traits.equals reports a difference from
     * the last sent set.
     */
    private boolean hasUserPropertiesChanged(Traits props) {
        return (lastUserProperties == null) || !lastUserProperties.equals(props);
    }

    /**
     * Segment runs first and its block catches nothing, so an exception there also skips the
     * second delivery and reaches the caller.
     */
    private void trackEvent(String name, Properties props) {
        {
            com.segment.analytics.Analytics cleverTapAPI = com.segment.analytics.Analytics.with(appContext);
            Options filters = new Options();
            // Enabling "All" switches on every configured destination for this one call.
            filters.setIntegration("All", true);
            cleverTapAPI.track(name, props, filters);
        }
        {
            try {
                // The same name and Properties object are passed on. Only the two listed checked
                // exceptions are caught; they are printed and dropped so tracking never stops the
                // caller.
                com.clevertap.android.sdk.c_2.C(appContext).b.e(name, props);
            } catch (CleverTapPermissionsNotSatisfied | CleverTapMetaDataNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends each name in array order with the same Properties instance. For example, trackPurchase
     * produces "Bought Tickets" and then "Completed Order" with identical contents.
     */
    private void trackEvents(String[] names, Properties props) {
        for(String name : names) {
            trackEvent(name, props);
        }
    }

    /**
     * Needs event.getVenue() to be non-null. venueID is read from the event's own getVenueId()
     * here, not from the venue object as most other methods do.
     */
    public void trackEventShared(Event event, ManagerShare.ShareTarget target, String from) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenueId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("app", ManagerShare.getTargetName(target));
        props.putValue("fromView", from);
        trackEvent("Shared Event", props);
    }

    public void trackContestShared(Contest contest, ManagerShare.ShareTarget target, String from) {
        Properties props = new Properties();
        props.putValue("contestID", contest.getId());
        props.putValue("contestName", contest.getTitle());
        props.putValue("app", ManagerShare.getTargetName(target));
        props.putValue("fromView", from);
        trackEvent("Shared Contest", props);
    }

    public void trackSocialConnected(String trigger, boolean success) {
        Properties props = new Properties();
        props.putValue("network", "Facebook");
        props.putValue("trigger", trigger);
        props.putValue("success", success);
        // success goes out twice: as a boolean and as its "true"/"false" text from boolText.
        props.putValue("successString", boolText(success));
        trackEvent("Social Connected", props);
    }

    /**
     * Nested null checks let a scan with no code, ticket, event or venue still be tracked, just
     * without those fields. ticket.getType() is not checked, so a ticket needs a type.
     */
    public void trackOfflineTicketScan(OfflineTicketScan scan, String failureReason) {
        Properties props = new Properties();

        OfflineTicketCode ticketCode = scan.getOfflineTicketCode();
        if(ticketCode!=null) {
            Ticket ticket = ticketCode.getTicket();
            if(ticket!=null) {
                props.putValue("eventID", ticket.getEventId());

                Event event = ticket.getEvent();
                if (event != null) {
                    props.putValue("eventName", event.getTitle());
                    props.putValue("venueID", event.getVenueId());

                    Venue venue = event.getVenue();
                    if (venue != null) {
                        props.putValue("venueName", venue.getName());
                    }
                }

                // The type is sent as its toString text here, while the purchase and selection
                // methods put the getType() value itself.
                props.putValue("ticketType", ticket.getType().toString());
            }

            // Read from the code rather than the ticket, so ticketID is still present when
            // getTicket() returned null.
            props.putValue("ticketID", ticketCode.getTicketId());
        }
        props.putValue("success", true);
        props.putValue("successString", boolText(true));
        props.putValue("location", "n/a");
        props.putValue("amount", scan.getAmount());
        props.putValue("method", "n/a");
        // A null reason is sent as "n/a", so the key is always present.
        props.putValue("failureReason", failureReason == null ? "n/a" : failureReason);
        trackEvent("Ticket Scanned Offline", props);
    }

    /**
     * Requires a non-null ticket, event, venue, payment and payment method. Only qreditTransaction
     * is optional: when it is null, coupon becomes "n/a".
     */
    public void trackPurchase(Purchase purchase, QreditTransaction qreditTransaction) {
        Ticket ticket = purchase.getTicket();
        Event event = ticket.getEvent();

        // Line-item map nested under "orders". ticketID, id and sku all hold the ticket id. "name"
        // is put twice, and the second put overwrites the first with the same value, so one entry
        // remains.
        Properties items = new Properties();
        items.putValue("ticketID", ticket.getId());
        items.putValue("ticketType", ticket.getType());
        items.putValue("name", ticket.getName());
        items.putValue("id", ticket.getId());
        items.putValue("sku", ticket.getId());
        items.putValue("name", ticket.getName());
        items.putValue("price", ticket.getPriceInCents());
        items.putValue("quantity", purchase.getAmount());

        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("orderID", purchase.getId());
        props.putValue("total", purchase.getTotalPrice());
        props.putValue("revenue", purchase.getRevenue());
        // shipping is always 0 and currency is always "EUR"; the money fields come from the
        // purchase as the getters return them.
        props.putValue("shipping", 0);
        props.putValue("tax", purchase.getFeeTaxInCents());
        props.putValue("fee", purchase.getFeeInCents());
        props.putValue("discount", purchase.getDiscountInCents());
        props.putValue("coupon", qreditTransaction != null ? qreditTransaction.getQreditType().getType() : "n/a");
        props.putValue("currency", "EUR");
        props.putValue("paymentMethod", purchase.getPayment().getPaymentMethod().getDisplayName());
        props.putValue("orders", items);

        trackEvents(new String[] { "Bought Tickets", "Completed Order" }, props);
    }

    /**
     * amount and feeInCents are sent exactly as passed; nothing here checks or derives them.
     */
    public void trackPaymentMethodChosen(Event event, Ticket ticket, int amount, int feeInCents, String method) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("ticketID", ticket.getId());
        props.putValue("ticketType", ticket.getType());
        props.putValue("paymentMethod", method);
        props.putValue("id", ticket.getId());
        props.putValue("name", ticket.getName());
        props.putValue("sku", ticket.getId());
        props.putValue("price", ticket.getPriceInCents());
        props.putValue("quantity", amount);
        props.putValue("fee", feeInCents);
        trackEvent("Chose Payment Method", props);
    }

    public void trackTicketSelected(Event event, Ticket ticket, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("ticketID", ticket.getId());
        props.putValue("ticketType", ticket.getType());
        props.putValue("id", ticket.getId());
        props.putValue("name", ticket.getName());
        props.putValue("sku", ticket.getId());
        props.putValue("price", ticket.getPriceInCents());
        props.putValue("fromView", fromView);
        // One selection produces two events, "Chose To Buy Ticket" and then "Viewed Product", with
        // the same properties.
        trackEvents(new String[] { "Chose To Buy Ticket", "Viewed Product" }, props);
    }

    public void trackTicketsAdded(Event event, Ticket ticket, int amount, int feeInCents) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("ticketID", ticket.getId());
        props.putValue("ticketType", ticket.getType());
        props.putValue("id", ticket.getId());
        props.putValue("name", ticket.getName());
        props.putValue("sku", ticket.getId());
        props.putValue("price", ticket.getPriceInCents());
        props.putValue("quantity", amount);
        props.putValue("fee", feeInCents);
        // Likewise two events, "Confirmed Tickets" and then "Added Product", for one confirmation.
        trackEvents(new String[] { "Confirmed Tickets", "Added Product" }, props);
    }

    public void trackProfileEdited(UserInfo info, boolean success, boolean manual) {
        Properties props = new Properties();
        // With a null info the three completeness fields become "" instead of booleans, so
        // receivers can see either type under these keys.
        props.putValue("mandatoryComplete", info != null ? info.hasMandatoryInfo() : "");
        props.putValue("optionalComplete", info != null ? info.isOptionalCompleted() : "");
        props.putValue("newsletterOptIn", info != null ? info.isNewsletterOptIn() : "");
        props.putValue("success", success);
        props.putValue("source", manual ? "Manual" : "Automatic");
        trackEvent("Edited Profile", props);
    }

    public void trackFavoriteToggled(Event event, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("fromView", fromView);
        // The name follows event.isFavorite() at the moment of the call: true sends "Favorited
        // Event" and false sends "Unfavorited Event".
        trackEvent(event.isFavorite() ? "Favorited Event" : "Unfavorited Event", props);
    }

    public void trackExternalTicketOpened(Event event, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenueId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("url", event.getExternalTicketUrl());
        props.putValue("fromView", fromView);
        trackEvent("Opened External Ticket Url", props);
    }

    public void trackMapOpened(Event event, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("mapProvider", "Google");
        props.putValue("fromView", fromView);
        trackEvent("Opened Map", props);
    }

    /**
     * A null track returns without sending anything. event and track.getUser() are not checked and
     * must be non-null.
     */
    public void trackMusicPlayed(Event event, Track track, String fromView) {
        if(track == null) {
            return;
        }
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("type", "Event");
        props.putValue("source", "SoundCloud");
        props.putValue("sourceArtist", track.getUser().getPermalink());
        props.putValue("sourceTrack", track.getStream_url());
        props.putValue("fromView", fromView);
        trackEvent("Played Music", props);
    }

    /**
     * Does nothing when there is no user. identify receives the user id as a string and null
     * options. lastUserProperties is updated only after identify returns, so if identify throws,
     * the next call tries again.
     */
    public void updateUserProperties() {
        User user = User.getUser();
        if(user!=null) {
            Traits userProperties = buildUserProperties(appContext);

            if(hasUserPropertiesChanged(userProperties)) {
                com.segment.analytics.Analytics.with(appContext).identify(String.valueOf(user.getId()), userProperties, null);

                lastUserProperties = userProperties;
            }
        }
    }

    public void trackEventViewed(Event event, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("fromView", fromView);
        trackEvent("Viewed Event Details", props);
    }

    public void trackPictureViewed(Event event, String picId, String fromView) {
        Properties props = new Properties();
        props.putValue("eventID", event.getId());
        props.putValue("eventName", event.getTitle());
        props.putValue("venueID", event.getVenue().getId());
        props.putValue("venueName", event.getVenue().getName());
        props.putValue("pictureID", picId);
        props.putValue("fromView", fromView);
        trackEvent("Viewed Picture Full Screen", props);
    }

    public void trackPermissionRequested(String type, boolean success) {
        Properties props = new Properties();
        props.putValue("type", type);
        // trigger is always "Launch" for both permission events, whatever the caller's context.
        props.putValue("trigger", "Launch");
        props.putValue("success", success);
        props.putValue("successString", boolText(success));
        trackEvent("Permission Requested", props);
    }

    public void trackPermissionPopup(String type, boolean success) {
        Properties props = new Properties();
        props.putValue("type", type);
        props.putValue("trigger", "Launch");
        props.putValue("success", success);
        props.putValue("successString", boolText(success));
        trackEvent("Permission Popup", props);
    }

    /**
     * Sends nothing without both artist and track. A null event is allowed and turns the four
     * event fields into "". The event name matches trackMusicPlayed, so receivers can tell the two
     * apart only by artistID.
     */
    public void trackArtistMusicPlayed(Event event, Artist artist, Track track, String fromView) {
        if(artist == null || track == null)
            return;

        Properties props = new Properties();
        props.putValue("eventID", event != null ? event.getId() : "");
        props.putValue("eventName", event != null ? event.getTitle() : "");
        props.putValue("venueID", event != null ? event.getVenue().getId() : "");
        props.putValue("venueName", event != null  ? event.getVenue().getName() : "");
        props.putValue("artistID", artist.getId());
        props.putValue("type", "Event");
        props.putValue("source", "SoundCloud");
        props.putValue("sourceArtist", track.getUser().getPermalink());
        props.putValue("sourceTrack", track.getStream_url());
        props.putValue("fromView", fromView);
        trackEvent("Played Music", props);
    }

    /**
     * Text form of the flag, sent next to the boolean under "successString".
     */
    private String boolText(boolean value) {
        return value ? "true" : "false";
    }
}

package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.text.TextUtils;

import c.f.a.k;
import c.f.a.n;
import c.f.a.s;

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

/**
 * Builds a property set for each tracked action and sends it through trackEvent. User properties
 * are sent only when they differ from the last set this instance sent.
 */
public class AnalyticsManager {

    private Context appContext;
    /**
     * Holds the last set that updateUserProperties passed on. It is null until the first send, so
     * the first call always sends. It is kept per instance, so a new instance sends once again.
     */
    private s lastUserProperties;

    public AnalyticsManager(Context context) {
        this.appContext = context;
    }

    /**
     * Reads the current user's info, so call it only once a user exists; updateUserProperties
     * checks that before calling.
     */
    private s buildUserProperties(Context context) {
        UserInfo userInfo = User.getUser().getUserInfo();
        s userProps = new s();
        userProps.v("full_name", userInfo.getFullName());
        userProps.v("first_name", userInfo.getFirstName());
        userProps.v("middle_name", userInfo.getMiddleName());
        userProps.v("last_name", userInfo.getLastName());
        userProps.v("gender", userInfo.getGender());
        userProps.v("email", userInfo.getEmail());
        userProps.v("phone", userInfo.getPhone());
        userProps.v("iban", userInfo.getIban());
        userProps.v("birthday", userInfo.getBirthday());
        userProps.v("appLanguage", context.getString(R.string.short_language));
        userProps.v("deviceLocale", Locale.getDefault().toString());
        userProps.v("liked_events", Event.getFavorites().size());
        userProps.v("liked_venues", Venue.getFavorites().size());
        userProps.v("liked_artists", Artist.getFavorites().size());
        userProps.v("liked_genres", Genre.getFavorites().size());

        // A null or empty code leaves the key out of the set rather than sending an empty value.
        // The same holds for mnc below.
        String mcc = AppUtils.getSimMobileCountryCode(context);
        if(!TextUtils.isEmpty(mcc)) {
            userProps.v("mcc", mcc);
        }
        String mnc = AppUtils.getSimMobileNetworkCode(context);
        if(!TextUtils.isEmpty(mnc)) {
            userProps.v("mnc", mnc);
        }

        return userProps;
    }

    /**
     * True when nothing has been sent yet, or when the new set is not equal to the last one sent.
     */
    private boolean hasUserPropertiesChanged(s props) {
        return (lastUserProperties == null) || !lastUserProperties.equals(props);
    }

    /**
     * Every event goes to two sinks in turn, the first with a single filter "All" set to true.
     * Only the second sink's permission and metadata exceptions are caught and printed. A failure
     * there does not undo the first send, and any other exception propagates to the caller.
     */
    private void trackEvent(String name, n props) {
        {
            c.f.a.a cleverTapAPI = c.f.a.a.z(appContext);
            k filters = new k();
            filters.b("All", true);
            cleverTapAPI.v(name, props, filters);
        }
        {
            try {
                com.clevertap.android.sdk.c_2.C(appContext).b.e(name, props);
            } catch (CleverTapPermissionsNotSatisfied | CleverTapMetaDataNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same props object is sent under each name in order, so both events carry identical
     * properties.
     */
    private void trackEvents(String[] names, n props) {
        for(String name : names) {
            trackEvent(name, props);
        }
    }

    /**
     * event.getVenue() is dereferenced without a check, so the event must have a venue.
     */
    public void trackEventShared(Event event, ManagerShare.ShareTarget target, String from) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenueId());
        props.u("venueName", event.getVenue().getName());
        props.u("app", ManagerShare.getAppName(target));
        props.u("fromView", from);
        trackEvent("Shared Event", props);
    }

    public void trackContestShared(Contest contest, ManagerShare.ShareTarget target, String from) {
        n props = new n();
        props.u("contestID", contest.getId());
        props.u("contestName", contest.getTitle());
        props.u("app", ManagerShare.getAppName(target));
        props.u("fromView", from);
        trackEvent("Shared Contest", props);
    }

    public void trackSocialConnected(String trigger, boolean success) {
        n props = new n();
        props.u("network", "Facebook");
        props.u("trigger", trigger);
        props.u("success", success);
        props.u("successString", boolText(success));
        trackEvent("Social Connected", props);
    }

    /**
     * Each missing link (code, ticket, event, venue) only drops the keys that depend on it, and
     * the event is still sent. "success" is always true here, and "failureReason" becomes "n/a"
     * when null.
     */
    public void trackOfflineTicketScan(OfflineTicketScan scan, String failureReason) {
        n props = new n();

        OfflineTicketCode ticketCode = scan.getOfflineTicketCode();
        if(ticketCode!=null) {
            Ticket ticket = ticketCode.getTicket();
            if(ticket!=null) {
                props.u("eventID", ticket.getEventId());

                Event event = ticket.getEvent();
                if (event != null) {
                    props.u("eventName", event.getTitle());
                    props.u("venueID", event.getVenueId());

                    Venue venue = event.getVenue();
                    if (venue != null) {
                        props.u("venueName", venue.getName());
                    }
                }

                // Unlike event and venue, the ticket type is not null-checked, so a ticket here
                // must have one.
                props.u("ticketType", ticket.getType().toString());
            }

            props.u("ticketID", ticketCode.getTicketId());
        }
        props.u("success", true);
        props.u("successString", boolText(true));
        props.u("location", "n/a");
        props.u("amount", scan.getAmount());
        props.u("method", "n/a");
        props.u("failureReason", failureReason == null ? "n/a" : failureReason);
        trackEvent("Ticket Scanned Offline", props);
    }

    /**
     * Sent as both "Bought Tickets" and "Completed Order". The item set is nested under "orders",
     * with price in cents. The ticket, its event and venue, and the payment method must all be
     * non-null. qreditTransaction may be null, and then "coupon" is "n/a".
     */
    public void trackPurchase(Purchase purchase, QreditTransaction qreditTransaction) {
        Ticket ticket = purchase.getTicket();
        Event event = ticket.getEvent();

        n items = new n();
        items.u("ticketID", ticket.getId());
        items.u("ticketType", ticket.getType());
        items.u("name", ticket.getName());
        items.u("id", ticket.getId());
        items.u("sku", ticket.getId());
        items.u("name", ticket.getName());
        items.u("price", ticket.getPriceInCents());
        items.u("quantity", purchase.getAmount());

        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("orderID", purchase.getId());
        props.u("total", purchase.getTotalPrice());
        props.u("revenue", purchase.getRevenue());
        // Shipping is always 0 and currency always "EUR", whatever the purchase holds.
        props.u("shipping", 0);
        props.u("tax", purchase.getFeeTaxInCents());
        props.u("fee", purchase.getFeeInCents());
        props.u("discount", purchase.getDiscountInCents());
        props.u("coupon", qreditTransaction != null ? qreditTransaction.getQreditType().getType() : "n/a");
        props.u("currency", "EUR");
        props.u("paymentMethod", purchase.getPayment().getPaymentMethod().getDisplayName());
        props.u("orders", items);

        trackEvents(new String[] { "Bought Tickets", "Completed Order" }, props);
    }

    public void trackPaymentMethodChosen(Event event, Ticket ticket, int amount, int feeInCents, String method) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("ticketID", ticket.getId());
        props.u("ticketType", ticket.getType());
        props.u("paymentMethod", method);
        props.u("id", ticket.getId());
        props.u("name", ticket.getName());
        props.u("sku", ticket.getId());
        props.u("price", ticket.getPriceInCents());
        props.u("quantity", amount);
        props.u("fee", feeInCents);
        trackEvent("Chose Payment Method", props);
    }

    public void trackTicketSelected(Event event, Ticket ticket, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("ticketID", ticket.getId());
        props.u("ticketType", ticket.getType());
        props.u("id", ticket.getId());
        props.u("name", ticket.getName());
        props.u("sku", ticket.getId());
        props.u("price", ticket.getPriceInCents());
        props.u("fromView", fromView);
        trackEvents(new String[] { "Chose To Buy Ticket", "Viewed Product" }, props);
    }

    public void trackTicketsAdded(Event event, Ticket ticket, int amount, int feeInCents) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("ticketID", ticket.getId());
        props.u("ticketType", ticket.getType());
        props.u("id", ticket.getId());
        props.u("name", ticket.getName());
        props.u("sku", ticket.getId());
        props.u("price", ticket.getPriceInCents());
        props.u("quantity", amount);
        props.u("fee", feeInCents);
        trackEvents(new String[] { "Confirmed Tickets", "Added Product" }, props);
    }

    public void trackProfileEdited(UserInfo info, boolean success, boolean manual) {
        n props = new n();
        // With null info, these three keys carry an empty string instead of a boolean, so their
        // value type differs between calls.
        props.u("mandatoryComplete", info != null ? info.hasMandatoryInfo() : "");
        props.u("optionalComplete", info != null ? info.isOptionalCompleted() : "");
        props.u("newsletterOptIn", info != null ? info.isNewsletterOptIn() : "");
        props.u("success", success);
        props.u("source", manual ? "Manual" : "Automatic");
        trackEvent("Edited Profile", props);
    }

    public void trackFavoriteToggled(Event event, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("fromView", fromView);
        // The event name follows isFavorite() at the moment of the call. It reports the new state
        // only if the toggle was applied before this call.
        trackEvent(event.isFavorite() ? "Favorited Event" : "Unfavorited Event", props);
    }

    public void trackExternalTicketOpened(Event event, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenueId());
        props.u("venueName", event.getVenue().getName());
        props.u("url", event.getExternalTicketUrl());
        props.u("fromView", fromView);
        trackEvent("Opened External Ticket Url", props);
    }

    public void trackMapOpened(Event event, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("mapProvider", "Google");
        props.u("fromView", fromView);
        trackEvent("Opened Map", props);
    }

    /**
     * A null track sends nothing. The event and track.getUser() must be non-null.
     */
    public void trackMusicPlayed(Event event, Track track, String fromView) {
        if(track == null) {
            return;
        }
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("type", "Event");
        props.u("source", "SoundCloud");
        props.u("sourceArtist", track.getUser().getPermalink());
        props.u("sourceTrack", track.getStream_url());
        props.u("fromView", fromView);
        trackEvent("Played Music", props);
    }

    /**
     * Sends only when a user exists and the set changed, keyed by the user id as a string.
     * lastUserProperties is updated after the send returns, so a throwing send is retried on the
     * next call.
     */
    public void updateUserProperties() {
        User user = User.getUser();
        if(user!=null) {
            s userProperties = buildUserProperties(appContext);

            if(hasUserPropertiesChanged(userProperties)) {
                c.f.a.a.z(appContext).j(String.valueOf(user.getId()), userProperties, null);

                lastUserProperties = userProperties;
            }
        }
    }

    public void trackEventViewed(Event event, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("fromView", fromView);
        trackEvent("Viewed Event Details", props);
    }

    public void trackPictureViewed(Event event, String picId, String fromView) {
        n props = new n();
        props.u("eventID", event.getId());
        props.u("eventName", event.getTitle());
        props.u("venueID", event.getVenue().getId());
        props.u("venueName", event.getVenue().getName());
        props.u("pictureID", picId);
        props.u("fromView", fromView);
        trackEvent("Viewed Picture Full Screen", props);
    }

    public void trackPermissionRequested(String type, boolean success) {
        n props = new n();
        props.u("type", type);
        // The trigger is always "Launch", whatever the caller's context.
        props.u("trigger", "Launch");
        props.u("success", success);
        props.u("successString", boolText(success));
        trackEvent("Permission Requested", props);
    }

    public void trackPermissionPopup(String type, boolean success) {
        n props = new n();
        props.u("type", type);
        props.u("trigger", "Launch");
        props.u("success", success);
        props.u("successString", boolText(success));
        trackEvent("Permission Popup", props);
    }

    /**
     * A null artist or track sends nothing. A null event is allowed, and its four keys become
     * empty strings. "type" stays "Event" either way.
     */
    public void trackArtistMusicPlayed(Event event, Artist artist, Track track, String fromView) {
        if(artist == null || track == null)
            return;

        n props = new n();
        props.u("eventID", event != null ? event.getId() : "");
        props.u("eventName", event != null ? event.getTitle() : "");
        props.u("venueID", event != null ? event.getVenue().getId() : "");
        props.u("venueName", event != null  ? event.getVenue().getName() : "");
        props.u("artistID", artist.getId());
        props.u("type", "Event");
        props.u("source", "SoundCloud");
        props.u("sourceArtist", track.getUser().getPermalink());
        props.u("sourceTrack", track.getStream_url());
        props.u("fromView", fromView);
        trackEvent("Played Music", props);
    }

    /**
     * Supplies the text form sent alongside the boolean "success" key.
     */
    private String boolText(boolean value) {
        return value ? "true" : "false";
    }
}

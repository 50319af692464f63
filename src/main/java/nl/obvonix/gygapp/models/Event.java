/*
 * Event model stored through DBFlow's BaseModel, with Gson @Expose/@SerializedName names on the
 * fields that come from the server. The static methods build statements over Event_Table (and over
 * Venue_Table for the three list methods), using EventDateFormatter.nowUtcTimestamp() at call
 * time, and return Event rows, ids or long values. Related data (venue, organizer, event type,
 * header image, artists, genres, images) is held both as ids and as objects, and each getter fills
 * its object lazily from the ids the first time it finds it null or empty, then keeps it on the
 * instance. Ticket views form a chain: tickets looked up by event id, then visibleTickets and
 * activeTickets filtered from them, then the type groups and the lowest-price label built from
 * visibleTickets. save() writes the related objects first and rebuilds the id lists from them
 * before it writes the event row.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;

public class Event extends BaseModel {
    /**
     * Int flag, passed as 1 to the active conditions of count and the three list methods.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * isDoorsaleOnly treats only exactly 1 as true, so 0, 2 or -1 all read as false.
     */
    @Expose
    @SerializedName("doorsale_only")
    private int doorsaleOnly;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    /**
     * Mapped from the "type" key. When it is null, getEventType fills it from eventTypeId and
     * keeps the result here.
     */
    @Expose
    @SerializedName("type")
    private EventType eventType;

    @Expose
    @SerializedName("event_type_id")
    private int eventTypeId;

    @Expose
    @SerializedName("external_ticket_url")
    private String externalTicketUrl;

    /**
     * When this is 1, getLowestTicket returns the FREE label at once, before any ticket is read.
     */
    @Expose
    @SerializedName("free")
    private int free;

    @Expose
    @SerializedName("header_image")
    private Image headerImage;

    @Expose
    @SerializedName("header_image_id")
    private int headerImageId;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("important_info")
    private String importantInfo;

    /**
     * isNotOnQrash ORs this flag (when it equals 1) with the venue's own flag, so either one set
     * is enough.
     */
    @Expose
    @SerializedName("not_on_qrash")
    private int notOnQrash;

    @Expose
    @SerializedName("organizer")
    private Organizer organizer;

    @Expose
    @SerializedName("organizer_id")
    private int organizerId;

    @Expose
    @SerializedName("promo_exclusive")
    private int promoExclusive;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("venue")
    private Venue venue;

    @Expose
    @SerializedName("venue_id")
    private int venueId;

    /**
     * Raw list. save() refills it with Integer ids whenever genres is non-empty, so ids received
     * without nested genres are kept as given.
     */
    @Expose
    @SerializedName("genre_ids")
    private List genreIds = new ArrayList();

    @Expose
    @SerializedName("artist_ids")
    private List artistIds = new ArrayList();

    @Expose
    @SerializedName("ticket_ids")
    private List ticketIds = new ArrayList();

    @Expose
    @SerializedName("image_ids")
    private List imageIds = new ArrayList();

    /**
     * Public, and replaced as a whole by getGenres when empty. A caller holding the old list
     * reference will not see the loaded genres.
     */
    @Expose
    @SerializedName("genres")
    public List<Genre> genres = new ArrayList();

    @Expose
    @SerializedName("artists")
    public List<Artist> artists = new ArrayList();

    @Expose
    @SerializedName("images")
    public List<Image> images = new ArrayList();

    private boolean isFavorite;

    @Expose
    @SerializedName("live_stream_url")
    private String liveStreamURL;

    @Expose
    @SerializedName("live_stream_end")
    private String liveStreamEnd;

    @Expose
    @SerializedName("live_stream_start")
    private String liveStreamStart;

    /**
     * Has no serialization annotations. getTickets or setTickets fill it, and save() saves each
     * entry and rebuilds ticketIds from it.
     */
    public List<Ticket> tickets = new ArrayList();

    /**
     * Filled once from tickets (those with visible == 1). It is not rebuilt when setTickets later
     * replaces tickets, unless it is still empty.
     */
    private List<Ticket> visibleTickets = new ArrayList();

    /**
     * Same caching as visibleTickets, but filtered on active == 1. If no ticket is active it stays
     * empty, and every call filters again.
     */
    private List<Ticket> activeTickets = new ArrayList();

    /**
     * Uses the same active, endTime and deleted conditions as getAll, without the venue columns or
     * ordering calls, so its result lines up with the rows getAll would return.
     */
    public static long count() {
        r query = n.d(Event_Table.id).c(Event.class).p(Event_Table.active.l(1));
        // The timestamp is taken on each call, so two calls at different times can return
        // different values for the same data.
        query.j(Event_Table.endTime.m(EventDateFormatter.nowUtcTimestamp()));
        query.j(Event_Table.deleted.l(false));
        return query.c();
    }

    /**
     * Looks up a single row by id alone, with no active, deleted or endTime condition, so expired
     * or deleted events can still be returned.
     */
    public static Event get(int id) {
        return n.c().c(Event.class).p(Event_Table.id.l(id)).h();
    }

    /**
     * The column list here matches getAllByCityId and getAllByEventTypeId but leaves out
     * doorsaleOnly and promoExclusive, which save() writes. A new column has to be added to all
     * three lists to reach their rows.
     */
    public static List<Event> getAll() {
        r query = n.c(Event_Table.id.j(),
                Event_Table.title.j(),
                Event_Table.description.j(),
                Event_Table.importantInfo.j(),
                Event_Table.active.j(),
                Event_Table.startTime.j(),
                Event_Table.endTime.j(),
                Event_Table.eventTypeId.j(),
                Event_Table.venueId.j(),
                Event_Table.organizerId.j(),
                Event_Table.headerImageId.j(),
                Event_Table.notOnQrash.j(),
                Event_Table.deleted.j(),
                Event_Table.free.j(),
                Event_Table.externalTicketUrl.j(),
                Event_Table.genreIds.j(),
                Event_Table.artistIds.j(),
                Event_Table.ticketIds.j(),
                Event_Table.imageIds.j(),
            Event_Table.isFavorite.j(),
            Event_Table.liveStreamURL.j(),
            Event_Table.liveStreamEnd.j(),
            Event_Table.liveStreamStart.j())
                .c(Event.class)
                .j(Venue.class)
                .c(Event_Table.venueId.j()
                        .m(Venue_Table.id.j()))
                .p(Event_Table.active.j()
                        .l(1));
        // endTime is checked against the current UTC timestamp, taken when the method runs.
        query.j(Event_Table.endTime.j()
                .m(EventDateFormatter.nowUtcTimestamp()));
        query.j(Event_Table.deleted.j()
                .l(false));
        // The four p(..., true) calls come in the same sequence (startTime, endTime, venue name,
        // title) in all three list methods. Keep them matching so the screens using different
        // lists stay consistent.
        query.p(Event_Table.startTime.j(), true);
        query.p(Event_Table.endTime.j(), true);
        query.p(Venue_Table.name.j(), true);
        query.p(Event_Table.title.j(), true);
        return query.f();
    }

    /**
     * Identical to getAll apart from one extra condition on Venue_Table.cityId. That column is
     * reachable because Venue is linked through Event_Table.venueId and Venue_Table.id.
     */
    public static List<Event> getAllByCityId(int cityId) {
        r query = n.c(Event_Table.id.j(),
                Event_Table.title.j(),
                Event_Table.description.j(),
                Event_Table.importantInfo.j(),
                Event_Table.active.j(),
                Event_Table.startTime.j(),
                Event_Table.endTime.j(),
                Event_Table.eventTypeId.j(),
                Event_Table.venueId.j(),
                Event_Table.organizerId.j(),
                Event_Table.headerImageId.j(),
                Event_Table.notOnQrash.j(),
                Event_Table.deleted.j(),
                Event_Table.free.j(),
                Event_Table.externalTicketUrl.j(),
                Event_Table.genreIds.j(),
                Event_Table.artistIds.j(),
                Event_Table.ticketIds.j(),
                Event_Table.imageIds.j(),
                Event_Table.isFavorite.j(),
                Event_Table.liveStreamURL.j(),
                Event_Table.liveStreamEnd.j(),
                Event_Table.liveStreamStart.j())
                .c(Event.class).j(Venue.class)
                .c(Event_Table.venueId.j()
                        .m(Venue_Table.id.j()))
                .p(Event_Table.active.j().l(1));
        query.j(Event_Table.endTime.j()
                .m(EventDateFormatter.nowUtcTimestamp()));
        query.j(Event_Table.deleted.j()
                .l(false));
        // The city filter lives on the venue, not on the event, so an event whose venueId has no
        // matching Venue row cannot match.
        query.j(Venue_Table.cityId.j().l(cityId));
        query.p(Event_Table.startTime.j(), true);
        query.p(Event_Table.endTime.j(), true);
        query.p(Venue_Table.name.j(), true);
        query.p(Event_Table.title.j(), true);
        return query.f();
    }

    /**
     * Identical to getAll apart from the extra eventTypeId condition.
     */
    public static List<Event> getAllByEventTypeId(int eventTypeId) {
        r query = n.c(Event_Table.id.j(),
                Event_Table.title.j(),
                Event_Table.description.j(),
                Event_Table.importantInfo.j(),
                Event_Table.active.j(),
                Event_Table.startTime.j(),
                Event_Table.endTime.j(),
                Event_Table.eventTypeId.j(),
                Event_Table.venueId.j(),
                Event_Table.organizerId.j(),
                Event_Table.headerImageId.j(),
                Event_Table.notOnQrash.j(),
                Event_Table.deleted.j(),
                Event_Table.free.j(),
                Event_Table.externalTicketUrl.j(),
                Event_Table.genreIds.j(),
                Event_Table.artistIds.j(),
                Event_Table.ticketIds.j(),
                Event_Table.imageIds.j(),
                Event_Table.isFavorite.j(),
                Event_Table.liveStreamURL.j(),
                Event_Table.liveStreamEnd.j(),
                Event_Table.liveStreamStart.j())
                .c(Event.class).j(Venue.class)
                .c(Event_Table.venueId.j()
                        .m(Venue_Table.id.j()))
                .p(Event_Table.active.j().l(1));
        query.j(Event_Table.endTime.j()
                .m(EventDateFormatter.nowUtcTimestamp()));
        query.j(Event_Table.deleted.j()
                .l(false));
        query.j(Event_Table.eventTypeId.j().l(eventTypeId));
        query.p(Event_Table.startTime.j(), true);
        query.p(Event_Table.endTime.j(), true);
        query.p(Venue_Table.name.j(), true);
        query.p(Event_Table.title.j(), true);
        return query.f();
    }

    /**
     * Returns the ids of getFavorites() in the same order. With no favorites it returns an empty
     * list.
     */
    public static List<Integer> getEventIds() {
        List<Event> events = getFavorites();
        List<Integer> eventIds = new ArrayList<>();
        for (Event event : events) {
            eventIds.add(event.getId());
        }
        return eventIds;
    }

    /**
     * In-memory filter that keeps the input order. It makes no database call, so the isFavorite
     * value already on each object decides the result.
     */
    public static List<Event> getFavorites(List<Event> events) {
        List<Event> results = new ArrayList<>();
        for (Event event : events) {
            if (event.isFavorite()) {
                results.add(event);
            }
        }
        return results;
    }

    /**
     * Unlike getAll, there is no active or deleted condition here, only isFavorite and endTime. A
     * favorite stays listed after being deactivated, until its endTime condition stops matching.
     */
    public static List<Event> getFavorites() {
        r query = n.c().c(Event.class).p(Event_Table.isFavorite.l(true));
        query.j(Event_Table.endTime.m(EventDateFormatter.nowUtcTimestamp()));
        query.p(Event_Table.startTime, true);
        query.p(Event_Table.endTime, true);
        return query.f();
    }

    /**
     * Uses the same conditions as getFavorites(), so its value lines up with that list's size. The
     * ordering calls only mirror it.
     */
    public static long getNumberOfFavorites() {
        r query = n.d(Event_Table.id).c(Event.class).p(Event_Table.isFavorite.l(true));
        query.j(Event_Table.endTime.m(EventDateFormatter.nowUtcTimestamp()));
        query.p(Event_Table.startTime, true);
        query.p(Event_Table.endTime, true);
        return query.c();
    }

    /**
     * Both id and isFavorite true are conditions, so this returns true only for a stored favorite,
     * and only when c() yields exactly 1.
     */
    public static boolean hasEvent(int id) {
        r query = n.d(Event_Table.id).c(Event.class).p(Event_Table.id.l(id));
        query.j(Event_Table.isFavorite.l(true));
        return query.c() == 1;
    }

    /**
     * getExternalTicketUrl maps null to "", so a missing URL gives false here instead of throwing.
     * isNotOnQrash may load the venue.
     */
    public boolean displayExternalUrl() {
        return this.isNotOnQrash() && !this.getExternalTicketUrl().equals("");
    }

    public int getActive() {
        return this.active;
    }

    /**
     * Relies on getTickets, so the first call can load the tickets as well. Returns the cached
     * list itself, not a copy.
     */
    public List<Ticket> getActiveTickets() {
        if (this.activeTickets.isEmpty()) {
            List<Ticket> tickets = this.getTickets();
            Iterator<Ticket> iterator = tickets.iterator();
            while (iterator.hasNext()) {
                Ticket ticket = iterator.next();
                if (ticket.getActive() == 1) this.activeTickets.add(ticket);
            }
            return this.activeTickets;
        }
        return this.activeTickets;
    }

    public List getArtistIds() {
        return this.artistIds;
    }

    /**
     * Loads through Artist.getAll(artistIds) only while the list is empty. An event with no
     * artists therefore asks again on every call.
     */
    public List<Artist> getArtists() {
        if (this.artists.isEmpty()) {
            this.artists = Artist.getAll(this.artistIds);
        }
        return this.artists;
    }

    /**
     * Keeps artists whose SoundCloud user id is non-null, even if it is an empty string.
     * hasArtistWithSoundcloudId is stricter and also rejects empty strings.
     */
    public List<Artist> getAvailableArtists() {
        List<Artist> availableArtists = new ArrayList<Artist>();
        List<Artist> artists = this.getArtists();
        Iterator<Artist> iterator = artists.iterator();
        while (iterator.hasNext()) {
            Artist artist = iterator.next();
            if (artist.getSoundcloudUserId() != null) {
                availableArtists.add(artist);
            }
        }
        return availableArtists;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDoorsaleOnly() {
        return this.doorsaleOnly;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public EventType getEventType() {
        if (this.eventType == null) {
            this.eventType = EventType.get(this.eventTypeId);
        }
        return this.eventType;
    }

    public int getEventTypeId() {
        return this.eventTypeId;
    }

    /**
     * Never returns null: a null URL becomes "", so callers can call equals or isEmpty directly.
     */
    public String getExternalTicketUrl() {
        return this.externalTicketUrl == null ? "" : this.externalTicketUrl;
    }

    public int getFree() {
        return this.free;
    }

    public List getGenreIds() {
        return this.genreIds;
    }

    /**
     * Same lazy rule as getArtists: an empty result is fetched again on every call.
     */
    public List<Genre> getGenres() {
        if (this.genres.isEmpty()) {
            this.genres = Genre.getAll(this.genreIds);
        }
        return this.genres;
    }

    public Image getHeaderImage() {
        if (this.headerImage == null) {
            this.headerImage = Image.get(this.headerImageId);
        }
        return this.headerImage;
    }

    public int getHeaderImageId() {
        return this.headerImageId;
    }

    public int getId() {
        return this.id;
    }

    public List getImageIds() {
        return this.imageIds;
    }

    public List<Image> getImages() {
        if (this.images.isEmpty()) {
            this.images = Image.getAll(this.imageIds);
        }
        return this.images;
    }

    public String getImportantInfo() {
        return this.importantInfo;
    }

    public String getLiveStreamEnd() {
        return this.liveStreamEnd;
    }

    public String getLiveStreamStart() {
        return this.liveStreamStart;
    }

    public String getLiveStreamURL() {
        return this.liveStreamURL;
    }

    /**
     * Goes through the visible tickets with available > 0. The first such reservation ticket
     * returns the RESERVATION label at once; otherwise the prices are collected and the lowest is
     * formatted. Example: priced tickets of 1250 and 900 cents give a minimum of 900, which
     * becomes 9.0 and is passed to formatTwoDecimals.
     */
    public String getLowestTicket(Context context) {
        if (this.getFree() == 1) {
            return context.getString(R.string.free).toUpperCase();
        }
        List<Double> prices = new ArrayList<>();
        List<Ticket> tickets = this.getVisibleTickets();
        for (Ticket ticket : tickets) {
            // Sold-out tickets (available 0 or below) add no price, so they can neither set the
            // minimum nor trigger the reservation label.
            if (ticket.getAvailable() > 0) {
                if (ticket.getType() == EnumTicket.RESERVATION) {
                    return context.getString(R.string.reservation).toUpperCase();
                }
                prices.add(Double.valueOf(ticket.getPriceInCents()));
            }
        }

        // Returns an empty string, not a label, when no visible ticket is available. Callers must
        // handle "".
        if (prices.isEmpty()) {
            return "";
        }
        double lowestTicketPrice = Collections.min(prices);
        // A 0-cent ticket among the available ones turns the whole label into FREE, even when
        // other tickets cost money.
        if (lowestTicketPrice == 0 || this.getFree() == 1) {
            return context.getString(R.string.free).toUpperCase();
        }

        // Prices are in cents, so dividing by 100 gives the amount in whole currency units.
        double actualPrice = lowestTicketPrice / 100;
        return AppUtils.formatTwoDecimals(actualPrice);
    }

    public int getNotOnQrash() {
        return this.notOnQrash;
    }

    public Organizer getOrganizer() {
        if (this.organizer == null) {
            this.organizer = Organizer.get(this.organizerId);
        }
        return this.organizer;
    }

    public int getOrganizerId() {
        return this.organizerId;
    }

    public int getPromoExclusive() {
        return this.promoExclusive;
    }

    /**
     * The pool is getAvailableArtists(). When it is empty, nextInt(0) throws
     * IllegalArgumentException, so callers must check hasAvailableArtists() first.
     */
    public Artist getRandomArtist() {
        List<Artist> artists = this.getAvailableArtists();
        int position = new Random().nextInt(artists.size());
        return artists.get(position);
    }

    /**
     * Groups tickets by type in a fixed order: FREE, RESERVATION, TIME_BEFORE, TIME_AFTER,
     * TIME_INTERVAL, REGULAR. Within each group the visible order is kept, and visible tickets of
     * any other type are left out.
     */
    public List<Ticket> getSortedTickets() {
        // getTicketsByType reads the visibleTickets field directly, so it has to be filled here
        // first or every group would come back empty.
        getVisibleTickets();
        List<Ticket> sortedTickets = new ArrayList<>();
        sortedTickets.addAll(getTicketsByType(EnumTicket.FREE));
        sortedTickets.addAll(getTicketsByType(EnumTicket.RESERVATION));
        sortedTickets.addAll(getTicketsByType(EnumTicket.TIME_BEFORE));
        sortedTickets.addAll(getTicketsByType(EnumTicket.TIME_AFTER));
        sortedTickets.addAll(getTicketsByType(EnumTicket.TIME_INTERVAL));
        sortedTickets.addAll(getTicketsByType(EnumTicket.REGULAR));
        return sortedTickets;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public List getTicketIds() {
        return this.ticketIds;
    }

    /**
     * Looks tickets up through Ticket_Table.eventId with deleted false, using this event's id. An
     * event without such tickets asks again on each call.
     */
    public List<Ticket> getTickets() {
        if (this.tickets.isEmpty()) {
            r query = n.c().c(Ticket.class).p(Ticket_Table.eventId.l(id));
            query.j(Ticket_Table.deleted.l(false));
            this.tickets = query.f();
        }
        return this.tickets;
    }

    /**
     * Does not fill visibleTickets itself. Called before getVisibleTickets has run, it returns an
     * empty list.
     */
    public List<Ticket> getTicketsByType(EnumTicket type) {
        List<Ticket> tickets = new ArrayList<>();
        for (Ticket ticket : this.visibleTickets) {
            if (ticket.getType() == type) {
                tickets.add(ticket);
            }
        }
        return tickets;
    }

    public String getTitle() {
        return this.title;
    }

    public Venue getVenue() {
        if (this.venue == null) {
            this.venue = Venue.get(this.venueId);
        }
        return this.venue;
    }

    public int getVenueId() {
        return this.venueId;
    }

    /**
     * Filters on visible == 1, so visibility 0 or any other value hides a ticket. The cached list
     * is returned, so changes to it affect later calls.
     */
    public List<Ticket> getVisibleTickets() {
        if (this.visibleTickets.isEmpty()) {
            List<Ticket> tickets = this.getTickets();
            Iterator<Ticket> iterator = tickets.iterator();
            while (iterator.hasNext()) {
                Ticket ticket = iterator.next();
                if (ticket.getVisible() == 1) this.visibleTickets.add(ticket);
            }
            return this.visibleTickets;
        }
        return this.visibleTickets;
    }

    /**
     * Needs a non-null and non-empty SoundCloud id. It scans every artist even after a match and
     * only then returns the flag.
     */
    public boolean hasArtistWithSoundcloudId() {
        if (this.getArtists() == null) return false;
        boolean hasArtistWithSoundcloudId = false;
        Iterator<Artist> iterator = this.getArtists().iterator();
        while (iterator.hasNext()) {
            Artist artist = iterator.next();
            if (artist.getSoundcloudUserId() != null && !artist.getSoundcloudUserId().isEmpty()) {
                hasArtistWithSoundcloudId = true;
            }
        }
        return hasArtistWithSoundcloudId;
    }

    /**
     * A looser test than hasArtistWithSoundcloudId: an empty-string id counts here. This is the
     * check that matches getAvailableArtists and getRandomArtist.
     */
    public boolean hasAvailableArtists() {
        if (this.getArtists() == null) return false;
        boolean hasAvailableArtist = false;
        Iterator<Artist> iterator = this.getArtists().iterator();
        while (iterator.hasNext()) {
            Artist artist = iterator.next();
            if (artist.getSoundcloudUserId() != null) {
                hasAvailableArtist = true;
            }
        }
        return hasAvailableArtist;
    }

    /**
     * Looks at all tickets, not only the visible or active ones. Null entries are skipped, and the
     * type must equal "t-mobile" exactly, with the same case.
     */
    public boolean hasTMobileTicket() {
        List<Ticket> tickets = getTickets();
        for (Ticket ticket : tickets) {
            List<QreditType> qreditTypes = ticket.getQreditTypes();
            for (QreditType qreditType : qreditTypes) {
                if (qreditType != null && qreditType.getType().equals("t-mobile")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first visible ticket of searchType, or -1. Unlike getTicketsByType,
     * it fills visibleTickets first.
     */
    public int hasTicketType(EnumTicket searchType) {
        int position = -1;
        // After the first fill, each getVisibleTickets() call returns the same cached list, so
        // index i always refers to the list whose size bounds the loop.
        for (int i = 0; i < getVisibleTickets().size(); i++) {
            if (getVisibleTickets().get(i).getType() == searchType) {
                return i;
            }
        }
        return position;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isDoorsaleOnly() {
        return this.getDoorsaleOnly() == 1;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * Calls getVenue(), which may load the venue by venueId. Either the venue's flag or this
     * event's notOnQrash == 1 makes this true.
     */
    public boolean isNotOnQrash() {
        return this.getVenue().isNotOnQrash() || this.getNotOnQrash() == 1;
    }

    public boolean isPromoCodeExclusive() {
        return this.getPromoExclusive() == 1;
    }

    /**
     * Related objects are saved before the event row, and each id list is rebuilt from its saved
     * objects so the stored ids match them.
     */
    @Override
    public void save() {
        // The ids are cleared only when objects are present. With an empty object list the ids
        // already held (for example from JSON ids alone) are written unchanged.
        if (!this.artists.isEmpty()) this.artistIds.clear();
        for (Artist artist : this.artists) {
            artist.save();
            this.artistIds.add(Integer.valueOf(artist.getId()));
        }
        if (!this.genres.isEmpty()) this.genreIds.clear();
        for (Genre genre : this.genres) {
            genre.save();
            this.genreIds.add(Integer.valueOf(genre.getId()));
        }
        if (!this.images.isEmpty()) this.imageIds.clear();
        for (Image image : this.images) {
            image.save();
            this.imageIds.add(Integer.valueOf(image.getId()));
        }
        if (!this.tickets.isEmpty()) this.ticketIds.clear();
        for (Ticket ticket : this.tickets) {
            ticket.save();
            this.ticketIds.add(Integer.valueOf(ticket.getId()));
        }
        // Single related objects are saved only when already loaded or set. Their id fields on
        // this event are not updated from them.
        if (this.venue != null) this.venue.save();
        if (this.organizer != null) this.organizer.save();
        if (this.headerImage != null) this.headerImage.save();
        if (this.eventType != null) this.eventType.save();
        // exists() decides between inserting through BaseModel.save() and the explicit column list
        // below.
        if (!this.exists()) {
            super.save();
        } else {
            // The values listed here leave out isFavorite, so a refreshed event does not carry its
            // isFavorite field into this statement. New persisted fields must be added here as
            // well as to the list methods.
            n.e(Event.class).c(
                    Event_Table.title.l(this.title),
                    Event_Table.description.l(this.description),
                    Event_Table.importantInfo.l(this.importantInfo),
                    Event_Table.active.l(this.active),
                    Event_Table.startTime.l(this.startTime),
                    Event_Table.endTime.l(this.endTime),
                    Event_Table.eventTypeId.l(this.eventTypeId),
                    Event_Table.venueId.l(this.venueId),
                    Event_Table.organizerId.l(this.organizerId),
                    Event_Table.headerImageId.l(this.headerImageId),
                    Event_Table.notOnQrash.l(this.notOnQrash),
                    Event_Table.deleted.l(this.deleted),
                    Event_Table.free.l(this.free),
                    Event_Table.doorsaleOnly.l(this.doorsaleOnly),
                    Event_Table.promoExclusive.l(this.promoExclusive),
                    Event_Table.externalTicketUrl.l(this.externalTicketUrl),
                    Event_Table.genreIds.l(this.genreIds),
                    Event_Table.artistIds.l(this.artistIds),
                    Event_Table.ticketIds.l(this.ticketIds),
                    Event_Table.imageIds.l(this.imageIds),
                    Event_Table.liveStreamURL.l(this.liveStreamURL),
                    Event_Table.liveStreamEnd.l(this.liveStreamEnd),
                    Event_Table.liveStreamStart.l(this.liveStreamStart)
                )
            .h(Event_Table.id.l(this.id)).q();
        }
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setArtistIds(List artistIds) {
        this.artistIds = artistIds;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoorsaleOnly(int doorsaleOnly) {
        this.doorsaleOnly = doorsaleOnly;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setExternalTicketUrl(String externalTicketUrl) {
        this.externalTicketUrl = externalTicketUrl;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setGenreIds(List genreIds) {
        this.genreIds = genreIds;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setHeaderImage(Image headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderImageId(int headerImageId) {
        this.headerImageId = headerImageId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageIds(List imageIds) {
        this.imageIds = imageIds;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setImportantInfo(String importantInfo) {
        this.importantInfo = importantInfo;
    }

    public void setLiveStreamEnd(String liveStreamEnd) {
        this.liveStreamEnd = liveStreamEnd;
    }

    public void setLiveStreamStart(String liveStreamStart) {
        this.liveStreamStart = liveStreamStart;
    }

    public void setLiveStreamURL(String liveStreamURL) {
        this.liveStreamURL = liveStreamURL;
    }

    public void setNotOnQrash(int notOnQrash) {
        this.notOnQrash = notOnQrash;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setOrganizerId(int organizerId) {
        this.organizerId = organizerId;
    }

    public void setPromoExclusive(int promoExclusive) {
        this.promoExclusive = promoExclusive;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTicketIds(List ticketIds) {
        this.ticketIds = ticketIds;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    @Override
    public String toString() {
        // Example: id 12 with title "Opening" gives "12 - Opening"; a null title prints as "null".
        return id + " - " + title;
    }
}

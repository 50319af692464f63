/*
 * Holds one JSON payload that Gson maps onto Java fields: each @SerializedName gives the JSON key,
 * and each collection in the payload becomes a list of model objects, alongside two lookup maps
 * and a timestamp. Every field except urvos and timestamp starts as an empty list or map. Gson
 * creates the object through its implicit no-argument constructor, so a key absent from the JSON
 * leaves that empty default in place rather than null. The getters and setters pass field
 * references straight through, so the object acts as shared, mutable state for whoever reads it.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventResponse {
    @SerializedName("artist_types")
    @Expose
    private List<ArtistType> artistTypes = new ArrayList<>();
    @SerializedName("artists")
    @Expose
    private List<Artist> artists = new ArrayList<>();
    @SerializedName("cities")
    @Expose
    private List<City> cities = new ArrayList<>();
    @SerializedName("countries")
    @Expose
    private List<Country> countries = new ArrayList<>();
    /**
     * JSON object keys are strings, so Gson parses each key of this object into an Integer; a key
     * that is not a number makes deserialization fail.
     */
    @SerializedName("contest_rule_entries")
    @Expose
    private Map<Integer, Integer> contestRuleEntries = new HashMap<>();
    @SerializedName("contest_rules")
    @Expose
    private List<ContestRule> contestRules = new ArrayList<>();
    @SerializedName("contests")
    @Expose
    private List<Contest> contests = new ArrayList<>();
    @SerializedName("event_code_secrets")
    @Expose
    private Map<String, String> eventCodeSecrets = new HashMap<>();
    @SerializedName("event_types")
    @Expose
    private List<EventType> eventTypes = new ArrayList<>();
    @SerializedName("events")
    @Expose
    private List<Event> events = new ArrayList<>();
    @SerializedName("tickets")
    @Expose
    private List<Ticket> tickets = new ArrayList<>();
    @SerializedName("images")
    @Expose
    private List<Image> images = new ArrayList<>();
    @SerializedName("genres")
    @Expose
    private List<Genre> genres = new ArrayList<>();
    @SerializedName("organizers")
    @Expose
    private List<Organizer> organizers = new ArrayList<>();
    @SerializedName("payment_methods")
    @Expose
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    @SerializedName("permissions")
    @Expose
    private List<Permission> permissions = new ArrayList<>();
    @SerializedName("roles")
    @Expose
    private List<Role> roles = new ArrayList<>();
    @SerializedName("qredit_transaction_types")
    @Expose
    private List<QreditTransactionType> qreditTransactionTypes = new ArrayList<>();
    @SerializedName("qredit_types")
    @Expose
    private List<QreditType> qreditTypes = new ArrayList<>();
    @SerializedName("venue_types")
    @Expose
    private List<VenueType> venueTypes = new ArrayList<>();
    @SerializedName("venues")
    @Expose
    private List<Venue> venues = new ArrayList<>();
    @SerializedName("ticket_scans")
    @Expose
    private List<TicketScan> ticketScans = new ArrayList<>();
    /**
     * Unlike the other collections, urvos has no initializer, so it is null whenever the payload
     * lacks this key, and callers of getUrvos must check for null.
     */
    @SerializedName("urvos")
    @Expose
    private List<Urvo> urvos;
    /**
     * Being a primitive long, it stays at 0 when the key is absent.
     */
    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    /**
     * Getters return the stored list itself, so adding to or removing from the result changes this
     * response.
     */
    public List<ArtistType> getArtistTypes() {
        return artistTypes;
    }

    /**
     * Setters store the given reference as is; passing null replaces the empty default, after
     * which the matching getter returns null.
     */
    public void setArtistTypes(List<ArtistType> artistTypes) {
        this.artistTypes = artistTypes;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    /**
     * Lookups must use Integer keys; a key held as text, such as "5", must be parsed first, or
     * get() finds nothing.
     */
    public Map<Integer, Integer> getContestRuleEntries() {
        return contestRuleEntries;
    }

    public void setContestRuleEntries(Map<Integer, Integer> contestRuleEntries) {
        this.contestRuleEntries = contestRuleEntries;
    }

    public List<ContestRule> getContestRules() {
        return contestRules;
    }

    public void setContestRules(List<ContestRule> contestRules) {
        this.contestRules = contestRules;
    }

    public List<Contest> getContests() {
        return contests;
    }

    public void setContests(List<Contest> contests) {
        this.contests = contests;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public Map<String, String> getEventCodeSecrets() {
        return eventCodeSecrets;
    }

    public void setEventCodeSecrets(Map<String, String> eventCodeSecrets) {
        this.eventCodeSecrets = eventCodeSecrets;
    }

    public List<EventType> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<EventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Organizer> getOrganizers() {
        return organizers;
    }

    public void setOrganizers(List<Organizer> organizers) {
        this.organizers = organizers;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public List<QreditTransactionType> getQreditTransactionTypes() {
        return qreditTransactionTypes;
    }

    public void setQreditTransactionTypes(List<QreditTransactionType> qreditTransactionTypes) {
        this.qreditTransactionTypes = qreditTransactionTypes;
    }

    public List<QreditType> getQreditTypes() {
        return qreditTypes;
    }

    public void setQreditTypes(List<QreditType> qreditTypes) {
        this.qreditTypes = qreditTypes;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public List<TicketScan> getTicketScans() {
        return ticketScans;
    }

    public void setTicketScans(List<TicketScan> ticketScans) {
        this.ticketScans = ticketScans;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * Returns 0 when the payload had no timestamp key, which callers cannot tell apart from a real
     * zero.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * May return null; see the field.
     */
    public List<Urvo> getUrvos() {
        return urvos;
    }

    public void setUrvos(List<Urvo> urvos) {
        this.urvos = urvos;
    }

    public List<VenueType> getVenueTypes() {
        return venueTypes;
    }

    public void setVenueTypes(List<VenueType> venueTypes) {
        this.venueTypes = venueTypes;
    }

    /**
     * This getter passes the reference through like the others; the list is empty rather than null
     * unless a setter call or an explicit JSON null replaced it.
     */
    public List<Venue> getVenues() {
        return venues;
    }

    public void setVenues(List<Venue> venues) {
        this.venues = venues;
    }
}

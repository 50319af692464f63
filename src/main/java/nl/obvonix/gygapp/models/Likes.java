/*
 * Likes is a Gson data holder for the ids of liked artists, genres, venues and events, plus a
 * timestamp.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Likes {

    /**
     * These lists have no initialiser, so each stays null until JSON or a setter supplies it, and
     * the getters then return null.
     */
    @Expose
    @SerializedName("artist_ids")
    private List<Integer> artistIds;

    @Expose
    @SerializedName("genre_ids")
    private List<Integer> genreIds;

    @Expose
    @SerializedName("venue_ids")
    private List<Integer> venueIds;

    @Expose
    @SerializedName("event_ids")
    private List<Integer> eventIds;

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    public List<Integer> getArtistIds() {
        return artistIds;
    }

    public List<Integer> getEventIds() {
        return eventIds;
    }

    public List<Integer> getGenreIds() {
        return genreIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Integer> getVenueIds() {
        return venueIds;
    }

    public void setArtistIds(List<Integer> artistIds) {
        // Stores the given list itself, so later changes by the caller show through getArtistIds;
        // the other setters behave the same way.
        this.artistIds = artistIds;
    }

    public void setEventIds(List<Integer> eventIds) {
        this.eventIds = eventIds;
    }

    public void setGenreIds(List<Integer> genreIds) {
        this.genreIds = genreIds;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVenueIds(List<Integer> venueIds) {
        this.venueIds = venueIds;
    }
}

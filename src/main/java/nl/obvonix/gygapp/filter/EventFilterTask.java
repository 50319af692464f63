/*
 * Filters events on a background thread by event type, city and favourites, then reports to a
 * listener on the main thread. The active filters run in sequence, each taking the previous
 * output, so an event must pass all of them. setListener must be called before the task finishes,
 * because onPostExecute uses the listener without a null check. An empty input list is reported as
 * a failure, not as an empty success.
 */
package nl.obvonix.gygapp.filter;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.City;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.EventType;
import nl.obvonix.gygapp.models.Venue;

public class EventFilterTask extends AsyncTask<Void, Void, List<Event>> {

    private EventFilterListener listener;

    private List<Event> events;
    private City city;
    private EventType eventType;
    private boolean favoritesOnly;

    public EventFilterTask(List<Event> events, City city, EventType eventType, boolean favoritesOnly) {
        this.events = events;
        this.city = city;
        this.eventType = eventType;
        this.favoritesOnly = favoritesOnly;
    }

    private List<Event> filterByCity(List<Event> events) {
        List<Event> filteredEvents = new ArrayList<>();
        for (Event event : events) {
            Venue venue = event.getVenue();
            // city is non-null here because applyFilters checks it first, but every event must
            // have a venue.
            if (city.getId() == venue.getCityId()) filteredEvents.add(event);
        }
        return filteredEvents;
    }

    private List<Event> filterByEventType(List<Event> events) {
        List<Event> filteredEvents = new ArrayList<>();
        for (Event event : events) {
            if (eventType.getId() == event.getEventTypeId()) filteredEvents.add(event);
        }
        return filteredEvents;
    }

    private List<Event> filterByFavorites(List<Event> events) {
        List<Event> filteredEvents = new ArrayList<>();
        for (Event event : events) {
            Venue venue = event.getVenue();

            // An event with a favourite venue is kept without looking at its artists. Otherwise
            // one favourite artist is enough, and the break stops the event from being added
            // twice.
            if (venue.isFavorite()) {
                filteredEvents.add(event);
                continue;
            }

            for ( Artist artist : event.getArtists() ) {
                if (artist.isFavorite()) {
                    filteredEvents.add(event);
                    break;
                }
            }
        }
        return filteredEvents;
    }

    private List<Event> applyFilters(List<Event> events) {
        // A null selection or an id of -1 disables that filter. Example: type id 3, city id -1 and
        // favoritesOnly true keep type-3 events whose venue or any artist is a favourite.
        if (eventType != null && eventType.getId() != -1)   events = filterByEventType(events);
        if (city != null && city.getId() != -1)             events = filterByCity(events);
        if (favoritesOnly)                                  events = filterByFavorites(events);

        return events;
    }

    public void setListener(EventFilterListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Event> doInBackground(Void ...voids) {
        // null tells onPostExecute to report failure. A non-empty input that matches nothing
        // yields an empty list, which still counts as success.
        if ( events.isEmpty() ) return null;

        List<Event> allEvents = new ArrayList<>();
        // With no active filter, applyFilters returns the input list itself, so copying here
        // ensures the listener gets a new list rather than the one passed in.
        for (Event event : applyFilters(events) ) {
            allEvents.add( event );
        }

        return allEvents;
    }

    @Override
    protected void onPostExecute(List<Event> allEvents) {
        super.onPostExecute(allEvents);
        if (allEvents == null) {
            listener.onFilterFailed();
        } else {
            listener.onFilterSucceeded(allEvents);
        }
    }

    public interface EventFilterListener {
        void onFilterFailed();
        void onFilterSucceeded(List<Event> filteredEvents);
    }

}

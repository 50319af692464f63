/*
 * Checks EventFilterTask's filtering by city, event type and a liked-only flag on events saved to
 * the local store and read back with Event.getAll. The test saves two venues and four events, then
 * runs every case through the filter helper, which attaches a listener, executes the task, waits
 * with TestHost.settle and returns the ids reported, or null for a failure. Events carry no city
 * of their own, so the expected lists show the city filter matching through each event's venue.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import nl.obvonix.gygapp.filter.EventFilterTask;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.City;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.EventType;
import nl.obvonix.gygapp.models.Venue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Home filter rules, on the events the app lists (Event.getAll). */
@RunWith(RobolectricTestRunner.class)
public class EventFilterTaskTest {
    @Test
    public void filtersByCityTypeAndLikesAndLeavesPastEventsOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Venue 1 is in city 1 and not liked; venue 2 is in city 2 and liked, so event 2 counts as
        // liked through its venue alone.
        saveVenue(1, 1, false);
        saveVenue(2, 2, true); // liked
        Artist liked = new Artist();
        liked.setId(7);
        liked.setFavorite(true);
        // Event 1 is liked only through artist 7 and event 2 only through venue 2; event 3 is
        // liked through neither, so liked-only expects ids 1 and 2.
        saveEvent(1, 1, 1, "2099-05-01 20:00:00", liked);
        saveEvent(2, 2, 2, "2099-05-02 20:00:00", null);
        saveEvent(3, 1, 1, "2099-05-03 20:00:00", null);
        // Event 4 has already started and matches every filter below, yet it is in no expected
        // list, so the task drops past events whatever the filters are.
        saveEvent(4, 1, 1, "2020-05-03 20:00:00", liked); // over

        List<Event> events = Event.getAll();
        assertEquals(Arrays.asList(1, 2, 3), filter(events, null, null, false));
        // A City and EventType made from the context with id 3 narrow nothing here, giving the
        // same ids as passing null.
        assertEquals(Arrays.asList(1, 2, 3), filter(events, new City(context, 3), new EventType(context, 3), false));
        assertEquals(Arrays.asList(1, 3), filter(events, city(1), null, false));
        assertEquals(Arrays.asList(2), filter(events, null, type(2), false));
        // City 1 holds only type 1 events, so adding type 2 leaves nothing; that empty list still
        // arrives through onFilterSucceeded, unlike the empty input below.
        assertEquals(Arrays.asList(), filter(events, city(1), type(2), false));
        // Liked only: a liked venue or a liked artist.
        assertEquals(Arrays.asList(1, 2), filter(events, null, null, true));
        assertEquals(Arrays.asList(1), filter(events, city(1), type(1), true));
        // Nothing to filter at all is a failure, not an empty result.
        assertEquals(null, filter(new ArrayList<>(), null, null, false));
    }

    /** The ids the task hands to its listener, or null when it reports a failure. */
    private static List<Integer> filter(List<Event> events, City city, EventType type, boolean likedOnly)
            throws InterruptedException {
        // Collects each listener call, with null standing for onFilterFailed, so the size check
        // below can see how many callbacks arrived.
        List<List<Integer>> result = new ArrayList<>();
        EventFilterTask task = new EventFilterTask(events, city, type, likedOnly);
        task.setListener(new EventFilterTask.EventFilterListener() {
            @Override
            public void onFilterFailed() {
                result.add(null);
            }

            @Override
            public void onFilterSucceeded(List<Event> filtered) {
                result.add(filtered.stream().map(Event::getId).collect(Collectors.toList()));
            }
        });
        task.execute();
        TestHost.settle(200);
        // A size other than 1 means either no callback came within the wait or the task reported
        // twice.
        assertEquals(1, result.size());
        return result.get(0);
    }

    private static City city(int id) {
        City city = new City();
        city.setId(id);
        return city;
    }

    private static EventType type(int id) {
        EventType type = new EventType();
        type.setId(id);
        return type;
    }

    private static void saveVenue(int id, int cityId, boolean liked) {
        Venue venue = new Venue();
        venue.setId(id);
        venue.setCityId(cityId);
        venue.setFavorite(liked);
        venue.save();
    }

    private static void saveEvent(int id, int venueId, int typeId, String start, Artist artist) {
        Event event = new Event();
        event.setId(id);
        event.setActive(1);
        event.setVenueId(venueId);
        event.setEventTypeId(typeId);
        event.setStartTime(start);
        // Swapping 20:00 for 23:00 makes every event end three hours after it starts, on the same
        // day.
        event.setEndTime(start.replace("20:00", "23:00"));
        // Without an artist the event gets an empty artist list, so only its venue can make it
        // liked.
        event.setArtists(artist == null ? Collections.emptyList() : Arrays.asList(artist));
        event.save();
    }
}

/*
 * Describes one category of event, stored as a DBFlow row with an id, a type and two display
 * names, plus an amount counter that is not stored and lives only on the instance. The static
 * getAll(Context, List, City) starts from getAll(), counts the given events into each type's
 * amount, and drops types that have no events. It then puts a synthetic "all events" entry first,
 * whose amount is the total.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;

public class EventType extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("display_name_plural")
    @Expose
    private String displayNamePlural;
    private int amount;

    /**
     * EventType item for fetching all events.
     * @param context Context for fetching hardcoded text.
     * @param amount Total amount of events.
     */
    public EventType(Context context, int amount) {
        // Id -1 and type all_events set this entry apart from stored rows; getAll(Context, List,
        // City) places it at index 0.
        this.setId(-1);
        this.setType("all_events");
        this.setDisplayName(context.getString(R.string.all_events));
        this.setDisplayNamePlural(context.getString(R.string.all_events));
        this.setAmount(amount);
    }

    public EventType() {
    }

    public static EventType get(int id) {
        return n.c()
                .c(EventType.class)
                .p(EventType_Table.id.l(id))
                .h();
    }

    public static List<EventType> getAll() {
        return n.c()
                .c(EventType.class)
                .n(EventType_Table.type.k(), true)
                .f();
    }

    /**
     * Get all eventtypes if they have events (filter per city).
     * @param context Context for fetching hardcoded text.
     * @param events List of all events to filter for.
     * @param city Filter for the chosen city.
     * @return The list of eventtypes.
     */
    public static List<EventType> getAll(Context context, List<Event> events, City city) {
        List<EventType> all = getAll();
        // The nested loops over types and events cost types times events; an event whose type id
        // matches no stored type is counted nowhere, not even in the total.
        for (EventType eventType : all) {
            for (Event event : events) {
                if (eventType.getId() == event.getEventTypeId()) {
                    // A null city or a negative city id means no filter, so every event of the
                    // type counts; otherwise getVenue() is dereferenced and must not be null.
                    if (city != null && city.getId() >= 0) {
                        if (city.getId() == event.getVenue().getCityId()) {
                            eventType.increaseAmount();
                        }
                    } else {
                        eventType.increaseAmount();
                    }
                }
            }
        }
        List<EventType> eventTypesWithEvents = new ArrayList<>();
        for (EventType eventType : all) {
            if (eventType.getAmount() > 0) {
                eventTypesWithEvents.add(eventType);
            }
        }
        // Example: types 1 and 2, with two events of type 1 in city 5 and one of type 2 in city 7,
        // and city 5 chosen, give amounts 2 and 0, so the result is [all events (2), type 1]. The
        // synthetic entry is added even when the total is 0, so the list is never empty.
        eventTypesWithEvents.add(0, new EventType(context, getTotalAmountOfEvents(all)));
        return eventTypesWithEvents;
    }

    /**
     * Types with amount 0 add nothing here, so summing over all types gives the same total as
     * summing only the kept ones.
     */
    private static int getTotalAmountOfEvents(List<EventType> all) {
        int amount = 0;
        for (EventType eventType : all) {
            amount += eventType.getAmount();
        }
        return amount;
    }

    public void increaseAmount() {
        this.setAmount(this.getAmount() + 1);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayNamePlural() {
        return displayNamePlural;
    }

    public void setDisplayNamePlural(String displayNamePlural) {
        this.displayNamePlural = displayNamePlural;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "ID: " + this.getId() + "; type: " + this.getType() + "; displayName: "
                + this.getDisplayName() + "; displayNamePlural: " + this.getDisplayNamePlural()
                + "; amount: " + this.getAmount();
    }
}

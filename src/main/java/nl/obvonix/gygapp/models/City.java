package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import nl.obvonix.gygapp.R;

/**
 * Model for a city row. amount is not one of the stored columns; it is an in-memory counter filled
 * by getAll(Context, List, EventType), and loading never sets it.
 */
public class City extends BaseModel
{
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("country_id")
    @Expose
    private int countryId;
    private Country country;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("active")
    @Expose
    private int active;

    private int amount; // used to store related amount

    public City()
    {
    }

    /**
     * Builds the all-destinations entry. The id -1 sets it apart from the loaded cities, and its
     * amount is the total passed in.
     */
    public City(Context context, int amount)
    {
        // empty city for all cities
        this.setId(-1);
        this.setName(context.getString(R.string.nav_item_all_destinations));
        this.setAmount(amount);
    }

    /**
     * Return a city by id.
     *
     * @param id ID
     * @return Related city.
     */
    public static City get(int id)
    {
        return (City) n.c()
                .c(City.class)
                .p(City_Table.id.l(id))
                .h();
    }


    /**
     * Return all active cities that are not deleted, sorted by name.
     *
     * @return List of cities
     */
    public static List<City> getAll()
    {
        r query = n.c()
                .c(City.class)
                .p(City_Table.active.l(1));
        query.j(City_Table.deleted.l(false));
        query.p(City_Table.name, true);
        return query.f();
    }

    /**
     * Return all cities with event amount based on events that meet the filter criteria.
     *
     * @param events    List of events that might belong to cities
     * @param eventType Event type, null if not applicable
     * @return List of all cities with correctly filtered event amounts
     */
    public static List<City> getAll(Context context, List<Event> events, EventType eventType)
    {
        List<City> cities = getAll();
        // loop through cities and events
        for (City c : cities)
        {
            // A null eventType, or one with a negative id, counts every event in the city;
            // otherwise only events with the same type id count. Events whose venue city is not in
            // the list are counted nowhere, not even in the total.
            for (Event e : events)
            {
                // see if event should be included based on city and event type
                if (e.getVenue().getCityId() == c.getId() && (eventType == null ||
                        eventType.getId() < 0 /* all */ || eventType.getId() == e.getEventTypeId()))
                {
                    c.increaseAmount();
                }
            }
        }
        // add all cities 'city' with properly filtered amount
        cities.add(0, new City(context, getTotalAmountOfEvents(cities)));
        // Index 0 holds the all-destinations entry. Its amount was summed before it was inserted,
        // so it does not count itself; cities with 3 and 2 events give a first entry of 5.
        return cities;
    }

    /**
     * Return the total amount of events for a set of cities.
     *
     * @param cities List of cities
     * @return Total amount of events
     */
    public static int getTotalAmountOfEvents(List<City> cities)
    {
        // An empty list gives 0. A list that already holds the all-destinations entry would count
        // every event twice.
        int sum = 0;
        for (City c : cities)
        {
            sum += c.getAmount();
        }
        return sum;
    }

    public int getActive()
    {
        return active;
    }

    /**
     * Return the amount of related entities.
     *
     * @return Amount of related entities.
     */
    public int getAmount()
    {
        return amount;
    }

    /**
     * Return the country.
     *
     * @return Country.
     */
    public Country getCountry()
    {
        // Loaded lazily from countryId on first call. If the lookup gives null, the next call
        // looks it up again.
        if (country == null)
        {
            country = Country.get(countryId);
        }
        return country;
    }

    /**
     * @return the countryId
     */
    public int getCountryId()
    {
        return countryId;
    }

    /**
     * @return The id
     */
    public int getId()
    {
        return id;
    }

    /**
     * @return The name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the timezone
     */
    public String getTimezone()
    {
        return timezone;
    }

    /**
     * Increase related amount.
     */
    public void increaseAmount()
    {
        setAmount(getAmount() + 1);
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    @Override
    public void save()
    {
        // The country is written only on the insert path, and before the city. An existing city is
        // updated on its own and its country is not saved.
        if (!this.exists())
        {
            if (country != null)
            {
                country.save();
            }
            super.save();
        }
        else
        {
            super.update();
        }
    }

    public void setActive(int active)
    {
        this.active = active;
    }

    /**
     * Set amount.
     *
     * @param amount Amount.
     */
    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    /**
     * Replaces the cached country without touching countryId, and countryId is the value the
     * adapter stores.
     */
    public void setCountry(Country country)
    {
        this.country = country;
    }

    /**
     * @param countryId the countryId
     */
    public void setCountryId(int countryId)
    {
        this.countryId = countryId;
    }

    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    /**
     * @param id The id
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * @param name The name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param timezone the timezone
     */
    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    @Override
    public String toString()
    {
        return "ID: " + this.getId() + "; name: " + this.getName() + "; amount: " + this.getAmount();
    }
}

/*
 * A venue, filled from JSON through Gson annotations and stored through DBFlow's BaseModel. Its
 * city, venue type, logo and images are kept both as objects and as ids, and the getters fetch a
 * missing object by its id and cache it. save either inserts the venue after saving its related
 * objects or, when the row exists, updates its columns in place. The static methods query stored
 * venues by id, as a full list, as favorites, and as a list filtered on active cities and current
 * events.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.utils.EventDateFormatter;

public class Venue extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * A raw list. containsId compares its entries by numeric value, so it can hold Numbers of
     * different types.
     */
    @SerializedName("image_ids")
    @Expose
    public List imageIds = new ArrayList<>();

    @Expose
    @SerializedName("images")
    public List<Image> images = new ArrayList<>();

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("latitude")
    private float latitude;

    @Expose
    @SerializedName("longitude")
    private float longitude;

    @Expose
    @SerializedName("type")
    private VenueType venueType;

    @Expose
    @SerializedName("venue_type_id")
    private int venueTypeId;

    @Expose
    @SerializedName("city")
    private City city;

    @SerializedName("city_id")
    @Expose
    private int cityId;

    @Expose
    @SerializedName("logo_image")
    private Image logoImage;

    @SerializedName("logo_image_id")
    @Expose
    private int logoImageId;

    @Expose
    @SerializedName("not_on_qrash")
    private int notOnQrash;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    /**
     * Unlike the other fields, this has no Gson annotations. getFavorites and hasVenue read it
     * back through Venue_Table.isFavorite.
     */
    private boolean isFavorite;

    public String getAddress() {
        return address;
    }

    public City getCity() {
        // Loaded by cityId once and then cached. A later setCityId does not replace a city that is
        // already cached.
        if (city == null) {
            city = City.get(cityId);
        }
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public int getId() {
        return id;
    }

    public List getImageIds() {
        return imageIds;
    }

    public List<Image> getImages() {
        // An empty list also triggers a lookup, unlike the null-only checks in the other getters.
        // A venue whose lookup also comes back empty repeats the query on every call.
        if (images == null || images.isEmpty()) {
            images = Image.getAll(imageIds);
        }

        return images;
    }

    public float getLatitude() {
        return latitude;
    }

    public Image getLogoImage() {
        if (logoImage == null) {
            logoImage = Image.get(logoImageId);
        }
        return logoImage;
    }

    public int getLogoImageId() {
        return logoImageId;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getNotOnQrash() {
        return notOnQrash;
    }

    public VenueType getVenueType() {
        if (venueType == null) {
            venueType = VenueType.get(venueTypeId);
        }

        return venueType;
    }

    public int getVenueTypeId() {
        return venueTypeId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isNotOnQrash() {
        // True only when notOnQrash is exactly 1. A value of 0, or any other value, gives false.
        return notOnQrash == 1 ? true : false;
    }

    @Override
    public void save() {
        // Check if already exists
        if (!exists()) {
            try {
                // Each saved image id not yet in imageIds is appended after the save, so the id is
                // the one the image has after saving.
                for (Image image : images) {
                    // The image is saved first so that getId returns the id it has after saving.
                    image.save();
                    // For example, with imageIds [3] and images whose ids are 3 and 7, imageIds
                    // becomes [3, 7].
                    if (!containsId(imageIds, image.getId())) {
                        imageIds.add(image.getId());
                    }
                }

                if (venueType != null) {
                    venueType.save();
                }

                if (city != null) {
                    city.save();
                }

                if (logoImage != null) {
                    logoImage.save();
                }

                // Runs only if the cascade above finished. A NullPointerException there is printed
                // and thrown on, so this row is not saved and the caller gets the error.
                super.save();
            } catch (NullPointerException e) {
                e.printStackTrace();
                throw e;
            }
        } else {
            // An existing row is updated in place by id, and only the ten listed columns are
            // written. The images, venue type, city and logo are not saved on this path, and
            // isFavorite is not among the written columns.
            n.e(Venue.class)
                    .c(
                            Venue_Table.name.l(name),
                            Venue_Table.address.l(address),
                            Venue_Table.latitude.l(latitude),
                            Venue_Table.longitude.l(longitude),
                            Venue_Table.venueTypeId.l(venueTypeId),
                            Venue_Table.cityId.l(cityId),
                            Venue_Table.logoImageId.l(logoImageId),
                            Venue_Table.notOnQrash.l(notOnQrash),
                            Venue_Table.deleted.l(deleted),
                            Venue_Table.imageIds.l(imageIds)
                    ).h(
                        Venue_Table.id.l(id)
            ).q();
        }

    }

    /**
     * Compares values as longs, so Integer 12 and Double 12.0 match. Entries that are not Numbers
     * never match, and an empty list gives false.
     */
    private static boolean containsId(List ids, Object id) {
        for (Object o : ids) {
            if (o instanceof Number && id instanceof Number
                    && ((Number) o).longValue() == ((Number) id).longValue()) {
                return true;
            }
        }
        return false;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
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

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLogoImage(Image logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoImageId(int logoImageId) {
        this.logoImageId = logoImageId;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotOnQrash(int notOnQrash) {
        this.notOnQrash = notOnQrash;
    }

    public void setVenueType(VenueType venueType) {
        this.venueType = venueType;
    }

    public void setVenueTypeId(int venueTypeId) {
        this.venueTypeId = venueTypeId;
    }

    @Override
    public String toString() {
        return name;
    }

    public static Venue get(int id) {
        // Returns the single venue whose id matches.
        return n.c().c(Venue.class)
                .p(
                        Venue_Table.id.l(id))
                .h();
    }

    public static List<Venue> getAll() {
        return n.c().c(Venue.class).o().f();
    }

    public static List<Venue> getFavorites() {
        return n.c().c(Venue.class).p(
                Venue_Table.isFavorite.l(true)).f();
    }

    public static List<Venue> getPoweredBy() {
        // Starts from venues that are not deleted and have notOnQrash equal to 0. Two subquery
        // conditions follow. The event condition uses the UTC timestamp taken when this method is
        // called.
        r query = n.c().c(Venue.class)
                .p(Venue_Table.deleted.l(false));
        query.j(Venue_Table.notOnQrash.l(0));

        // Restricted to venues in active, non-deleted cities
        query.j(Venue_Table.cityId.c(
                new o(City_Table.id).c(City.class).p(City_Table.active.l(1))
                        .j(City_Table.deleted.l(false)))
        );

        // Restricted to venues of active, non-deleted events, filtered on their end time
        query.j(Venue_Table.id.f(
                new o(Event_Table.venueId).c(Event.class).p(Event_Table.active.l(1))
                        .j(Event_Table.deleted.l(false))
                        .j(Event_Table.endTime.m(EventDateFormatter.nowUtcTimestamp()))
        ));

        return query.f();
    }

    public static List<Integer> getVenueIds() {
        List<Integer> venue_ids = new ArrayList<>();
        // Ids keep the order that getFavorites returns, and the list is empty when there are no
        // favorites.
        List<Venue> venues = Venue.getFavorites();

        for (Venue venue : venues) {
            venue_ids.add(venue.getId());
        }

        return venue_ids;
    }

    public static boolean hasVenue(int venueId) {
        // Counts the rows that match both the given id and isFavorite true. The result is true
        // only for a count of exactly 1, so a non-favorite or unknown id gives false.
        r venue = n.d(Venue_Table.id)
                .c(Venue.class)
                .p(Venue_Table.id.l(venueId));

        venue.j(Venue_Table.isFavorite.l(true));

        return venue.c() == 1;
    }
}

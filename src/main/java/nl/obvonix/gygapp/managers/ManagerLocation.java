/*
 * Fills a venue section with the address, a static map image, the distance and an estimated
 * duration from the user's position, plus a nested ManagerUber panel. setVenue inflates and binds
 * include_location once, stores the venue and user location and builds a new ManagerUber for the
 * bound container. It then loads the map and calls updateDistance, which relies on those fields
 * being set. Tapping the map hands the venue to the hosting Context, which must implement
 * VenueTicketListener.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.VenueTicketListener;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.AppUtils;

public class ManagerLocation {

    @BindView(R.id.text_address)
    TextView mTextAddress;

    @BindView(R.id.text_distance)
    TextView mTextDistance;

    @BindView(R.id.text_duration)
    TextView mTextDuration;

    @BindView(R.id.container_distance)
    LinearLayout mContainerDistance;

    @BindView(R.id.container_duration)
    LinearLayout mContainerDuration;

    @BindView(R.id.image_map)
    ImageView mImageMap;

    @BindView(R.id.container_uber)
    FrameLayout mContainerUber;

    /**
     * Replaced on every non-null setVenue call; null before the first one.
     */
    private ManagerUber uber;

    private LinearLayout container;
    private Location location;
    private Venue venue;
    private Context context;

    public ManagerLocation(LinearLayout container) {
        this.container = container;
        // The container is not hidden here, so it keeps its layout visibility until setVenue runs.
        context = this.container.getContext();
    }

    private void updateDistance() {
        // Without a user location the distance row turns INVISIBLE, keeping its space, rather than
        // GONE.
        if (container.getChildCount() == 0 || location == null) {
            mContainerDistance.setVisibility(View.INVISIBLE);
            return;
        }

        mContainerDistance.setVisibility(View.VISIBLE);

        // The venue address is only the provider label of this Location; distanceTo uses the
        // coordinates.
        Location venueLocation = new Location(venue.getAddress());
        venueLocation.setLatitude(venue.getLatitude());
        venueLocation.setLongitude(venue.getLongitude());

        // Distance in kilometres
        float distance = location.distanceTo(venueLocation) / 1000;

        // distanceTo gives metres, so 2,345 m becomes 2.345 and is shown to two decimals.
        mTextDistance.setText(context.getString(R.string.distance_km, AppUtils.formatTwoDecimals(distance)));

        // Three minutes per kilometre, rounded: 4.2 km gives 12.6, so 13 minutes and the row is
        // shown; 12 km gives 36 and the row is hidden.
        int walkingMinutes = Math.round(distance * 3);

        if (walkingMinutes <= 30) {
            // The Uber divider follows the duration row's visibility.
            uber.setDividerVisible(true);
            mContainerDuration.setVisibility(View.VISIBLE);
            mTextDuration.setText(context.getResources().getQuantityString(R.plurals.minutes, walkingMinutes, walkingMinutes));
        } else {
            uber.setDividerVisible(false);
            mContainerDuration.setVisibility(View.GONE);
        }

        // Reached only when a location exists, since the early return above skips it.
        uber.setUserLocation(location);
    }

    /**
     * Null until setVenue has created the Uber manager.
     */
    public View getVisibleUberText() {
        return uber != null ? uber.getVisibleUberText() : null;
    }

    public void setVenue(Venue venue, Location userLocation) {
        // A null venue hides the section and keeps the earlier venue, location and Uber manager.
        if (venue == null) {
            container.setVisibility(View.GONE);
            return;
        }

        if (container.getChildCount() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_location, container, false);
            ButterKnife.bind(this, view);
            container.addView(view);
        }

        this.venue = venue;
        location = userLocation;

        uber = new ManagerUber(mContainerUber, this.venue);

        // map_url takes latitude and longitude twice, in that order.
        String url = context.getString(R.string.map_url, this.venue.getLatitude(), this.venue.getLongitude(), this.venue.getLatitude(), this.venue.getLongitude());
        Picasso.get().load(url).into(mImageMap);

        // Needs venue.getCity() to be non-null.
        mTextAddress.setText(context.getString(R.string.address, this.venue.getAddress(), this.venue.getCity().getName()));

        updateDistance();

        container.setVisibility(View.VISIBLE);
    }

    /**
     * Casts the container's Context, so a host that does not implement VenueTicketListener throws
     * ClassCastException on a tap.
     */
    @OnClick(R.id.image_map)
    public void onMapImageClicked() {
        ((VenueTicketListener) context).onVenueSelected(venue);
    }

}

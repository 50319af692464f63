/*
 * Drives a venue's ride-estimate panel over views already present in the given container. The
 * constructor binds those views, turns the venue coordinates into a Location, and hides both the
 * progress bar and the estimate. Each setUserLocation call stores the user position and starts a
 * request from it to the venue. The reply either shows the first product's text or leaves the
 * estimate hidden. getVisibleUberText and setDividerVisible let the owning screen read and arrange
 * the result.
 */
package nl.obvonix.gygapp.managers;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.ServerResponse;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * This Manager handles the Uber section of a venue
 */
public class ManagerUber {
    @BindView(R.id.container_uber_info)
    RelativeLayout mContainerUberInfo;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_uber)
    TextView mTextUber;
    @BindView(R.id.divider_or)
    RelativeLayout mDividerOr;

    private Venue venue;
    private Location venueLocation;
    private Location userLocation;

    public ManagerUber(FrameLayout container, Venue venue) {
        // Binds straight to the container instead of to an inflated layout, so the container must
        // already hold all four ids.
        ButterKnife.bind(this, container);

        container.getContext();

        this.venue = venue;
        // The address string fills the Location provider field; only latitude and longitude are
        // used afterwards.
        venueLocation = new Location(this.venue.getAddress());
        venueLocation.setLatitude(this.venue.getLatitude());
        venueLocation.setLongitude(this.venue.getLongitude());

        mProgressBar.setVisibility(View.GONE);
        mContainerUberInfo.setVisibility(View.GONE);
    }

    /**
     * Needs userLocation set, which holds because setUserLocation is the only caller. The spinner
     * shows and any earlier estimate is hidden while the request runs.
     */
    private void requestUberEstimate() {
        mProgressBar.setVisibility(View.VISIBLE);
        mContainerUberInfo.setVisibility(View.GONE);
        Map<String, Double> parameters = new HashMap<>();
        parameters.put("from_latitude", userLocation.getLatitude());
        parameters.put("from_longitude", userLocation.getLongitude());
        parameters.put("to_latitude", venueLocation.getLatitude());
        parameters.put("to_longitude", venueLocation.getLongitude());
        MyApp.getDataManager().getUberEstimate(parameters, new EmptyApiResponseListener() {
            @Override
            public void onServerResponse(ServerResponse serverResponse) {
                super.onServerResponse(serverResponse);
                // The spinner is hidden on every response; with a null or empty product list the
                // estimate stays hidden.
                mProgressBar.setVisibility(View.GONE);
                // The first product, e.g. "UberX - €5-7", is the estimate shown.
                if (serverResponse.getProducts() != null && !serverResponse.getProducts().isEmpty()) {
                    mTextUber.setText(serverResponse.getProducts().get(0).toString());
                    mContainerUberInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                super.onError(error);
                // On error only the spinner is hidden, so no estimate appears.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    public View getVisibleUberText() {
        // Returns the uber text view if it is visible, or null if not
        return mContainerUberInfo != null && mContainerUberInfo.getVisibility() == View.VISIBLE ? mTextUber : null;
    }

    /**
     * GONE means the hidden divider takes no layout space.
     */
    public void setDividerVisible(boolean visible) {
        mDividerOr.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call issues a fresh request, so every location update triggers its own estimate.
     */
    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
        requestUberEstimate();
    }
}

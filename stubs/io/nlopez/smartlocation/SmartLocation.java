// Stand-in for io.nlopez.smartlocation.SmartLocation (smart-location-lib, served by no registry; the project tree
// holds its utils package as io.nlopez.smartlocation.i). Locations come from Android's LocationManager: the newest
// last known fix first, then the fixes requested from the best enabled provider. Members keep the names the app
// calls (f, d, b, c are obfuscated names of the real library).
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.nlopez.smartlocation.i.b_2;
import io.nlopez.smartlocation.i.c_2;

public class SmartLocation {

    private final Context context;
    private final b_2 logger = c_2.a(false);

    private SmartLocation(Context context) {
        this.context = context;
    }

    /** with */
    public static SmartLocation f(Context context) {
        return new SmartLocation(context.getApplicationContext());
    }

    /** location */
    public LocationControl d() {
        return new LocationControl();
    }

    public class LocationControl {

        private boolean oneFix;

        /** oneFix: stop after the first location */
        public LocationControl b() {
            oneFix = true;
            return this;
        }

        /** start: the listener gets each location on the main thread */
        public void c(final OnLocationUpdatedListener listener) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                Location last = null;
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
                final Location known = last;
                if (known != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationUpdated(known);
                        }
                    });
                    if (oneFix) {
                        return;
                    }
                }
                String provider = manager.getBestProvider(new Criteria(), true);
                if (provider == null) {
                    logger.c("No location provider enabled");
                    return;
                }
                LocationListener updates = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.onLocationUpdated(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                if (oneFix) {
                    manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
                } else {
                    manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                logger.e(e, "Location permission not granted");
            }
        }
    }
}

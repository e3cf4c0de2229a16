package com.mapbox.android.core.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the Mapbox core library's LocationEngine: the device's location source that the
 * map's location component is activated with. It reads the platform LocationManager.
 */
public class LocationEngine {

    private final LocationManager locationManager;

    public LocationEngine(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last-known fix of any provider, or null when there is none or the location
     * permission is not held.
     */
    public Location getLastLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(false)) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}

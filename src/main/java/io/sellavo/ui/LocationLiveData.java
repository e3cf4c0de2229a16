package io.sellavo.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.mapbox.android.core.location.LocationEngine;

/**
 * The device's location while anything observes it: the last known fix at once, then the updates
 * of the GPS and network providers. Nothing is requested without the location permission.
 */
public class LocationLiveData extends LiveData<Location> implements LocationListener {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Updates come at most every 5 s, and only after a move of 10 m.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationManager locationManager;
    private final LocationEngine locationEngine;

    public LocationLiveData(Application application) {
        this.context = application.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.locationEngine = new LocationEngine(context);
    }

    /**
     * The location source the map's location component is activated with.
     */
    LocationEngine getLocationEngine() {
        return locationEngine;
    }

    boolean hasPermission() {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the last known fix again and restarts the updates while observed, so a fresh fix
     * follows.
     */
    void refresh() {
        if (hasActiveObservers()) {
            locationManager.removeUpdates(this);
            requestUpdates();
        }
    }

    @Override
    protected void onActive() {
        requestUpdates();
    }

    @Override
    protected void onInactive() {
        locationManager.removeUpdates(this);
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        if (locationManager == null || !hasPermission()) {
            return;
        }
        Location last = locationEngine.getLastLocation();
        if (last != null) {
            setValue(last);
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)
                    && (!LocationManager.GPS_PROVIDER.equals(provider)
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        setValue(location);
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
}

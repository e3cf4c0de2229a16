package io.sellavo.commons.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import io.sellavo.commons.callback.LocationUpdateCallback;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base for the fragments that pick a location on a map. A subclass binds its MapView, hands it to
 * initializeMapBox in onCreateView and asks for the map with getMapAsync(this); this class then
 * forwards the fragment's lifecycle to the MapView.
 * <p>
 * With the centre marker on, the map's centre is the chosen location: every camera change reports
 * it to the LocationUpdateCallback as coordinate strings, and requestCurrentLocation moves the
 * camera to the device's location. Each fix is also reported as numbers and saved as the last
 * location.
 */
public abstract class BaseMapFragment extends BaseFragment implements OnMapReadyCallback,
        MapboxMap.OnCameraChangeListener, LocationListener {

    private static final double DEFAULT_ZOOM = 15;
    private static final int CAMERA_ANIMATION_MS = 1000;

    @Inject SharedPreferences sharedPreferences;

    /**
     * Set once the map is ready (subclasses that handle onMapReady themselves set it there).
     */
    protected MapboxMap mMapboxMap;

    private MapView mMapView;
    private LocationUpdateCallback mLocationUpdateCallback;
    private LocationManager mLocationManager;

    private boolean mCenterMarker = false;
    private boolean mAnimateCameraToSelectedTarget = true;
    /**
     * Where the camera goes when the map is ready: the given coordinates, the first fix that came
     * before the map, or the last saved location.
     */
    private LatLng mSelectedTarget;
    /**
     * The location being chosen: the map centre with the centre marker on, else the last fix or
     * selected location.
     */
    private LatLng mCurrentTemporaryLatLng;
    /**
     * A selected location given before the map was ready, pinned once it is.
     */
    private LatLng mPendingMarkerLatLng;
    private final List<Marker> mMarkers = new ArrayList<>();

    /**
     * Starts the map view. The camera first goes to the last saved location, if there is one.
     *
     * @param callback receives the chosen location; may be null
     */
    protected void initializeMapBox(MapView mapView, Bundle savedInstanceState, LocationUpdateCallback callback) {
        mMapView = mapView;
        mLocationUpdateCallback = callback;
        mSelectedTarget = SettingsUtils.getLastLatLng(sharedPreferences);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Starts the map view with the camera on the given coordinates.
     */
    protected void initializeMapBox(MapView mapView, Bundle savedInstanceState, LocationUpdateCallback callback,
                                    double latitude, double longitude) {
        initializeMapBox(mapView, savedInstanceState, callback);
        mSelectedTarget = new LatLng(latitude, longitude);
    }

    /**
     * With the centre marker on, the map centre is the chosen location and is reported on every
     * camera change; with it off, selected locations are shown by a marker instead.
     */
    protected void setCenterMarker(boolean centerMarker) {
        mCenterMarker = centerMarker;
    }

    /**
     * true: the camera glides to each new target; false: it jumps there.
     */
    protected void animateCameraToSelectedTarget(boolean animate) {
        mAnimateCameraToSelectedTarget = animate;
    }

    /**
     * Asks for the device's location: the newest last known fix at once, then one fresh fix from
     * each provider, each handed to onLocationChanged. Does nothing without the location permission.
     */
    @SuppressLint("MissingPermission")
    protected void requestCurrentLocation() {
        if (getContext() == null || !hasLocationPermission(getContext())) {
            return;
        }
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getContext().getApplicationContext()
                    .getSystemService(Context.LOCATION_SERVICE);
        }
        if (mLocationManager == null) {
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.getAllProviders().contains(provider) && mLocationManager.isProviderEnabled(provider)
                    && (!LocationManager.GPS_PROVIDER.equals(provider)
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                providers.add(provider);
            }
        }
        Location lastKnown = null;
        for (String provider : providers) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                lastKnown = location;
            }
        }
        if (lastKnown != null) {
            onLocationChanged(lastKnown);
        }
        for (String provider : providers) {
            mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        }
    }

    /**
     * Shows a selected location: the camera goes there, marked by a pin unless the centre marker is
     * on.
     */
    protected void zoomToSelectedLocation(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        mCurrentTemporaryLatLng = latLng;
        if (mMapboxMap == null) {
            mSelectedTarget = latLng;
            mPendingMarkerLatLng = latLng;
            return;
        }
        if (!mCenterMarker) {
            clearMarkers();
            mMarkers.add(mMapboxMap.addMarker(new MarkerOptions().position(latLng)));
        }
        moveCameraTo(latLng);
    }

    /**
     * Moves the camera to the coordinates; the callback hears when the move ends or is cancelled.
     * The camera-change listener is left as it is.
     */
    protected void zoomToLocation(double latitude, double longitude, MapboxMap.CancelableCallback callback) {
        if (mMapboxMap == null) {
            return;
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM);
        mMapboxMap.animateCamera(update, mAnimateCameraToSelectedTarget ? CAMERA_ANIMATION_MS : 0, callback);
    }

    /**
     * Removes the pins placed by zoomToSelectedLocation.
     */
    protected void clearMarkers() {
        if (mMapboxMap != null) {
            for (Marker marker : mMarkers) {
                mMapboxMap.removeMarker(marker);
            }
        }
        mMarkers.clear();
    }

    /**
     * The location being chosen, or null while there is none.
     */
    public LatLng getCurrentTemporaryLatLngLatLng() {
        return mCurrentTemporaryLatLng;
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
        if (mPendingMarkerLatLng != null && !mCenterMarker) {
            mMarkers.add(mMapboxMap.addMarker(new MarkerOptions().position(mPendingMarkerLatLng)));
        }
        mPendingMarkerLatLng = null;
        if (mSelectedTarget != null) {
            moveCameraTo(mSelectedTarget);
        } else {
            mMapboxMap.setOnCameraChangeListener(this);
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (!mCenterMarker || position == null || position.target == null) {
            return;
        }
        mCurrentTemporaryLatLng = position.target;
        if (mLocationUpdateCallback != null) {
            mLocationUpdateCallback.locationChanged(
                    WeatherUtils.formatCoordinate(WeatherUtils.PATTERN_DOUBLE_5, position.target.getLatitude()),
                    WeatherUtils.formatCoordinate(WeatherUtils.PATTERN_DOUBLE_5, position.target.getLongitude()));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location);
        SettingsUtils.setLatLng(sharedPreferences, latLng);
        mCurrentTemporaryLatLng = latLng;
        if (mLocationUpdateCallback != null) {
            mLocationUpdateCallback.locationChanged(location.getLatitude(), location.getLongitude(),
                    location.getAltitude(), location.getAccuracy());
        }
        // Only a map whose centre is the chosen location follows the device; one showing selected
        // locations by pins stays where it is.
        if (!mCenterMarker) {
            return;
        }
        if (mMapboxMap != null) {
            moveCameraTo(latLng);
        } else {
            mSelectedTarget = latLng;
        }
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

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMapView != null) {
            mMapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment is retained, so the map goes with its view rather than with the fragment.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mMapboxMap = null;
        mMarkers.clear();
        super.onDestroyView();
    }

    /**
     * The camera-change listener is attached first, so the chosen location follows the move.
     */
    private void moveCameraTo(LatLng target) {
        mMapboxMap.setOnCameraChangeListener(this);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM);
        if (mAnimateCameraToSelectedTarget) {
            mMapboxMap.animateCamera(update, CAMERA_ANIMATION_MS, null);
        } else {
            mMapboxMap.moveCamera(update);
        }
    }

    private static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}

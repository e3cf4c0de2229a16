package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;

/**
 * Stand-in for the Mapbox Maps SDK's LocationComponent: the device-location layer of one map. It
 * keeps the engine and options it is activated with, whether it is shown, its camera and render
 * modes, and the last location it was given or read from its engine.
 */
public final class LocationComponent {

    private boolean activated;
    private boolean enabled;
    private LocationEngine locationEngine;
    private LocationComponentOptions options;
    private int cameraMode;
    private int renderMode;
    private Location lastLocation;

    /** Made by the map it belongs to. */
    public LocationComponent() {
    }

    /**
     * Takes the engine the location comes from and the drawing options. Activating again replaces
     * both. The engine's last fix, if it has one, becomes the component's location.
     */
    public void activateLocationComponent(Context context, LocationEngine locationEngine,
            LocationComponentOptions options) {
        if (options == null) {
            throw new IllegalArgumentException("options are required");
        }
        this.locationEngine = locationEngine;
        this.options = options;
        this.activated = true;
        if (locationEngine != null) {
            Location last = locationEngine.getLastLocation();
            if (last != null) {
                lastLocation = last;
            }
        }
    }

    /** Only an activated component can be shown. */
    public void setLocationComponentEnabled(boolean enabled) {
        if (!activated) {
            throw new IllegalStateException(
                    "activateLocationComponent must be called before the component is enabled");
        }
        this.enabled = enabled;
    }

    /** Shows this location now, without waiting for the engine. A null location is ignored. */
    public void forceLocationUpdate(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}

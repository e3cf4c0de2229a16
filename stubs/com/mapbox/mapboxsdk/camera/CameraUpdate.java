package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK's CameraUpdate: a camera change that the map applies to its
 * current camera when it is moved, eased or animated.
 */
public interface CameraUpdate {

    /** The camera the map has once this update is applied to it. */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}

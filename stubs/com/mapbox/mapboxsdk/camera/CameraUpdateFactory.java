package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK's CameraUpdateFactory: builds the camera updates the app hands
 * to MapboxMap. Values a position leaves unset keep the map's current ones.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                CameraPosition current = mapboxMap.getCameraPosition();
                return new CameraPosition(
                        cameraPosition.target != null ? cameraPosition.target : current.target,
                        cameraPosition.zoom != CameraPosition.UNSET ? cameraPosition.zoom : current.zoom,
                        cameraPosition.bearing != CameraPosition.UNSET ? cameraPosition.bearing : current.bearing);
            }
        };
    }

    /** Centres on the point at the given zoom, keeping the bearing. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }
}

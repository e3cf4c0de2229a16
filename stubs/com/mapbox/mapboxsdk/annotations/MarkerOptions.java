package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK's MarkerOptions: what a marker is made of (position, icon,
 * title, snippet) before MapboxMap.addMarker places it.
 */
public class MarkerOptions {

    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** The marker these options describe; MapboxMap.addMarker places it. */
    public Marker getMarker() {
        if (position == null) {
            throw new IllegalStateException("A marker needs a position");
        }
        return new Marker(position, icon, title, snippet);
    }
}

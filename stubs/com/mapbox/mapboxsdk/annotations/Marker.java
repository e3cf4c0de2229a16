package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK's Marker: a pin placed on a map at a position, drawn with its
 * icon, which can be taken off the map again.
 */
public class Marker {

    private final LatLng position;
    private final Icon icon;
    private final String title;
    private final String snippet;
    private MapboxMap mapboxMap;

    Marker(LatLng position, Icon icon, String title, String snippet) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }

    /** Called by the map that places or removes this marker. */
    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** Takes the marker off its map; does nothing once removed. */
    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeMarker(this);
        }
    }
}

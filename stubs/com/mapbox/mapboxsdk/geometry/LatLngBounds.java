package com.mapbox.mapboxsdk.geometry;

/**
 * Stand-in for the Mapbox Maps SDK's LatLngBounds: the box a map shows, as its Projection reports
 * it, with the containment test the app makes against it.
 */
public class LatLngBounds {

    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    private LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    /**
     * A box from its edges. A west edge greater than the east edge means the box crosses the
     * antimeridian.
     */
    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    /** Edges count as inside. */
    public boolean contains(LatLng latLng) {
        double lat = latLng.getLatitude();
        double lon = latLng.getLongitude();
        if (lat > latNorth || lat < latSouth) {
            return false;
        }
        if (lonWest <= lonEast) {
            return lon >= lonWest && lon <= lonEast;
        }
        return lon >= lonWest || lon <= lonEast;
    }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }
}

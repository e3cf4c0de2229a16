package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK's CameraPosition: where the map looks (target), how close
 * (zoom) and which way is up (bearing, degrees clockwise from north). A value left out of a
 * Builder stays unset, and a camera move keeps the map's current value for it.
 */
public final class CameraPosition {

    /** Marks a zoom or bearing that the builder was not given. */
    static final double UNSET = -1;

    public final LatLng target;
    public final double zoom;
    public final double bearing;

    CameraPosition(LatLng target, double zoom, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing;
    }

    public static class Builder {

        private LatLng target;
        private double zoom = UNSET;
        private double bearing = UNSET;

        public Builder() {
        }

        /** Starts from every value of the given position. */
        public Builder(CameraPosition previous) {
            if (previous != null) {
                target = previous.target;
                zoom = previous.zoom;
                bearing = previous.bearing;
            }
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Any angle; it is kept in [0, 360). */
        public Builder bearing(double bearing) {
            double b = bearing % 360;
            this.bearing = b < 0 ? b + 360 : b;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}

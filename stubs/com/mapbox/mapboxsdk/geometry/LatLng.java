package com.mapbox.mapboxsdk.geometry;

import android.location.Location;

/**
 * Stand-in for the Mapbox Maps SDK's LatLng: a mutable latitude / longitude / altitude triple in
 * degrees (and metres for the altitude), as the app builds, reads and trims it.
 */
public class LatLng {

    private double latitude;
    private double longitude;
    private double altitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, 0.0d);
    }

    /**
     * Stores any values with no check, and so do the setters, unlike Mapbox, which throws
     * IllegalArgumentException for a NaN latitude or one outside -90 to 90, and for a NaN or
     * infinite longitude.
     */
    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /** Takes the fix's latitude, longitude and altitude. */
    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Double.compare(altitude, other.altitude) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude);
        int result = (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(altitude);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + "]";
    }
}

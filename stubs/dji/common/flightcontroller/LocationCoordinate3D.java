package dji.common.flightcontroller;

/**
 * Stand-in for the DJI Mobile SDK's LocationCoordinate3D: where the aircraft is, as latitude and
 * longitude in degrees (NaN while the aircraft has no position fix) and altitude in metres above
 * the point it took off from.
 */
public final class LocationCoordinate3D {

    private final double latitude;
    private final double longitude;
    private final float altitude;

    public LocationCoordinate3D(double latitude, double longitude, float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAltitude() {
        return altitude;
    }
}

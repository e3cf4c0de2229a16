package io.sellavo.aircraft_sdks.features.events.implementations.gps;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

/**
 * Latitude and longitude are stored as given; the timestamp is taken from the wall clock when the
 * event is built.
 */
public class GPSLatLonEvent extends BaseEvent {

    public static final String GPS_LAT_LON_EVENT = "GPS_LAT_LON_EVENT";

    private double lat;
    private double lon;

    public GPSLatLonEvent(double lat, double lon) {
        super(System.currentTimeMillis());
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public String getType() {
        return GPS_LAT_LON_EVENT;
    }
}

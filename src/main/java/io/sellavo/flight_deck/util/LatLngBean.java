/*
 * Holds a latitude and longitude as strings, package-visible, with no getters.
 */
package io.sellavo.flight_deck.util;

/**
 * Latitude/longitude bean class
 */
public class LatLngBean {
    String latitude;
    String longitude;

    public LatLngBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

/*
 * Callback through which coordinate text is pushed into the current-location screen.
 */
package io.sellavo.dashboard.options.flight.location.map;

public interface LogAFlightCurrentLocationCallback {
    void setLatLang(String latitude, String longitude);
}

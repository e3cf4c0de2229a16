/*
 * Receives latitude and longitude strings from a map component as they change.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map.listener;

public interface EditFlightCurrentLocationListener {

    void onLocationUpdate(String lat, String lng);
}

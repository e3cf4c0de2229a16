/*
 * Pairs the map-location view, which shows latitude and longitude strings, with the presenter that
 * stores them.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map;

public interface CurrentLocationContract {
    interface View {

        void updateLatLongFields(String latitude, String longitude);
    }

    interface UserActionListener {

        String getLatitude();

        String getLongitude();
    }
}

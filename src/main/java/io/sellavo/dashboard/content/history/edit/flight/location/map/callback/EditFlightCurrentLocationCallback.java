/*
 * Lets a caller pull the location currently entered on the map tab.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map.callback;

import io.sellavo.entity.LocationEntity;

public interface EditFlightCurrentLocationCallback {
    LocationEntity getCurrentLocation();
}

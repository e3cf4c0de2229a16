/*
 * Callback that receives a flight entity after it has been updated.
 */
package io.sellavo.dashboard.content.history.edit.flight.main.listener;

import io.sellavo.entity.FlightEntity;

public interface EditFlightMainUpdateListener {

    public void onUpdateFlight(FlightEntity flight);

}

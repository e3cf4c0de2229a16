/*
 * Callback that the hosting context implements. Edit screens use it to push a changed flight value
 * (the update methods), ask to open an editor or an info view (the edit and view methods) and
 * return with backPressed. EditFlightDateFragment picks it up in onAttach.
 */
package io.sellavo.dashboard.content.history.edit.flight.callback;

import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public interface EditFlightCallback {
    void updateFlightNotes(String notes);
    void updateFlightLocation(LocationEntity locationEntity);
    void updateFlightBatteries(List<BatteryEntity> batteryEntities);
    void updateFlightDrone(DroneEntity droneEntity);
    /**
     * The date screen passes its presenter's full string: a year-month-day part, then a time part.
     * The time part is either rebuilt from the pickers and ending in ":00", or copied unchanged
     * from the starting value.
     */
    void updateFlightDate(String fullDateSequence);
    void updateFlightDuration(int hours, int minutes, int seconds);
    void editFlightNotes(String notes);
    void editLocation();
    void editBattery();
    void editDrone();
    void editDuration(String duration);
    void editDate(String date);
    void viewFlightWeather();
    void viewFlightAirspace();
    void backPressed();
}

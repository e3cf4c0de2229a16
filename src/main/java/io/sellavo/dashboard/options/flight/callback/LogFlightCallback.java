/*
 * Callbacks that a log-flight host receives from each step: abort, or the chosen batteries, drone,
 * location, duration, date and details, with a boolean changed flag passed alongside the battery
 * and drone choices.
 */
package io.sellavo.dashboard.options.flight.callback;

import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public interface LogFlightCallback {
    void abortLogFlight();
    void setBatteries(List<BatteryEntity> batteryEntities,boolean changed);
    void setLocation(LocationEntity locationEntity);
    void setDuration(int minutes,int hours);
    void setFlightDate(String date);
    void setDrone(DroneEntity droneEntity,boolean changed);
    void setFlightDetails(String details, boolean uploadDrone, boolean uploadCamera);
}

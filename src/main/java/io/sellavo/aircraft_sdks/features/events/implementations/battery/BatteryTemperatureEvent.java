/*
 * Event carrying a float battery temperature and its creation time; getType returns
 * BATTERY_TEMPERATURE_EVENT, which callers can compare to identify the event.
 */
package io.sellavo.aircraft_sdks.features.events.implementations.battery;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class BatteryTemperatureEvent extends BaseEvent {
    public static final String BATTERY_TEMPERATURE_EVENT = "BATTERY_TEMPERATURE_EVENT";

    private float temperature;

    /**
     * No unit or range is enforced here; the float is kept as given.
     */
    public BatteryTemperatureEvent(float temperature) {
        super(System.currentTimeMillis());
        this.temperature = temperature;
    }

    public float getTemperature() {
        return temperature;
    }

    @Override
    public String getType() {
        return BATTERY_TEMPERATURE_EVENT;
    }
}

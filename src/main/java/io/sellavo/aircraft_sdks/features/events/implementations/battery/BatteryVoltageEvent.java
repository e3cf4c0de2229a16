/*
 * Event carrying a float battery voltage and its creation time; getType returns
 * BATTERY_VOLTAGE_EVENT for identifying it.
 */
package io.sellavo.aircraft_sdks.features.events.implementations.battery;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class BatteryVoltageEvent extends BaseEvent {
    public static final String BATTERY_VOLTAGE_EVENT ="BATTERY_VOLTAGE_EVENT";

    private float voltage;

    /**
     * The float is stored as given, with no unit or range check.
     */
    public BatteryVoltageEvent(float voltage) {
        super(System.currentTimeMillis());
        this.voltage = voltage;
    }

    public float getVoltage() {
        return voltage;
    }

    @Override
    public String getType() {
        return BATTERY_VOLTAGE_EVENT;
    }
}

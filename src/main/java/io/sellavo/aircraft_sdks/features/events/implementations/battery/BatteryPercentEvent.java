/*
 * Battery event holding an int percentage and a creation timestamp taken from
 * System.currentTimeMillis; getType returns BATTERY_PERCENT_EVENT.
 */
package io.sellavo.aircraft_sdks.features.events.implementations.battery;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class BatteryPercentEvent extends BaseEvent {

    public static final String BATTERY_PERCENT_EVENT = "BATTERY_PERCENT_EVENT";

    private int percent;

    /**
     * The value is stored unchecked, so negative or above-100 values pass straight through.
     */
    public BatteryPercentEvent(int percent){
        super(System.currentTimeMillis());
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public String getType() {
        return BATTERY_PERCENT_EVENT;
    }
}

/*
 * Event carrying a double altitude and its creation time; getType returns GPS_ALT_EVENT.
 */
package io.sellavo.aircraft_sdks.features.events.implementations.gps;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class GPSAltEvent extends BaseEvent {

    public static final String GPS_ALT_EVENT = "GPS_ALT_EVENT";

    private double alt;

    /**
     * The altitude is stored unchecked, with no unit fixed here.
     */
    public GPSAltEvent(double alt) {
        super(System.currentTimeMillis());
        this.alt = alt;
    }

    public double getAlt() {
        return alt;
    }

    @Override
    public String getType() {
        return GPS_ALT_EVENT;
    }
}

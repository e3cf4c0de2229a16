/*
 * Event carrying a double heading and its creation timestamp, identified by COMPASS_HEADING_EVENT.
 */
package io.sellavo.aircraft_sdks.features.events.implementations.compass;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class CompassHeadingEvent extends BaseEvent {
    public static final String COMPASS_HEADING_EVENT = "COMPASS_HEADING_EVENT";

    /**
     * Has no access modifier, so classes in this package can read or reassign it directly.
     */
    double heading;

    public CompassHeadingEvent(double heading) {
        super(System.currentTimeMillis());
        this.heading = heading;
    }

    public double getHeading() {
        return heading;
    }

    @Override
    public String getType() {
        return COMPASS_HEADING_EVENT;
    }
}

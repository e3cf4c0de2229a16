/*
 * Keeps the latest compass heading from heading events and reports each change through BaseFrame,
 * which records the event time and notifies the listener.
 */
package io.sellavo.greenbox.frames.implementations;

import io.sellavo.aircraft_sdks.features.events.implementations.compass.CompassHeadingEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;

public class CompassFrame extends BaseFrame {
    /**
     * Reads 0 until the first heading event arrives.
     */
    private double compassHeading;

    public CompassFrame(FrameUpdateListener frameUpdateListener) {
        super(frameUpdateListener);
    }

    public void setCompassHeading(double compassHeading) {
        this.compassHeading = compassHeading;
    }

    @Override
    public boolean handlesEvent(BaseEvent baseEvent) {
        // Only heading events are claimed, so dispatch through GreenBox never reaches the throw in
        // handleEvent.
        return baseEvent instanceof CompassHeadingEvent;
    }

    @Override
    public void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CompassHeadingEvent) {
            setCompassHeading(((CompassHeadingEvent) baseEvent).getHeading());

        } else {
            throw new IllegalStateException("CompassFrame#handleEvent() called with illegal type of frame");
        }

        // Runs after the heading is stored, so the listener sees the new value.
        super.handleEvent(baseEvent);
    }

    @Override
    public String getType() {
        return COMPASS_FRAME;
    }

    @Override
    public String toJson() {
        return "";
    }

    public static final String COMPASS_FRAME = "compass";
}

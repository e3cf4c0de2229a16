/*
 * Tracks position from two event types: latitude and longitude arrive together in one event, and
 * altitude arrives in another. Each event updates only its own fields, so the frame pairs the
 * latest fix with the latest altitude. All three values read 0 before their first event.
 */
package io.sellavo.greenbox.frames.implementations;

import io.sellavo.aircraft_sdks.features.events.implementations.gps.GPSAltEvent;
import io.sellavo.aircraft_sdks.features.events.implementations.gps.GPSLatLonEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;

public class GPSFrame extends BaseFrame {
    private double lat;
    private double lon;
    private double alt;

    public GPSFrame(FrameUpdateListener frameUpdateListener) {
        super(frameUpdateListener);
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    @Override
    public boolean handlesEvent(BaseEvent baseEvent) {
        return baseEvent instanceof GPSLatLonEvent
                || baseEvent instanceof GPSAltEvent;
    }

    @Override
    public void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof GPSLatLonEvent) {
            GPSLatLonEvent gpsLatLonEvent = (GPSLatLonEvent) baseEvent;

            // Latitude and longitude are set as a pair from the same event, so they always
            // describe one fix.
            setLat(gpsLatLonEvent.getLat());
            setLon(gpsLatLonEvent.getLon());

        } else if (baseEvent instanceof GPSAltEvent) {
            setAlt(((GPSAltEvent) baseEvent).getAlt());
        } else {
            throw new IllegalStateException("GPSFrame#handleEvent() called with illegal type of frame");
        }

        // Runs after the fields are stored, so the timestamp and listener reflect the new values.
        super.handleEvent(baseEvent);
    }


    @Override
    public String getType() {
        return GPS_FRAME;
    }

    @Override
    public String toJson() {
        return "";
    }

    public static final String GPS_FRAME = "gps";
}

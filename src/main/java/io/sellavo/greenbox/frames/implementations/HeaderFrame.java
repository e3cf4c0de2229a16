/*
 * A frame that claims no event: handlesEvent always returns false, so GreenBox never routes events
 * to it. If called directly, its handleEvent performs only the base timestamp-and-notify step.
 */
package io.sellavo.greenbox.frames.implementations;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;

public class HeaderFrame extends BaseFrame {
    public HeaderFrame(FrameUpdateListener frameUpdateListener) {
        super(frameUpdateListener);
    }

    @Override
    public void handleEvent(BaseEvent baseEvent) {
        // Adds no state of its own.
        super.handleEvent(baseEvent);
    }

    @Override
    public String getType() {
        return HEADER_FRAME;
    }

    @Override
    public boolean handlesEvent(BaseEvent baseEvent) {
        return false;
    }

    @Override
    public String toJson() {
        return null;
    }

    public static final String HEADER_FRAME = "header";
}

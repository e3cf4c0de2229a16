/*
 * Keeps the Throwable carried by the most recent error event and reports each update through
 * BaseFrame, which stamps the event time and notifies the listener.
 */
package io.sellavo.greenbox.frames.implementations;

import io.sellavo.aircraft_sdks.features.events.implementations.ErrorEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;

public class ErrorFrame extends BaseFrame {
    private Throwable throwable;

    public ErrorFrame(FrameUpdateListener frameUpdateListener) {
        super(frameUpdateListener);
    }

    /**
     * Null until the first error event. Each new event replaces the previous throwable instead of
     * adding to it.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean handlesEvent(BaseEvent baseEvent) {
        return baseEvent instanceof ErrorEvent;
    }

    @Override
    public void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof ErrorEvent) {
            setThrowable(((ErrorEvent) baseEvent).getThrowable());

        } else {
            throw new IllegalStateException("ErrorFrame#handleEvent() called with illegal type of frame");
        }

        // Called only after the throwable is stored, so the listener sees the new error.
        super.handleEvent(baseEvent);
    }

    @Override
    public String getType() {
        return ERROR_FRAME;
    }

    @Override
    public String toJson() {
        return "";
    }

    public static final String ERROR_FRAME = "error";
}

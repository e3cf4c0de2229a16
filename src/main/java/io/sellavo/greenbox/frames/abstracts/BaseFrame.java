/*
 * Common base for event-driven frames. A subclass stores an event's value and then calls
 * handleEvent here, which records the event's timestamp and notifies the listener. Subclasses
 * supply a JSON form and a type string.
 */
package io.sellavo.greenbox.frames.abstracts;

import android.support.annotation.CallSuper;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.EventHandler;

public abstract class BaseFrame implements EventHandler {
    protected final FrameUpdateListener frameUpdateListener;
    protected long timestamp;

    public BaseFrame(FrameUpdateListener frameUpdateListener) {
        this.frameUpdateListener = frameUpdateListener;
    }

    /**
     * Overrides must end with this call; otherwise the timestamp stays stale and no update is
     * reported.
     */
    @CallSuper
    @Override
    public void handleEvent(BaseEvent baseEvent) {
        timestamp = baseEvent.getTimestamp();
        frameUpdateListener.onFrameUpdate(this);
    }

    public abstract String toJson();

    public abstract String getType();

    public interface FrameUpdateListener {
        void onFrameUpdate(BaseFrame baseFrame);
    }
}

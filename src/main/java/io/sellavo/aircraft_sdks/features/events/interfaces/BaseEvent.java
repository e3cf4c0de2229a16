/*
 * Base for all events: subclasses pass a timestamp once, kept final, and each must supply its type
 * string.
 */
package io.sellavo.aircraft_sdks.features.events.interfaces;

public abstract class BaseEvent {
    private final long timestamp;

    protected BaseEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public abstract String getType();

}

/*
 * Lets a handler test whether it accepts an event, then handle it.
 */
package io.sellavo.aircraft_sdks.features.events.interfaces;

public interface EventHandler {

    boolean handlesEvent(BaseEvent event);

    void handleEvent(BaseEvent event);
}

/*
 * Wraps a throwable as an event timestamped with System.currentTimeMillis at construction; getType
 * returns the literal "error" rather than a public constant.
 */
package io.sellavo.aircraft_sdks.features.events.implementations;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;

public class ErrorEvent extends BaseEvent {
    private Throwable throwable;

    public ErrorEvent(Throwable throwable) {
        super(System.currentTimeMillis());
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String getType() {
        return "error";
    }
}

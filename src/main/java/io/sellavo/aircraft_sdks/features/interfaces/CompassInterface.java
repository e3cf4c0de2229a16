/*
 * Declares a single no-argument hook for registering compass callbacks.
 */
package io.sellavo.aircraft_sdks.features.interfaces;

public interface CompassInterface {

    void registerCompassCallbacks();
}

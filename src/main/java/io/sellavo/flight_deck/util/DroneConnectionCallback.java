package io.sellavo.flight_deck.util;

/**
 * interface callback for drone connection/disconnection events
 */
public interface DroneConnectionCallback {
    /**
     * Connect and disconnect arrive as separate calls with no payload.
     */
    void onDroneConnected();
    void onDroneDisconnected();
}

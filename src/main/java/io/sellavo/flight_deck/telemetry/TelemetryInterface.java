/*
 * Callbacks for a fetched flight log and a live flight's start and end.
 */
package io.sellavo.flight_deck.telemetry;

public interface TelemetryInterface {
    public void onNewFlightLogFetched(int flightLogId);

    public void onLiveFlightStarted(String liveFlightId);

    public void onLiveFlightEnd(String flightId);
}

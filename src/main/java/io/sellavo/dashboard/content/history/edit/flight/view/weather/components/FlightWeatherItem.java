/*
 * Mutable holder for one weather row: a label and its display value, which the adapter reads
 * directly.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather.components;

public class FlightWeatherItem {
    public String label;
    public String value;

    public FlightWeatherItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}

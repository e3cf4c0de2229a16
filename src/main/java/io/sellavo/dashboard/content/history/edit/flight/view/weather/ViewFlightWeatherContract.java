/*
 * Declares what the weather presenter calls on its screen: set the header label and value, and
 * hand over the weather rows to list.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather;

import io.sellavo.dashboard.content.history.edit.flight.view.weather.components.FlightWeatherItem;

import java.util.List;

public interface ViewFlightWeatherContract {

    interface View {
        void setEditTypeLabel(String editType);

        void setEditTypeValue(String value);

        void populateItems(List<FlightWeatherItem> flightWeatherItems);
    }
}

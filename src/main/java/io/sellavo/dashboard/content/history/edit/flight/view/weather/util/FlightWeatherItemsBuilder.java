/*
 * Turns a flight's weather condition into seven label/value rows in a fixed order. Wind speed is
 * shown in kilometres, or converted to whole miles when another length unit is preferred. A flight
 * without a condition gives an empty list, so the screen shows only its header. The single method
 * is static and keeps no state.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather.util;

import io.sellavo.commons.util.UnitUtil;
import io.sellavo.commons.util.WeatherUtil;
import io.sellavo.dashboard.content.history.edit.flight.view.weather.components.FlightWeatherItem;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.FlightConditionEntity;
import io.sellavo.entity.FlightEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FlightWeatherItemsBuilder {

    public static List<FlightWeatherItem> buildFlightWeatherItems(FlightEntity flight, Unit unit) {
        List<FlightWeatherItem> flightWeatherItems = new ArrayList<>();

        if (flight.getFlightCondition() != null) {
            FlightConditionEntity condition = flight.getFlightCondition();

            String summary = condition.getSummary();
            // The degree sign is added after a space with no unit letter, so 21 shows as "21 °".
            String temperature = condition.getTemperature() + " \u00b0";
            String dewPoint = condition.getDewPoint();
            // Humidity is a fraction scaled to a whole percent: 0.456 becomes 45.6, which formats
            // to "46%".
            String humidity = new DecimalFormat("0").format(condition.getHumidity().doubleValue() * 100.0) + "%";
            String kpIndex = condition.getKpIndex();
            // The metric text is always built, even when the imperial branch is taken below. The
            // direction label comes from the integer wind direction.
            String windspeedMetric = condition.getWindspeed() + " Km " + WeatherUtil.getDirectionLabel(condition.getWindDirection().intValue());
            String windspeed;

            // A null unit or a preferred METRIC_KM keeps kilometres; every other length unit is
            // converted to miles.
            if (unit == null || unit.getPreferredLengthUnit().equals(Unit.Length.METRIC_KM)) {
                windspeed = windspeedMetric;
            } else {
                // Math.round cuts the converted value to a whole number before "Mi" and the
                // direction label are added.
                long windspeedImperial = Math.round(UnitUtil.convertDistance(Unit.Length.METRIC_KM, Unit.Length.IMPERIAL_MI, condition.getWindspeed().doubleValue()));
                windspeed = windspeedImperial + "Mi " + WeatherUtil.getDirectionLabel(condition.getWindDirection().intValue());
            }


            flightWeatherItems.add(new FlightWeatherItem("Summary: ", summary));
            flightWeatherItems.add(new FlightWeatherItem("Temperature: ", temperature));
            flightWeatherItems.add(new FlightWeatherItem("Dew Point: ", dewPoint));
            flightWeatherItems.add(new FlightWeatherItem("Humidity: ", humidity));
            // Precipitation always shows the "---" placeholder, whatever the condition holds.
            flightWeatherItems.add(new FlightWeatherItem("Precipitation: ", "---"));
            flightWeatherItems.add(new FlightWeatherItem("Kp Index: ", kpIndex));
            flightWeatherItems.add(new FlightWeatherItem("Wind: ", windspeed));
        }

        return flightWeatherItems;
    }
}

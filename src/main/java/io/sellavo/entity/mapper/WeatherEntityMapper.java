/*
 * Copies a legacy Weather reading into a new WeatherEntity field by field. It covers temperature,
 * summary, wind speed and direction, sunset, dew point, display time and visibility.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.Weather;
import io.sellavo.entity.WeatherEntity;

public class WeatherEntityMapper {

    public static WeatherEntity transform(Weather weather) {
        WeatherEntity entity = new WeatherEntity();
        entity.setTemperature(weather.getTemperature());
        entity.setSummary(weather.getSummary());
        entity.setWindspeed(weather.getWindSpeed());
        entity.setWindDirection(weather.getWindDirection());
        entity.setSunset(weather.getSunset());
        entity.setDewPoint(weather.getDewPoint());
        entity.setDisplayTime(weather.getDisplayTime());
        entity.setVisibility(weather.getVisibility());

        return entity;
    }

}

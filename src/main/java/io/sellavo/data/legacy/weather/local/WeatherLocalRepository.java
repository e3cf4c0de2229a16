/*
 * Storage contract for two weather shapes, each saved and read by an account id, plus a clear
 * operation.
 */
package io.sellavo.data.legacy.weather.local;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.entity.WeatherEntity;

public interface WeatherLocalRepository {

  void saveWeather(WeatherEntity weatherEntity, String id);

  void saveDarkSkyWeather(DarkSkyWeather weatherEntity, String id);

  WeatherEntity getWeatherEntity(String id);

  DarkSkyWeather getDarkSkyWeather(String id);

  void clearRepository();

}

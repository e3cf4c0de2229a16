/*
 * Holds one weather entity and one DarkSkyWeather in static fields. The id arguments are ignored,
 * so all instances and accounts share the same values until clearRepository sets both to null.
 */
package io.sellavo.data.legacy.weather.local;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.entity.WeatherEntity;

public class InMemoryWeatherRepository implements WeatherLocalRepository {

  private static WeatherEntity sWeatherEntity;
  private static DarkSkyWeather sDarkSkyWeather;

  @Override
  public void saveWeather(WeatherEntity weatherEntity, String id) {
    sWeatherEntity = weatherEntity;
  }

  @Override
  public void saveDarkSkyWeather(DarkSkyWeather weatherEntity, String accoundId) {
    sDarkSkyWeather = weatherEntity;
  }

  @Override
  public WeatherEntity getWeatherEntity(String accountId) {
    return sWeatherEntity;
  }

  @Override
  public DarkSkyWeather getDarkSkyWeather(String accountId) {
    return sDarkSkyWeather;
  }

  @Override
  public void clearRepository() {
    sWeatherEntity = null;
    sDarkSkyWeather = null;
  }
}

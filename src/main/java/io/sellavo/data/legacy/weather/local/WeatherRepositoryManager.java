/*
 * Two-level cache for weather per account. Reads try the in-memory store, then the persistent
 * store, and copy whatever the persistent store returns into memory. Saves write to both stores,
 * memory first. The two weather types follow the same pattern through separate methods.
 */
package io.sellavo.data.legacy.weather.local;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.entity.WeatherEntity;

public class WeatherRepositoryManager {

  private WeatherLocalRepository inMemoryRepository;
  private WeatherLocalRepository persistenceRepository;
  /**
   * Hold the most recent read result; each get overwrites them before use.
   */
  private WeatherEntity weatherEntity;
  private DarkSkyWeather darkSkyWeather;

  public WeatherRepositoryManager(WeatherLocalRepository inMemoryRepository, WeatherLocalRepository persistenceRepository) {
    this.inMemoryRepository = inMemoryRepository;
    this.persistenceRepository = persistenceRepository;
  }

  public WeatherEntity getWeatherEntity(String accountId) {
    weatherEntity = inMemoryRepository.getWeatherEntity(accountId);
    if (weatherEntity != null) {
      return weatherEntity;
    }

    weatherEntity = persistenceRepository.getWeatherEntity(accountId);
    // Copies even a null result into memory, so a later read still falls through to the persistent
    // store.
    inMemoryRepository.saveWeather(weatherEntity, accountId);
    return weatherEntity;
  }

  public void saveWeatherEntity(WeatherEntity weatherEntity, String accountId) {
    inMemoryRepository.saveWeather(weatherEntity, accountId);
    persistenceRepository.saveWeather(weatherEntity, accountId);
  }

  public void saveDarkSkyWeather(DarkSkyWeather weatherEntity, String accoundId) {
    inMemoryRepository.saveDarkSkyWeather(weatherEntity, accoundId);
    persistenceRepository.saveDarkSkyWeather(weatherEntity, accoundId);
  }

  public DarkSkyWeather getDarkSkyWeather(String accountId) {
    darkSkyWeather = inMemoryRepository.getDarkSkyWeather(accountId);
    if (darkSkyWeather != null) {
      return darkSkyWeather;
    }
    darkSkyWeather = persistenceRepository.getDarkSkyWeather(accountId);
    // A miss in both stores returns null to the caller, which WeatherRepositoryImpl answers with
    // an API call.
    inMemoryRepository.saveDarkSkyWeather(darkSkyWeather, accountId);
    return darkSkyWeather;
  }
}

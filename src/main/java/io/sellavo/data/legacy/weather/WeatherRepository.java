package io.sellavo.data.legacy.weather;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;

/**
 * Weather lookup for the current account, answered from the local cache or from the weather API.
 */
public interface WeatherRepository {

  /**
   * Callback interface for front-end to handle any remote calls to weather service
   *
   */
  interface WeatherActionRequestStatusCallback {

    /**
     * Receives either the cached or the freshly fetched weather.
     */
    void onSuccess(DarkSkyWeather darkSkyWeather);

    void onFail(Exception exception);
  }

  /**
   * Attempts to retrieve weather from local cache, if not there it makes an api call
   *
   * @param shouldCache boolean indicating whether to look in the local cache first
   * @param latitude latitude
   * @param longitude longitude
   * @param callback callback that will return the weather entity or an exception
   */
  void getWeatherEntity(boolean shouldCache, double latitude, double longitude,
      WeatherActionRequestStatusCallback callback);

  /**
   * Daily-forecast counterpart of getWeatherEntity, taking the same arguments.
   */
  void getWeatherEntityDaily(boolean shouldCache, double latitude, double longitude,
    WeatherActionRequestStatusCallback callback);
}

/*
 * Serves the current account's weather from a cache or from the weather API. The account id comes
 * from UserRepository on each request, and the cache lookup goes through WeatherRepositoryManager.
 * A successful API fetch is saved there before the caller is notified, so later cached requests
 * can reuse it.
 */
package io.sellavo.data.legacy.weather;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.api.legacy.response.model.darksky.Daily;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.data.legacy.weather.local.WeatherRepositoryManager;
import io.sellavo.data.legacy.weather.remote.WeatherApiService;
import io.sellavo.repository.UserRepository;

public class WeatherRepositoryImpl implements WeatherRepository {

  private UserRepository mUserRepository;
  private WeatherApiService mWeatherService;
  private WeatherRepositoryManager mWeatherRepositoryManager;
  /**
   * API key passed unchanged to every weather service call.
   */
  private final String mDarkSkyApiKey;
  private Integer currentAccountId;

  public WeatherRepositoryImpl(String darkSkyApiKey, UserRepository userRepository,
    WeatherApiService weatherService, WeatherRepositoryManager weatherRepositoryManager) {
    mUserRepository = userRepository;
    mWeatherService = weatherService;
    mWeatherRepositoryManager = weatherRepositoryManager;
    mDarkSkyApiKey = darkSkyApiKey;
  }


  @Override
  public void getWeatherEntity(boolean shouldCache, double latitude, double longitude,
      WeatherActionRequestStatusCallback callback) {
    // Any exception thrown in this block is sent to onFail instead of propagating. This includes a
    // null account id reaching toString, and an exception thrown synchronously by
    // callback.onSuccess itself.
    try {
      currentAccountId = mUserRepository.getCurrentAccountId();
      // With shouldCache false the cache is never read, though the fetched result is still saved
      // to it.
      if (shouldCache) {
        DarkSkyWeather darkSkyWeather = mWeatherRepositoryManager.getDarkSkyWeather(currentAccountId.toString());
        // A null from the manager means neither memory nor preferences held weather, so the API is
        // called.
        if(darkSkyWeather != null) {
          callback.onSuccess(darkSkyWeather);
        } else {
          performGetApiCall(currentAccountId.toString(), latitude, longitude, callback);
        }
      } else {
        performGetApiCall(currentAccountId.toString(), latitude, longitude, callback);
      }
    } catch (Exception e) {
      callback.onFail(e);
    }
  }

  @Override
  public void getWeatherEntityDaily(boolean shouldCache, double latitude, double longitude,
    WeatherActionRequestStatusCallback callback) {



  }

  private void performGetApiCall(String accountId, double latitude, double longitude, WeatherActionRequestStatusCallback callback) {
    // Asynchronous: the result reaches the anonymous callback later, not before this method
    // returns.
    mWeatherService.getDarkSkyCurrentWeather(mDarkSkyApiKey, latitude, longitude, new WeatherApiService.DarkSkyServiceCallback() {

      @Override
      public void onSuccess(DarkSkyWeather darkSkyWeather) {
        // Logged once per successful fetch, never for cache hits.
        AnalyticsUtil.logEvent("Weather Called");

        // Because the result is saved before the caller is notified, a cached read started from
        // inside the callback already sees it.
        mWeatherRepositoryManager.saveDarkSkyWeather(darkSkyWeather, accountId);
        callback.onSuccess(darkSkyWeather);
      }

      @Override
      public void onFailed(Exception exception) {
        callback.onFail(exception);
      }
    });
  }

  private void performGetApiCallDailyWeather(String accountId, String param, double latitude, double longitude, WeatherActionRequestStatusCallback callback) {
    mWeatherService.getDarkSkyDailyWeather(mDarkSkyApiKey, latitude, longitude, param, new WeatherApiService.DarkSkyServiceDailyCallback() {

      @Override
      public void onSuccess(Daily daily) {
        AnalyticsUtil.logEvent("Weather Called");

      }

      @Override
      public void onFailed(Exception exception) {
        callback.onFail(exception);
      }
    });
  }
}

/*
 * Declares the asynchronous contract for fetching current and daily weather by coordinates;
 * results come back only through the paired callback interfaces, each with one success method and
 * one failure method taking an Exception.
 */
package io.sellavo.data.legacy.weather.remote;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.api.legacy.response.model.darksky.Daily;

public interface WeatherApiService {
    void getDarkSkyCurrentWeather(String apiKey, double latitude, double longitude, DarkSkyServiceCallback serviceCallback);

    void getDarkSkyDailyWeather(String apiKey, double latitude, double longitude, String time, DarkSkyServiceDailyCallback serviceDailyCallback);

    interface DarkSkyServiceCallback {

        void onSuccess(DarkSkyWeather darkSkyWeather);

        void onFailed(Exception e);
    }

    interface DarkSkyServiceDailyCallback {

        void onSuccess(Daily daily);

        void onFailed(Exception e);
    }

}

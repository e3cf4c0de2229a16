/*
 * Runs two weather requests asynchronously through the injected API service and turns each outcome
 * into a call on the caller's callback; neither method returns data directly. Current weather
 * relies on the service's typed response and ResponseParser's status checks, while daily weather
 * reads the raw body, pulls out its "daily" object with org.json and maps that to Daily with Gson.
 */
package io.sellavo.data.legacy.weather.remote;

import com.google.gson.Gson;

import io.sellavo.api.config.DarkSkyApiService;
import io.sellavo.api.legacy.response.DarkSkyWeatherResponse;
import io.sellavo.api.legacy.response.model.darksky.Daily;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.DarkSky;
import io.sellavo.exception.WeatherException;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WeatherApiServiceImpl implements WeatherApiService {

    /**
     * Set both by field injection and by the constructor, so an instance built by hand works
     * without an injector.
     */
    @DarkSky
    @Inject
    DarkSkyApiService mDarkSkyApiService;

    public WeatherApiServiceImpl(DarkSkyApiService darkSkyApiService) {
        mDarkSkyApiService = darkSkyApiService;
    }

    @Override
    public void getDarkSkyCurrentWeather(String apiKey, double latitude, double longitude, final DarkSkyServiceCallback serviceCallback) {

        // Coordinates are sent as one string built by concatenation, e.g. 52.5 and 13.4 give
        // "52.5,13.4".
        mDarkSkyApiService.getDarkSkyWeather(apiKey, latitude + "," + longitude, "si").enqueue(new Callback<DarkSkyWeatherResponse>() {
            @Override
            public void onResponse(Call<DarkSkyWeatherResponse> call, Response<DarkSkyWeatherResponse> response) {
                ResponseParser<DarkSkyWeatherResponse> rp = new ResponseParser<>(response);

                // A bad request surfaces the server's error text as a WeatherException, while any
                // other non-OK status gives a plain Exception, so callers can tell the two apart
                // by type.
                if (rp.isOk()) {
                    serviceCallback.onSuccess(rp.getBody().getDarkSkyWeather());

                } else if (rp.isBadRequest()) {
                    serviceCallback.onFailed(new WeatherException(rp.getErrorString()));


                } else {
                    serviceCallback.onFailed(new Exception("Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<DarkSkyWeatherResponse> call, Throwable t) {
                // Network and conversion failures both land here and are reported with one fixed
                // message; the Throwable is not passed on.
                serviceCallback.onFailed(new WeatherException("A problem occurred when retrieving weather"));
            }
        });

    }

    @Override
    public void getDarkSkyDailyWeather(String apiKey, double latitude, double longitude, String time, final DarkSkyServiceDailyCallback serviceDailyCallback) {

        mDarkSkyApiService.getDarkSkyWeatherDailyBasis(apiKey, latitude + "," + longitude, time, "si").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a successful response has a body to read; any other ends in the
                    // parse error below.
                    String responseBody = response.isSuccessful() ? response.body().string() : "";
                    // A body without a "daily" object throws JSONException on the next line, which
                    // also ends in onFailed.
                    JSONObject json = new JSONObject(responseBody);
                    serviceDailyCallback.onSuccess(new Gson().fromJson(json.getJSONObject("daily").toString(), Daily.class));
                } catch (JSONException | IOException e) {
                    // Parse and read errors are logged before being reported, unlike failures
                    // reaching onFailure below.
                    Timber.e(e);
                    serviceDailyCallback.onFailed(new WeatherException("A problem occurred when retrieving weather"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                serviceDailyCallback.onFailed(new WeatherException("A problem occurred when retrieving weather"));
            }
        });

    }
}

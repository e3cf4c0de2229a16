/*
 * Retrofit declarations for forecast requests; each returns a Call that the caller must execute or
 * enqueue, with the key and coordinates placed in the URL path.
 */
package io.sellavo.api.config;

import io.sellavo.api.legacy.response.DarkSkyWeatherResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *
 * DarkSky interface
 *
 */

public interface DarkSkyApiService {

    /**
     * Gson parses the body into DarkSkyWeatherResponse; units goes out as a query parameter.
     */
    @GET("forecast/{key}/{coordinates}")
    Call<DarkSkyWeatherResponse> getDarkSkyWeather(@Path("key") String apiKey,
                                                   @Path("coordinates") String coordinates,
                                                   @Query("units") String units);

    /**
     * Adds a time path segment and returns the raw body, leaving parsing to the caller.
     */
    @GET("forecast/{key}/{coordinates}/{time}")
    Call<ResponseBody> getDarkSkyWeatherDailyBasis(@Path("key") String apiKey,
                                                   @Path("coordinates") String coordinates,
                                                   @Path("time") String time,
                                                   @Query("units") String units);

}

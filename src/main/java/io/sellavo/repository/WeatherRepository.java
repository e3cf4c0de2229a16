package io.sellavo.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.sellavo.AppExecutors;
import io.sellavo.api.ApiResponse;
import io.sellavo.api.Resource;
import io.sellavo.api.SellavoApiService;
import io.sellavo.data.ForecastDao;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.vo.weather.Forecast;
import io.sellavo.vo.weather.Weather;
import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <p>
 * Operations involving the flight conditions ({@link Forecast}) at a point
 * </p>
 */
public class WeatherRepository {

    /**
     * A stored forecast whose timestamp is younger than this is shown without asking the server.
     */
    private static final long FRESH_FOR_SECONDS = TimeUnit.MINUTES.toSeconds(30);

    private final AppExecutors appExecutors;
    private final ForecastDao forecastDao;
    private final SellavoApiService service;

    @Inject
    WeatherRepository(AppExecutors appExecutors, ForecastDao forecastDao,
                      @Sellavo SellavoApiService service) {
        this.appExecutors = appExecutors;
        this.forecastDao = forecastDao;
        this.service = service;
    }

    /**
     * Emits the cached forecast for exactly these coordinates when it is fresh; otherwise fetches
     * nimbus/summary, stores the reply under the same coordinates and emits it.
     */
    public LiveData<Resource<Forecast>> fetchWeather(final double latitude, final double longitude) {
        return new NetworkBoundResource<Forecast, Weather>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Weather item) {
                if (item == null) {
                    return;
                }
                // Stored under the requested coordinates, so that loadFromDb finds it again
                // whatever precision the server answers with.
                item.setLatitude(latitude);
                item.setLongitude(longitude);
                forecastDao.insertData(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable Forecast data) {
                return data == null;
            }

            @NonNull
            @Override
            protected LiveData<Forecast> loadFromDb() {
                return forecastDao.getWeather(latitude, longitude, nowInSeconds() - FRESH_FOR_SECONDS);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Weather>> createCall() {
                return service.getWeather(String.valueOf(latitude), String.valueOf(longitude));
            }
        }.asLiveData();
    }

    /**
     * Drops every stored forecast, so the next fetch asks the server. Deferred until
     * subscription, like the other Completables of the repositories.
     */
    public Completable deleteListings() {
        return Completable.fromAction(() -> forecastDao.deleteAll(Long.MAX_VALUE));
    }

    private static long nowInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}

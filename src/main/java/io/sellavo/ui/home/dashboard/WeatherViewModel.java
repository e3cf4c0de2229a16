/*
 * Exposes the weather forecast for a chosen position as LiveData, and passes listing deletion
 * through to the weather repository. setKey() stores a latitude/longitude pair in requestKey. The
 * switchMap built in the constructor answers each new key by following the repository's fetch for
 * that point, so getCurrentWeather() tracks the most recently set position.
 */
package io.sellavo.ui.home.dashboard;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.VisibleForTesting;

import io.sellavo.api.Resource;
import io.sellavo.repository.WeatherRepository;
import io.sellavo.utils.AbsentLiveData;
import io.sellavo.viewmodel.BaseViewModel;
import io.sellavo.vo.weather.Forecast;
import io.reactivex.Completable;

import javax.inject.Inject;

public class WeatherViewModel extends BaseViewModel {

    private final WeatherRepository weatherRepository;

    @VisibleForTesting

    private final MutableLiveData<RequestKey> requestKey;
    private final LiveData<Resource<Forecast>> currentWeather;

    @Inject
    WeatherViewModel(WeatherRepository weatherRepository) {
        this.weatherRepository = weatherRepository;
        requestKey = new MutableLiveData<>();
        // A null key yields AbsentLiveData instead of a fetch. Once a new LiveData is returned,
        // switchMap stops following the previous one, so results for an older position no longer
        // reach observers.
        currentWeather = Transformations.switchMap(requestKey, key -> {
            if (key == null) {
                return AbsentLiveData.create();
            } else {
                return weatherRepository.fetchWeather(key.latitude, key.longitude);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Clear Disposables when ViewModel is destroyed
        disposables.clear();
    }

    public LiveData<Resource<Forecast>> getCurrentWeather() {
        return currentWeather;
    }

    /**
     * While currentWeather is observed, each call runs fetchWeather again, even for identical
     * coordinates. setValue must be called on the main thread.
     */
    public void setKey(double latitude, double longitude) {
        this.requestKey.setValue(new RequestKey(latitude, longitude));
    }

    public Completable deleteListings(){
        return weatherRepository.deleteListings();
    }

    @VisibleForTesting
    static class RequestKey {
        final double latitude;
        final double longitude;

        RequestKey(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RequestKey that = (RequestKey) o;

            if (latitude != that.latitude) {
                return false;
            }

            return longitude == that.longitude;
        }

        /**
         * Combines both coordinates as 31 * hash(latitude) + hash(longitude), using Double's hash
         * codes.
         */
        @Override
        public int hashCode() {
            int result = Double.valueOf(latitude).hashCode();
            result = 31 * result + Double.valueOf(longitude).hashCode();
            return result;
        }
    }
}

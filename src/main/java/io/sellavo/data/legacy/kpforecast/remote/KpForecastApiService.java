/*
 * Contract for an asynchronous remote Kp forecast fetch that reports either the parsed forecast
 * with a message or an exception.
 */
package io.sellavo.data.legacy.kpforecast.remote;

import io.sellavo.api.legacy.response.model.KpForecast;

public interface KpForecastApiService {

    void getKpForecast(KpServiceCallback serviceCallback);

    interface KpServiceCallback {
        void forecastSuccess(String message, KpForecast kpForecastModel);
        void forecastFailed(Exception ex);
    }
}

/*
 * Contract for fetching a Kp forecast, optionally from cache, with the outcome delivered through a
 * success-or-failure callback.
 */
package io.sellavo.data.legacy.kpforecast;

import io.sellavo.entity.KpForecastEntity;

public interface KpForecastRepository {
    KpForecastEntity getKpForecastEntity(boolean tryLoadingFromCache, KpForecastActionRequestStatusCallback requestStatusCallback);

    interface KpForecastActionRequestStatusCallback {
        void onSuccess(KpForecastEntity kpForecastEntity);
        void onFail(Exception e);
    }
}

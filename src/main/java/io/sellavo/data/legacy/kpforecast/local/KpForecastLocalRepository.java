/*
 * Storage contract for a Kp forecast keyed by account id, with a way to empty the store.
 */
package io.sellavo.data.legacy.kpforecast.local;

import io.sellavo.entity.KpForecastEntity;

public interface KpForecastLocalRepository {
    void saveKpForecast(KpForecastEntity kpForecastEntity, String accountId);

    KpForecastEntity getKpForecastEntity(String accountId);

    void clearRepository();
}

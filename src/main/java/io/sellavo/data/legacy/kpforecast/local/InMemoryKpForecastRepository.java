/*
 * Process-wide memory cache for one Kp forecast. The static field is shared by all instances, and
 * the account id argument is ignored on both save and read.
 */
package io.sellavo.data.legacy.kpforecast.local;

import io.sellavo.entity.KpForecastEntity;

public class InMemoryKpForecastRepository implements KpForecastLocalRepository {
    private static KpForecastEntity sKpForecastEntity;

    @Override
    public void saveKpForecast(KpForecastEntity kpForecastEntity, String accountId) {
        sKpForecastEntity = kpForecastEntity;
    }

    @Override
    public KpForecastEntity getKpForecastEntity(String accountId) {
        return sKpForecastEntity;
    }

    @Override
    public void clearRepository() {
        sKpForecastEntity = null;
    }
}

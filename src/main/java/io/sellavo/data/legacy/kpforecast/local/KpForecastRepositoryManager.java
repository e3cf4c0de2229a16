/*
 * Two-level cache in front of the forecast stores. Reads try memory first and then persistence,
 * copying whatever persistence returns into memory. Saves go to both stores.
 */
package io.sellavo.data.legacy.kpforecast.local;

import io.sellavo.entity.KpForecastEntity;

/**
 * Manager for all local data.
 *
 * Keeps the logic for memory/disk caching.
 *
 */
public class KpForecastRepositoryManager  {

    private KpForecastLocalRepository inMemoryRepository;
    private KpForecastLocalRepository persistenceRepository;
    /**
     * Holds the last looked-up result. Every read overwrites it, and nothing else in this class
     * uses it.
     */
    private KpForecastEntity kpForecastEntity;

    public KpForecastRepositoryManager(KpForecastLocalRepository inMemoryRepository,
                                       KpForecastLocalRepository persistenceRepository) {
        this.inMemoryRepository = inMemoryRepository;
        this.persistenceRepository = persistenceRepository;
    }

    public KpForecastEntity getKpForecastEntity(String accountId) {
        kpForecastEntity = inMemoryRepository.getKpForecastEntity(accountId);

        if (kpForecastEntity != null) {
            return kpForecastEntity;
        } else {
            kpForecastEntity = persistenceRepository.getKpForecastEntity(accountId);
            // Runs even when persistence returned null, so memory is given null too. A hit is
            // copied here so the next read avoids the persistence store.
            inMemoryRepository.saveKpForecast(kpForecastEntity, accountId);
            return kpForecastEntity;
        }
    }

    public void saveKpForecastEntity(KpForecastEntity kpForecastEntity, String accountId) {
        inMemoryRepository.saveKpForecast(kpForecastEntity, accountId);
        persistenceRepository.saveKpForecast(kpForecastEntity, accountId);
    }
}

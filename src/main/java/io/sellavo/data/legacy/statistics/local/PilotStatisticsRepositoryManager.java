/*
 * Puts a fast store in front of a persistent one as a read-through cache. A read tries memory
 * first, falls back to persistence and copies what it finds into memory. A save writes to both.
 */
package io.sellavo.data.legacy.statistics.local;

import io.sellavo.entity.PilotStatisticsEntity;

public class PilotStatisticsRepositoryManager {

    private PilotStatisticsLocalRepository inMemoryRepository;
    private PilotStatisticsLocalRepository persistenceRepository;

    /**
     * Holds the last entity read; each read overwrites it and saves never use it.
     */
    private PilotStatisticsEntity pilotStatisticsEntity;

    public PilotStatisticsRepositoryManager(PilotStatisticsLocalRepository inMemoryRepository,
                                            PilotStatisticsLocalRepository persistenceRepository) {

        this.inMemoryRepository = inMemoryRepository;
        this.persistenceRepository = persistenceRepository;
    }

    public PilotStatisticsEntity getPilotStatisticsEntity(String accountId) {
        pilotStatisticsEntity = inMemoryRepository.getPilotStatistics(accountId);

        if (pilotStatisticsEntity != null) {
            return pilotStatisticsEntity;
        }

        // A null from persistence is also stored into memory, so the next read falls through to
        // persistence again.
        pilotStatisticsEntity = persistenceRepository.getPilotStatistics(accountId);

        inMemoryRepository.savePilotStatistics(pilotStatisticsEntity, accountId);

        return pilotStatisticsEntity;
    }

    public void savePilotStatisticsEntity(PilotStatisticsEntity pilotStatisticsEntity, String accountId) {
        // The same entity goes to both stores, so memory and persistence agree after each save.
        inMemoryRepository.savePilotStatistics(pilotStatisticsEntity, accountId);
        persistenceRepository.savePilotStatistics(pilotStatisticsEntity, accountId);
    }
}

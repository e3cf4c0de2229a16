/*
 * Keeps one pilot statistics entity in a static field shared by every instance and ignores the
 * account id, so a save for any account replaces the previous value for all.
 */
package io.sellavo.data.legacy.statistics.local;

import io.sellavo.entity.PilotStatisticsEntity;

public class InMemoryStatisticsRepository implements PilotStatisticsLocalRepository {

    private static PilotStatisticsEntity sPilotStatisticsEntity;

    @Override
    public void savePilotStatistics(PilotStatisticsEntity pilotStatisticsEntity, String accountId) {
        sPilotStatisticsEntity = pilotStatisticsEntity;
    }

    @Override
    public PilotStatisticsEntity getPilotStatistics(String accountId) {

        return sPilotStatisticsEntity;
    }

    @Override
    public void clearRepository() {
        // Clearing leaves a new empty entity rather than null, so a later read returns that entity
        // instead of a miss.
        sPilotStatisticsEntity = new PilotStatisticsEntity();
    }
}

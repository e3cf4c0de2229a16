/*
 * Contract shared by the in-memory and preferences-backed stores of pilot statistics, keyed by
 * account id.
 */
package io.sellavo.data.legacy.statistics.local;

import io.sellavo.entity.PilotStatisticsEntity;

public interface PilotStatisticsLocalRepository {

    void savePilotStatistics(PilotStatisticsEntity pilotStatisticsEntity, String accountId);

    PilotStatisticsEntity getPilotStatistics(String accountId);

    void clearRepository();

}

/*
 * Common contract for mission stores keyed by account id, implemented in memory and in shared
 * preferences.
 */
package io.sellavo.data.legacy.mission.local;

import io.sellavo.entity.MissionEntity;

import java.util.Map;

public interface MissionLocalRepository {
    Map<Integer, MissionEntity> getMissionEntities(String accountId);

    void updateMissionEntities(Map<Integer, MissionEntity> missionEntityMap, String accountId);

    void clearRepository();
}

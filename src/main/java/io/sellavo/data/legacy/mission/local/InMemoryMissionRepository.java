/*
 * Keeps missions in static fields so that every instance reads and writes the same map, scoped to
 * one account at a time.
 */
package io.sellavo.data.legacy.mission.local;

import io.sellavo.entity.MissionEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * One static map shared by all instances; it holds the missions of the account that last updated it.
 */
public class InMemoryMissionRepository implements MissionLocalRepository {

    private static Map<Integer, MissionEntity> sMissionEntityMap = new HashMap<>();
    private static String sAccountId;

    @Override
    public Map<Integer, MissionEntity> getMissionEntities(String accountId) {
        // Another account's id gets a fresh empty map, while with no account recorded yet, at
        // start or after clearRepository, the shared map is returned to any caller.
        if (sAccountId != null && !sAccountId.equals(accountId)) {
            return new HashMap<>();
        }
        return sMissionEntityMap;
    }

    @Override
    public void updateMissionEntities(Map<Integer, MissionEntity> data, String accountId) {
        sMissionEntityMap = data;
        sAccountId = accountId;
    }

    @Override
    public void clearRepository() {
        sMissionEntityMap = new HashMap<>();
        sAccountId = null;
    }
}

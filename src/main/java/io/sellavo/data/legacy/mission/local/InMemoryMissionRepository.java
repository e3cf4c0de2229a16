package io.sellavo.data.legacy.mission.local;

import io.sellavo.entity.MissionEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * One static map shared by all instances and all accounts; the accountId argument is not read.
 */
public class InMemoryMissionRepository implements MissionLocalRepository {

    private static Map<Integer, MissionEntity> sMissionEntityMap = new HashMap<>();

    @Override
    public Map<Integer, MissionEntity> getMissionEntities(String accountId) {
        return sMissionEntityMap;
    }

    @Override
    public void updateMissionEntities(Map<Integer, MissionEntity> data, String accountId) {
        // Keeps the caller's map itself, not a copy.
        sMissionEntityMap = data;
    }

    @Override
    public void clearRepository() {
        sMissionEntityMap = new HashMap<>();
    }
}

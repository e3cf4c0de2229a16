/*
 * Layers an in-memory mission store over a persistent one. Reads try memory first and fall back to
 * persistence, copying what they find into memory, while updates write to both.
 */
package io.sellavo.data.legacy.mission.local;

import io.sellavo.entity.MissionEntity;

import java.util.Map;

public class MissionLocalRepositoryManager {

    /**
     * Holds the last map returned by getMissions and is reused across calls.
     */
    private Map<Integer, MissionEntity> missionEntityMap;
    private MissionLocalRepository persistenceRepository;
    private MissionLocalRepository inMemoryRepository;

    public MissionLocalRepositoryManager(MissionLocalRepository persistenceRepository,
                                         MissionLocalRepository inMemoryRepository) {
        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    public Map<Integer, MissionEntity> getMissions(String accountId) {
        missionEntityMap = inMemoryRepository.getMissionEntities(accountId);
        if (!missionEntityMap.isEmpty()) {
            return missionEntityMap;
        }
        // A null from persistence means nothing was saved for this account, so the empty in-memory
        // map is written there. Otherwise the persisted map is loaded and cached in memory, which
        // means the persistent store is read twice.
        if (persistenceRepository.getMissionEntities(accountId) == null) {
            persistenceRepository.updateMissionEntities(missionEntityMap, accountId);
        } else {
            missionEntityMap = persistenceRepository.getMissionEntities(accountId);
            inMemoryRepository.updateMissionEntities(missionEntityMap, accountId);
        }
        return missionEntityMap;
    }

    /**
     * Update both Data store and Cache.
     *
     * @param missionEntityMap
     * @param accountId
     */
    public void updateMissions(Map<Integer, MissionEntity> missionEntityMap, String accountId) {
        inMemoryRepository.updateMissionEntities(missionEntityMap, accountId);
        persistenceRepository.updateMissionEntities(missionEntityMap, accountId);
    }
}

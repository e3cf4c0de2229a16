package io.sellavo.data.legacy.mission;

import io.sellavo.entity.MissionEntity;

import java.util.List;

/**
 * Repository for missions.
 */

public interface MissionRepository {
    /**
     * Callback for MissionRepository
     */
    interface MissionCallback {
        /**
         * Receives only a non-empty list; an empty result goes to onEmpty instead.
         */
        void onSuccess(List<MissionEntity> data);
        void onEmpty();
        void onFailure(Exception e);
    }

    /**
     * Get a stored mission of the current account by its id.
     * @return the mission, or null if it is not stored
     */
     MissionEntity getStoredMission(long missionId);

    /**
     * With cacheMode, stored missions are used when present; otherwise the API is called.
     */
    void getMissions(boolean cacheMode,
                                          MissionCallback missionCallback);
}

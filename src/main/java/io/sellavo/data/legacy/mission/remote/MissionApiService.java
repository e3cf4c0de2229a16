/*
 * Asynchronous remote lookup of an account's missions, answering through a callback with either
 * the list or an exception.
 */
package io.sellavo.data.legacy.mission.remote;

import io.sellavo.api.legacy.response.model.mission.Mission;

import java.util.List;

public interface MissionApiService {
    void getMission(String accountId, GetMissionCompletedCallback getMissionCompletedCallback);

    interface GetMissionCompletedCallback {
        void onSuccess(List<Mission> missions);

        void onFailure(Exception e);
    }
}

/*
 * Asynchronous contract for loading the current account's team users and filling in their last
 * flight dates, with a flag that allows answers from the local cache.
 */
package io.sellavo.data.legacy.team;

import io.sellavo.entity.TeamUserEntity;

import java.util.List;

public interface TeamUsersRepository {

    void getTeamUsers(boolean useCache, TeamUsersRequestCallback callback);

    void getLastFlights(boolean useCache, List<TeamUserEntity> teamUserEntityList, TeamUsersRequestCallback callback);

    interface TeamUsersRequestCallback {
        void onSuccess(List<TeamUserEntity> teamUserEntityList);

        void onFail(Exception e);
    }
}

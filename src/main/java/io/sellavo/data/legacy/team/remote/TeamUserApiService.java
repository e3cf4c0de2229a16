/*
 * Callback-based contract for loading an account's team users; results arrive through onSuccess
 * with the list or onFail with an exception.
 */
package io.sellavo.data.legacy.team.remote;

import io.sellavo.api.legacy.response.model.TeamUser;

import java.util.List;

public interface TeamUserApiService {

  interface TeamUsersServiceCallback {
    void onSuccess(List<TeamUser> teamUsers);

    void onFail(Exception exception);
  }

  void getTeamUsers(String accountId, TeamUsersServiceCallback callback);
}

/*
 * Contract for storing, reading and clearing team-user lists keyed by a string id.
 */
package io.sellavo.data.legacy.team.local;

import io.sellavo.entity.TeamUserEntity;

import java.util.List;

public interface TeamUsersLocalRepository {

  void saveTeamUsers(List<TeamUserEntity> teamUserEntities, String id);

  List<TeamUserEntity> getTeamUsersEntities(String id);

  void clearRepository();
}

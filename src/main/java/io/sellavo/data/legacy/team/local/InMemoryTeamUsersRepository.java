/*
 * Keeps one team-user list in a static field, so every instance and every id share it. Save
 * replaces the list, get returns it, and clear resets it to an empty list.
 */
package io.sellavo.data.legacy.team.local;

import io.sellavo.entity.TeamUserEntity;

import java.util.ArrayList;
import java.util.List;

public class InMemoryTeamUsersRepository implements TeamUsersLocalRepository {

  private static List<TeamUserEntity> sTeamUserEntities = new ArrayList<>();

  @Override
  public void saveTeamUsers(List<TeamUserEntity> teamUserEntities, String id) {
    // Stores the caller's list reference, not a copy, so later changes to that list show through
    // get.
    sTeamUserEntities = teamUserEntities;
  }

  @Override
  public List<TeamUserEntity> getTeamUsersEntities(String id) {
    return sTeamUserEntities;
  }

  @Override
  public void clearRepository() {
    sTeamUserEntities = new ArrayList<>();
  }
}

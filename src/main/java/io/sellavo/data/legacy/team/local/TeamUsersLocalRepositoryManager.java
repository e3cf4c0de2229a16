/*
 * Combines an in-memory store and a persistent store into a two-level cache of team users per
 * account. Reads try memory first, then fall back to the persistent store and copy what it holds
 * into memory. Saves write the same list to both stores, memory first.
 */
package io.sellavo.data.legacy.team.local;

import io.sellavo.entity.TeamUserEntity;

import java.util.List;

public class TeamUsersLocalRepositoryManager {
  private TeamUsersLocalRepository inMemoryRepository;
  private TeamUsersLocalRepository persistenceRepository;
  private List<TeamUserEntity> teamUserEntityList;

  public TeamUsersLocalRepositoryManager(TeamUsersLocalRepository inMemoryRepository,
    TeamUsersLocalRepository persistenceRepository) {
    this.persistenceRepository = persistenceRepository;
    this.inMemoryRepository = inMemoryRepository;
  }

  public List<TeamUserEntity> getTeamUserEntities(String accountId) {
    teamUserEntityList = inMemoryRepository.getTeamUsersEntities(accountId);
    // A non-empty in-memory list ends the lookup; an empty one counts as a miss.
    if (!teamUserEntityList.isEmpty()) {
      return teamUserEntityList;
    }

    // When the persistent store has nothing for this account, the empty in-memory list is written
    // to it and returned. Otherwise the stored list is returned and cached in memory, so the next
    // call returns from memory if that list is non-empty.
    if (persistenceRepository.getTeamUsersEntities(accountId) == null) {
      persistenceRepository.saveTeamUsers(teamUserEntityList, accountId);
    } else {
      teamUserEntityList = persistenceRepository.getTeamUsersEntities(accountId);
      inMemoryRepository.saveTeamUsers(teamUserEntityList, accountId);
    }
    return teamUserEntityList;
  }

  public void saveTeamUsersEntities(List<TeamUserEntity> teamUsersResponse, String accountId) {
    // The same list reference goes to both stores.
    inMemoryRepository.saveTeamUsers(teamUsersResponse, accountId);
    persistenceRepository.saveTeamUsers(teamUsersResponse, accountId);
  }

}

/*
 * Maps legacy team users into TeamUserEntity objects, one per user and in input order, copying the
 * user id, names and flight totals.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.TeamUser;
import io.sellavo.entity.TeamUserEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamUserEntityMapper {

    public static List<TeamUserEntity> transform(List<TeamUser> teamUserList) {
        List<TeamUserEntity> entities = new ArrayList<>();
        for (TeamUser teamUser : teamUserList) {
            TeamUserEntity entity = transform(teamUser);
            entities.add(entity);
        }
        return entities;
    }

    private static TeamUserEntity transform(TeamUser teamUser) {
        TeamUserEntity entity = new TeamUserEntity();
        entity.setTeamUserId(teamUser.getTeamUserId());
        // The account id is not held on the team user itself but on its nested pivot object, so
        // that object must be present for the mapping to work.
        entity.setTeamUserAccountId(teamUser.getPivot().getAccountId());
        entity.setFirstName(teamUser.getFirstName());
        entity.setLastName(teamUser.getLastName());
        entity.setTotalUserFlights(teamUser.getTotalUserFlights());
        entity.setTotalUserFlightTime(teamUser.getTotalUserFlightTime());

        return entity;
    }
}

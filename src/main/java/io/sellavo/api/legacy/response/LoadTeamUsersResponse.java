/*
 * Holds the users array of a response as a list of TeamUser, which is null when that key is
 * missing.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.TeamUser;

import java.util.List;

/**
 *
 * Load Team Users response (received data)
 *
 */

public class LoadTeamUsersResponse {

    @SerializedName("users")
    private List<TeamUser> teamMembersList;

    public LoadTeamUsersResponse() {
    }

    public List<TeamUser> getTeamMembersList() {
        return teamMembersList;
    }

    public void setTeamMembersList(List<TeamUser> teamMembersList) {
        this.teamMembersList = teamMembersList;
    }

    /**
     * String concatenation calls the list's toString, which prints each TeamUser in turn, or
     * prints null for an absent list.
     */
    @Override
    public String toString() {
        return "LoadTeamUsersResponse{" +
                "teamMembersList=" + teamMembersList +
                '}';
    }


}

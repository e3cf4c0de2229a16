/*
 * Gson reads the "missions" array into Mission objects, each with its location and pilot.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.mission.Mission;

import java.util.List;

/**
 *
 * Missions response (received data)
 *
 */

public class MissionResponse {

    @SerializedName("missions")
    private List<Mission> missions;

    public MissionResponse() {
    }

    /**
     * Null when the key is absent.
     */
    public List<Mission> getMissions() {
        return missions;
    }
}

/*
 * Links a mission id to a flight id, which Gson reads from mission_id and flight_id, and Flight
 * holds one of these in its pivot field. Both are boxed Longs, so an absent key leaves null rather
 * than 0.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightPivot {

    @SerializedName("mission_id")
    @Expose
    private Long missionId;
    @SerializedName("flight_id")
    @Expose
    private Long flightId;

    /**
     * 
     * @return
     *     The missionId
     */
    public Long getMissionId() {
        return missionId;
    }

    /**
     * 
     * @param missionId
     *     The mission_id
     */
    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    /**
     * 
     * @return
     *     The flightId
     */
    public Long getFlightId() {
        return flightId;
    }

    /**
     * 
     * @param flightId
     *     The flight_id
     */
    public void setFlightId(Long flightId) {
        this.flightId = flightId;
    }

}

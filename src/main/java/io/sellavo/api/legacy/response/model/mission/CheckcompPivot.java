/*
 * Pairs a mission id with a checkcomp id as two nullable Long values that Gson reads from the keys
 * mission_id and checkcomp_id. Nothing here checks that either id refers to an existing record,
 * and either one stays null when its key is absent.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckcompPivot {

    @SerializedName("mission_id")
    @Expose
    private Long missionId;
    @SerializedName("checkcomp_id")
    @Expose
    private Long checkcompId;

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
     *     The checkcompId
     */
    public Long getCheckcompId() {
        return checkcompId;
    }

    /**
     * 
     * @param checkcompId
     *     The checkcomp_id
     */
    public void setCheckcompId(Long checkcompId) {
        this.checkcompId = checkcompId;
    }

}

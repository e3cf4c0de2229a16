/*
 * Pairs a mission id with a checklist id as two nullable Long values that Gson reads from
 * mission_id and checklist_id. Nothing here checks that either id refers to a real record, and a
 * missing key leaves its field null rather than 0.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChecklistPivot {

    @SerializedName("mission_id")
    @Expose
    private Long missionId;
    @SerializedName("checklist_id")
    @Expose
    private Long checklistId;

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
     *     The checklistId
     */
    public Long getChecklistId() {
        return checklistId;
    }

    /**
     * 
     * @param checklistId
     *     The checklist_id
     */
    public void setChecklistId(Long checklistId) {
        this.checklistId = checklistId;
    }

}

package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one checklist completion from the legacy api. The names of the checklist and of
 * the pilot who ran it come with it, so no further lookup is needed to show it.
 */
public class CompletedChecklist {

    @SerializedName("id")
    private Integer id;

    @SerializedName("checklist_id")
    private Integer checklistId;

    @SerializedName("type")
    private String type;

    @SerializedName("checklist_name")
    private String checklistName;

    @SerializedName("pilot_name")
    private String pilotName;

    /**
     * When the checklist was run, as "yyyy-MM-dd HH:mm:ss" text.
     */
    @SerializedName("time_run")
    private String timeRun;

    @SerializedName("mission_id")
    private Long missionId;

    @SerializedName("drone_id")
    private Integer droneId;

    /**
     * Coordinates are kept as the strings received; the mapper parses them.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("notes")
    private String notes;

    public Integer getId() {
        return id;
    }

    public Integer getChecklistId() {
        return checklistId;
    }

    public String getType() {
        return type;
    }

    public String getChecklistName() {
        return checklistName;
    }

    public String getPilotName() {
        return pilotName;
    }

    public String getTimeRun() {
        return timeRun;
    }

    public Long getMissionId() {
        return missionId;
    }

    public Integer getDroneId() {
        return droneId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNotes() {
        return notes;
    }
}

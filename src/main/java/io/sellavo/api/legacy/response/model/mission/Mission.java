package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Location;

/**
 * A scheduled mission: when it runs, its approval status, where it flies and its lead pilot. The
 * location and pilot objects are null when none is set.
 */
public class Mission {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Start and end are "yyyy-MM-dd HH:mm:ss" text in UTC.
     */
    @SerializedName("starts")
    @Expose
    private String starts;
    @SerializedName("ends")
    @Expose
    private String ends;
    /**
     * REQUESTED, SUBMITTED, APPROVED, UNAPPROVED or COMPLETED.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * The user id of the lead pilot; pilot holds that user.
     */
    @SerializedName("lead_pilot_id")
    @Expose
    private Long leadPilot;
    @SerializedName("pilot")
    @Expose
    private Pilot pilot;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStarts() {
        return starts;
    }

    public String getEnds() {
        return ends;
    }

    public String getStatus() {
        return status;
    }

    public Location getLocation() {
        return location;
    }

    public Long getLeadPilot() {
        return leadPilot;
    }

    public Pilot getPilot() {
        return pilot;
    }
}

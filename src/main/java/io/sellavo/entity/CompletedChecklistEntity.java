/*
 * Mutable record of a single checklist run, linking checklist, drone, mission, pilot, place, notes
 * and time with sync state. Hashing reads only id, matching equals, while sorting reads only the
 * timeRun text, parsed on each comparison; epochTime plays no part in ordering.
 */
package io.sellavo.entity;

import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Record of one checklist run. Equality follows the run's id, so separate runs of the same
 * checklist stay apart in sets and maps. The natural order puts the newest timeRun first.
 */
public class CompletedChecklistEntity implements Comparable<CompletedChecklistEntity>, Synchronizable {

    /**
     * Run id, separate from checklistId, so many runs can share one checklistId yet stay unequal.
     */
    private Integer id;

    private Integer associatedDroneId;

    /**
     * Numeric time kept beside timeRun; compareTo ignores it, so the two may disagree without
     * changing the order.
     */
    private Long epochTime;

    private SyncType syncType;

    private Integer checklistId;

    private String checklistName;

    private String pilotName;

    /**
     * Run time as text in yyyy-MM-dd kk:mm:ss form, the only sort key compareTo uses.
     */
    private String timeRun;

    private ChecklistType type;

    private Long associatedMissionId;

    /**
     * Boxed so a run can lack a position; the double setters always store a value, while the
     * Double ones also accept null.
     */
    private Double latitude;

    private Double longitude;

    private String notes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAssociatedDroneId() {
        return associatedDroneId;
    }

    public void setAssociatedDroneId(Integer associatedDroneId) {
        this.associatedDroneId = associatedDroneId;
    }

    public Long getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(Long epochTime) {
        this.epochTime = epochTime;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    public Integer getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(Integer checklistId) {
        this.checklistId = checklistId;
    }

    public String getChecklistName() {
        return checklistName;
    }

    public void setChecklistName(String checklistName) {
        this.checklistName = checklistName;
    }

    public String getPilotName() {
        return pilotName;
    }

    public void setPilotName(String pilotName) {
        this.pilotName = pilotName;
    }

    public String getTimeRun() {
        return timeRun;
    }

    public void setTimeRun(String timeRun) {
        this.timeRun = timeRun;
    }

    public ChecklistType getType() {
        return type;
    }

    public void setType(ChecklistType type) {
        this.type = type;
    }

    public Long getAssociatedMissionId() {
        return associatedMissionId;
    }

    public void setAssociatedMissionId(Long associatedMissionId) {
        this.associatedMissionId = associatedMissionId;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Primitive overload: the argument is auto-boxed and cannot be null, so this setter cannot
     * clear the position.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * A null literal resolves to this boxed overload, since the primitive one cannot take null,
     * and clears the latitude.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompletedChecklistEntity that = (CompletedChecklistEntity) o;

        // id must be non-null before equals or hashCode.
        return this.id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals because both read only id.
        return id.hashCode();
    }

    @Override
    public int compareTo(CompletedChecklistEntity other) {
        // kk takes hours 1 to 24, unlike the HH pattern ChecklistEntity uses for lastHistory.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

        // Runs that lack timeRun are placed first.
        if (timeRun == null || timeRun.isEmpty()) {
            return (other.getTimeRun() == null || other.getTimeRun().isEmpty()) ? 0 : -1;
        }

        // This side has a time and the other does not, so this side sorts after it.
        if (other.getTimeRun() == null || other.getTimeRun().isEmpty()) {
            return 1;
        }

        try {
            Date thisLastUsedDate = simpleDateFormat.parse(timeRun);
            Date thatLastUsedDate = simpleDateFormat.parse(other.getTimeRun());
            // Reversed arguments give descending order: a run one hour later than other yields a
            // negative result and sorts first.
            return thatLastUsedDate.compareTo(thisLastUsedDate);
        }
        catch (ParseException e) {
            // Unparseable text is logged and the pair counts as equal, so a sort carries on.
            Timber.e(e);
            return 0;
        }
    }

    @Override
    public String toString() {
        // Lists every field; latitude and longitude print as null when unset.
        return "CompletedChecklistEntity{" +
                "id=" + id +
                ", checklistId=" + checklistId +
                ", type=" + type +
                ", checklistName='" + checklistName + '\'' +
                ", pilotName='" + pilotName + '\'' +
                ", timeRun='" + timeRun + '\'' +
                ", syncType=" + syncType +
                ", epochTime=" + epochTime +
                ", associatedDroneId=" + associatedDroneId +
                ", associatedMissionId=" + associatedMissionId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", notes='" + notes + '\'' +
                '}';
    }
}

/*
 * Mutable checklist record holding type, title, sharing level, its items and sync state. Equality
 * and hashing follow only checklistId, while the natural order sorts by the lastHistory text,
 * newest first, parsing it on every comparison.
 */
package io.sellavo.entity;

import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ChecklistEntity implements Comparable<ChecklistEntity>, Synchronizable {

    /**
     * Sole key for equals and hashCode; a null id makes this side of either call throw
     * NullPointerException.
     */
    private Integer checklistId;

    private ChecklistType type;

    private String title;

    private ChecklistSharing sharing;

    /**
     * Last-use time as text in yyyy-MM-dd HH:mm:ss form with a 0 to 23 hour, read only by
     * compareTo; null and empty are treated alike.
     */
    private String lastHistory;

    /**
     * Stored as the setter receives it; toString prints every item.
     */
    private List<ChecklistItemEntity> checklistItemEntities;

    private SyncType syncType;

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

    public ChecklistType getType() {
        return type;
    }

    public void setType(ChecklistType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChecklistSharing getSharing() {
        return sharing;
    }

    public void setSharing(ChecklistSharing sharing) {
        this.sharing = sharing;
    }

    public String getLastHistory() {
        return lastHistory;
    }

    public void setLastHistory(String lastHistory) {
        this.lastHistory = lastHistory;
    }

    public List<ChecklistItemEntity> getChecklistItemEntities() {
        return checklistItemEntities;
    }

    public void setChecklistItemEntities(List<ChecklistItemEntity> checklistItemEntities) {
        this.checklistItemEntities = checklistItemEntities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChecklistEntity that = (ChecklistEntity) o;

        // Only ids are compared, so two copies with different titles or items are still equal.
        return this.checklistId.equals(that.checklistId);
    }

    @Override
    public int hashCode() {
        return checklistId.hashCode();
    }

    @Override
    public String toString() {
        // The title is printed under the label text.
        return "ChecklistEntity{" +
                "checklistId=" + checklistId +
                ", type=" + type +
                ", text='" + title + '\'' +
                ", sharing=" + sharing +
                ", lastHistory='" + lastHistory + '\'' +
                ", checklistItemEntities=" + checklistItemEntities +
                ", syncType=" + syncType +
                '}';
    }

    @Override
    public int compareTo(ChecklistEntity other) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // An entity lacking lastHistory is ordered before one that has it; two lacking it are equal.
        if (lastHistory == null || lastHistory.isEmpty()) {
            return (other.getLastHistory() == null || other.getLastHistory().isEmpty()) ? 0 : -1;
        }

        // Reached only when this side has a time, so an other without one sorts first and this
        // side is greater.
        if (other.getLastHistory() == null || other.getLastHistory().isEmpty()) {
            return 1;
        }

        try {
            Date thisLastUsedDate = simpleDateFormat.parse(lastHistory);
            Date thatLastUsedDate = simpleDateFormat.parse(other.getLastHistory());
            // Arguments reversed for descending order: if this was used an hour after other, the
            // result is negative and this sorts first.
            return thatLastUsedDate.compareTo(thisLastUsedDate);
        }
        catch (ParseException e) {
            // Parse failures are logged and the pair counts as equal.
            Timber.e(e);
            return 0;
        }
    }
}

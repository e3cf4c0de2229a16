/*
 * One checklist line with a title and summary plus four display-state flags; it keeps Object
 * identity for equality, and toString shows only title and summary.
 */
package io.sellavo.entity;

import io.sellavo.entity.util.Synchronizable;

public class ChecklistItemEntity implements Synchronizable {

    private String title;
    private String summary;
    /**
     * Display-state flags set through the setIsX methods; none appear in toString, and no code
     * here keeps them exclusive of each other.
     */
    private boolean isOnDeleteMode;
    private boolean isOnEditMode;
    private boolean isFirstItem;
    private boolean isEmptySlot;

    public boolean isOnDeleteMode() {
        return isOnDeleteMode;
    }

    public void setIsOnDeleteMode(boolean onDeleteMode) {
        isOnDeleteMode = onDeleteMode;
    }

    public boolean isOnEditMode() {
        return isOnEditMode;
    }

    public void setIsOnEditMode(boolean onEditMode) {
        isOnEditMode = onEditMode;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setIsFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public boolean isEmptySlot() {
        return isEmptySlot;
    }

    public void setIsEmptySlot(boolean emptySlot) {
        isEmptySlot = emptySlot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // The title is printed under the label text.
        return "ChecklistItemEntity{" +
                "text='" + title + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}

/*
 * Groups the checklists of one type under a header text for the expandable list; the library shows
 * the group expanded at first.
 */
package io.sellavo.dashboard.content.assets.view.checklist.components;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.entity.ChecklistEntity;

import java.util.Collections;
import java.util.List;

public class ChecklistTypeSegment implements ParentListItem {

    private List<ChecklistEntity> mChecklistEntities;
    private String mChecklistType;

    public ChecklistTypeSegment(String checklistType, List<ChecklistEntity> checklistEntities) {
        mChecklistEntities = checklistEntities;
        mChecklistType = checklistType;
        // Sorts the caller's list in place by ChecklistEntity's natural ordering, so the list must
        // be mutable and its elements comparable.
        Collections.sort(mChecklistEntities);
    }

    public String getChecklistType() {
        return mChecklistType;
    }

    @Override
    public List<ChecklistEntity> getChildItemList() {
        return mChecklistEntities;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}

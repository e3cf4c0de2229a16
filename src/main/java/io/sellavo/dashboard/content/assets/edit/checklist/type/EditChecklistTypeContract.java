/*
 * Pairs the callback a checklist-type screen exposes to its presenter with the single user action
 * that presenter handles.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.type;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

public interface EditChecklistTypeContract {
    interface View {
        void notifyParentOnChecklistTypeSelected(ChecklistEntity checklist);
    }

    interface UserActionListener {
        void checklistTypeSelected(ChecklistType checklistType);
    }
}

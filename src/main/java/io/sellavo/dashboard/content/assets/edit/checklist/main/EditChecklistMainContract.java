/*
 * Defines the two halves of the checklist edit screen. View lists what the presenter calls to show
 * items, name, type, sharing and toolbar menus, and to pass edits upward. UserActionListener lists
 * the user actions that the screen and its list adapter report back.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;

import java.util.List;

public interface EditChecklistMainContract {

    interface View {

        void populateItems(List<ChecklistItemEntity> items);

        void setIsPublic(boolean isPublic);

        void setName(String name);

        void setType(String type);

        void notifyParentOnEditedChecklist(ChecklistEntity checklistEntity);

        void notifyParentOnEditItemSelection(int position);

        void setReorderMode(boolean isOnReorderMode);

        void notifyListUiUpdate();

        void showSaveMenu(boolean isShow);

        void showReorderMenu(boolean isShow);
    }

    interface UserActionListener {

        void reorderInitialized();

        void saveChecklistEdit();

        void disableReorderMode();

        void setSelectedItemAndPosition(int position);

        void updateToolbarUi();

        void switchStatus(boolean isPublic);

        void deleteModeOnItemClicked();

        void deleteChecklistItem(ChecklistItemEntity checklistItemEntity);
    }
}

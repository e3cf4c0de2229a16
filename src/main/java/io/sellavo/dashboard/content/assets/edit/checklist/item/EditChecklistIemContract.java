/*
 * Connects the item editor's view and presenter. The view passes the field text to the presenter
 * on save, next and previous, and the presenter drives display, numbering, arrows, dialogs and the
 * save button.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import io.sellavo.entity.ChecklistEntity;

public interface EditChecklistIemContract {

    interface View {

        void setCurrentViewItemNumber(int currentIndexPage);

        void clearFieldsForNewItem();

        void displayItemDetails(String title, String summary);

        void setItemNumber(int itemNumber);

        void notifyParentOnChecklistItemEditing(ChecklistEntity checklistEntity);

        void showErrorDialog(String message);

        void showPreviousArrow(boolean show);

        void disableSaveButton();
    }

    interface UserActionLister {

        void initialize(int currentIndexNumber, ChecklistEntity checklistEntity);

        void saveModification(String title, String summary);

        void nextItem(String name, String summary);

        void previousItem(String name, String summary);

    }

}

/*
 * Declares both sides of the checklist item editor. View holds the screen updates the presenter
 * asks for. UserActionLister holds the user actions that the screen forwards, each with the text
 * currently in the title and summary fields.
 */
package io.sellavo.dashboard.content.assets.add.checklist.item;

import io.sellavo.entity.ChecklistEntity;

public interface ChecklistItemContract {

    interface View {

        void setCurrentViewItemNumber(Integer itemNumber);

        void setViewToNewChecklistItem();

        void displayItemDetails(String title, String summary);

        void showErrorDialog(String message);

        void showOkDialog(String message);

        void showAutoCloseDialog(String message, int seconds, NewItemAddedCallback callback);

        void clearFieldsForNewItem();

        void disableSaveButton();

        void notifyParentOnChecklistItemSetup(ChecklistEntity checklistEntity);

        void showPreviousArrow(boolean b);

        /**
         * Handed to showAutoCloseDialog so the caller can be told through added().
         */
        interface NewItemAddedCallback {

            void added();

        }
    }

    interface UserActionLister {

        /**
         * Each action receives the unsaved field text so the presenter can store the current page
         * before it moves or validates.
         */
        void nextItem(String title, String summary);

        void previousItem(String title, String summary);

        void saveChecklistItems(String title, String summary);

    }

}

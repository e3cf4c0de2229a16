package io.sellavo.dashboard.content.assets.add.checklist.setup;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

/**
 * Pairs the checklist setup screen with its presenter. The presenter drives the screen through
 * View and receives user input through UserActionListener.
 */
public interface ChecklistSetupContract {

    interface View {

        /**
         * Set the current step to either type, name or items
         */
        void setState(Step currentStep);

        /**
         * Set the question in first line
         */
        void setQuestion(String question);

        /**
         * True if checklist should be public, false otherwise
         */
        boolean isChecklistPublic();

        /**
         * Non-null
         * @return Name of new checklist
         */
        String getChecklistName();

        /**
         * Navigate to the setup for checklist items. This is the last step.
         */
        void navigateToChecklistItemsSetup(ChecklistEntity checklist);

        /**
         * Close the activity.
         */
        void abortAddChecklist();

        /**
         * Show error dialog.
         */
        void showErrorDialog(String message);

        /**
         * Darken the background of new type.
         */
        void darkenChecklistType(ChecklistType type);
    }

    interface UserActionListener {

        /**
         * Event when user wants to proceed in adding a checklist
         */
        void next();

        /**
         * Event when user wants to go back one step
         */
        void back();

        /**
         * Event when user selects the type of the checklist
         */
        void checklistTypeSelected(ChecklistType type);

        /**
         * Event when user clicks on abort
         */
        void abortClicked();
    }

    /**
     * Wizard steps in order. The presenter in this package only moves between TYPE and NAME.
     */
    enum Step {
        TYPE, NAME, ITEMS
    }
}

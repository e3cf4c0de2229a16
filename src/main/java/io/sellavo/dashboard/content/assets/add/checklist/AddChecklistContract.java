/*
 * Defines the two sides of the add-checklist screen. View is the set of UI actions the presenter
 * drives, and AddChecklistActivity implements it. UserActionListener is the set of step-completion
 * events the activity forwards, and AddChecklistPresenter implements it.
 */
package io.sellavo.dashboard.content.assets.add.checklist;

import io.sellavo.entity.ChecklistEntity;

public interface AddChecklistContract {
    /**
     * Argument key for a checklist passed in serialized form.
     */
    String KEY_ARGUMENT_SERIALIZED_CHECKLIST = "Serialized Checklist";

    interface View {
        void showLoadingDialog(boolean shouldShow);

        void setLoadingMessage(String message);

        void navigateToChecklistSetup();

        void navigateToChecklistItems(ChecklistEntity checklist);

        void done(ChecklistEntity checklist);

        void showErrorDialog(String error);

        void navigateToEditChecklist(ChecklistEntity checklist);
    }

    interface UserActionListener {
        void initialSetupDone(ChecklistEntity checklist);

        void checklistItemsSetupDone(ChecklistEntity checklist);

        void editDetailsClicked(ChecklistEntity checklist);
    }
}

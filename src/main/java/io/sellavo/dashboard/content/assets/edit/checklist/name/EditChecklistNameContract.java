package io.sellavo.dashboard.content.assets.edit.checklist.name;

import io.sellavo.entity.ChecklistEntity;

/**
 * Defines the concepts for the {@link EditChecklistNameFragment}.
 */
public interface EditChecklistNameContract {

    /**
     * Implemented by EditChecklistNameFragment.
     */
    interface View {
        /**
         * Shows the current checklist name.
         *
         * @param name the name.
         */
        void setCurrentName(String name);

        /**
         * Notify the parent fragment to save a new checklist name in the backend.
         *
         * @param newChecklist the new checklist entity.
         */
        void notifyParentOnNewChecklistName(ChecklistEntity newChecklist);
    }

    /**
     * Implemented by EditChecklistNamePresenter, which ignores blank names.
     */
    interface UserActionListener {
        /**
         * Saves the new checklist name.
         *
         * @param newName the new name.
         */
        void saveChecklistName(String newName);
    }
}

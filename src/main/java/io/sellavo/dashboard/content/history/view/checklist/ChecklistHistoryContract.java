package io.sellavo.dashboard.content.history.view.checklist;

import io.sellavo.entity.CompletedChecklistEntity;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ChecklistHistoryContract {

    /**
     * Implemented by ChecklistHistoryFragment. The presenter drives the list visibility, the
     * header and both counts through these calls.
     */
    interface View {

        /***
         * Function used to show or hide the refresh progress indicator.
         * @param show
         */
        void showProgress(boolean show);

        /***
         * Function used to toggle the Completed Checklist page. Use to determine if there is a completed checklist
         * @param active
         */
        void showCompletedChecklist(boolean active);

        /***
         * Function to show the layout with the "no completed checklist" message
         * @param value
         */
        void showNoCompletedChecklistMessage(boolean value);

        /***
         * Function used to pass data onto the ChecklistAdapter. This will notify the recycler view
         * to show the data received.
         * @param checklistEntities
         */
        void populateHistoryChecklist(List<CompletedChecklistEntity> checklistEntities);

        /***
         * Function used to set the total numbers of unique checklist
         * @param value
         */
        void setUniqueLists(String value);

        /***
         * Function used to set the total numbers of checklist runs
         * @param value
         */
        void setListsRun(String value);

        /***
         * Function used to show the count header
         * @param value
         */
        void showCountHeader(boolean value);

        /**
         * This navigates to the checklist details activity
         */
        void navigateToChecklistDetails(CompletedChecklistEntity completedChecklistEntity);
    }

    /**
     * Implemented by ChecklistHistoryPresenter. forceUpdate goes unchanged to both repository
     * reads. The fragment passes true on first load and from refreshDirty, and false from
     * onViewCreated and swipe refresh.
     */
    interface UserActionListener {

        /***
         * Loads all checklists and completed checklists.
         */
        void loadCompletedChecklists(boolean forceUpdate);

    }
}

/*
 * Describes the checklist list screen: the View switches between an empty-list prompt and the
 * list, fills and selects checklists and hides progress, and the listener handles the add action.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import io.sellavo.entity.ChecklistEntity;

import java.util.List;

public interface ViewAllChecklistContract {

    interface View {

        void showCreateNewChecklistOnEmptyList();

        void showAvailableChecklistList();

        void navigateToAddChecklist();

        void populateAvailableChecklist(List<ChecklistEntity> checklistEntities);

        void setChecklistSelected(ChecklistEntity checklistEntity);

        void hideProgress();
    }

    interface UserActionListener {
        void addChecklistClicked();
    }

}

/*
 * Declares the checklist data operations the app uses: fetching, adding and editing checklists,
 * recording completed checklists, keeping a completed count, and queuing entries to send later.
 * Results of the remote operations arrive through the nested callback interfaces, each with a
 * success and a failure path.
 */
package io.sellavo.data.legacy.checklist;

import io.sellavo.data.legacy.SynchronizeCallback;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;

import java.util.List;

public interface ChecklistRepository {

    void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity);

    void enqueueChecklist(ChecklistEntity checklistEntity);

    /**
     * The callback hears back once every queued save has reported back, not once per entry.
     */
    void synchronizeAllTasksOnQueue(SynchronizeCallback callback);

    void saveCompletedChecklistCount(Integer number);

    Integer getCompletedChecklistCount();

    void getChecklist(boolean isLocal, ChecklistsRequestCallback callback);

    void addChecklist(ChecklistEntity checklistEntity, AddChecklistRequestCallback callback);

    void editChecklist(ChecklistEntity checklistEntity, EditChecklistRequestCallback callback);

    void saveCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, SaveCompletedChecklistCallback callback);

    void getCompletedChecklist(boolean isLocal, CompletedChecklistsRequestCallback callback);

    List<CompletedChecklistEntity> getCompletedChecklistOnQueue();

    List<ChecklistEntity> getChecklistOnQueue();

    interface ChecklistsRequestCallback {

        void onSuccess(List<ChecklistEntity> checklistEntities);

        void onFailure(Exception e);

        /**
         * ChecklistRepositoryImpl calls this when the service reports a ChecklistServiceException
         * with type code 2.
         */
        void onEmpty();
    }

    interface AddChecklistRequestCallback {

        void onSuccess(ChecklistEntity checklistEntity);

        void onFailure(Exception e);
    }

    interface EditChecklistRequestCallback {

        void onSuccess(String message);

        void onFailure(Exception e);
    }

    interface SaveCompletedChecklistCallback {

        void onSuccess(String message);

        void onFailure(Exception e);
    }

    interface CompletedChecklistsRequestCallback {

        void onSuccess(List<CompletedChecklistEntity> completedChecklistEntities);

        void onFailure(Exception e);

        /**
         * Called both for an empty fetched list and for the service's type code 2 exception,
         * rather than onSuccess with an empty list.
         */
        void onEmpty();
    }
}

/*
 * Declares the asynchronous contract for checklist calls to the remote service: fetching, adding
 * and editing checklists, logging a completed run, and listing completed runs. Each method returns
 * nothing and reports its outcome through its own callback interface, either onSuccess with a
 * message and any result, or onFailure with an exception.
 */
package io.sellavo.data.legacy.checklist.remote;

import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.model.Checklist;
import io.sellavo.api.legacy.response.model.CompletedChecklist;

import java.util.List;

public interface ChecklistApiService {

  void getChecklist(String accountId, GetChecklistsServiceCallback callback);

  void addChecklist(Integer accountId, String title, String type, Integer sharing, String items,
      AddServiceCallback callback);

  void editChecklist(Integer accountId, String checklistId, String title, String type,
      Integer sharing, String items, EditServiceCallback callback);

  /**
   * Latitude and longitude are strings; the implementation leaves either one off the request when
   * it is null.
   */
  void saveCompletedChecklist(String latitude, String longitude, Integer accountId,
      Integer zoneSpot, Integer droneId, Long missionId, Integer isDone, SaveCompletionCallback callback);

  void getCompletedChecklist(Integer accountId, GetCompletedChecklistServiceCallback callback);

  interface GetChecklistsServiceCallback {

    void onSuccess(String message, List<Checklist> checklists);

    void onFailure(Exception e);
  }

  interface EditServiceCallback {

    void onSuccess(String message);

    void onFailure(Exception e);
  }

  interface AddServiceCallback {

    void onSuccess(String message, AddChecklistResponse response);

    void onFailure(Exception e);
  }

  interface GetCompletedChecklistServiceCallback {

    void onSuccess(String message, List<CompletedChecklist> completedChecklist);

    void onFailure(Exception e);
  }

  interface SaveCompletionCallback {

    void onSuccess(String message);

    void onFailure(Exception e);
  }
}

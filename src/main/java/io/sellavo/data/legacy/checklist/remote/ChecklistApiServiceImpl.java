/*
 * Implements the checklist calls over Retrofit: each method builds a request where needed,
 * enqueues the call on the injected API service, and turns the asynchronous result into one
 * callback invocation. A reply the response parser marks as OK becomes onSuccess with a fixed
 * message and, for reads and adds, the parsed body. A bad request, and for some calls a not-found,
 * carries the server's error string, while any other status gets a generic message. Transport or
 * parsing failures arrive in Retrofit's onFailure and become a ChecklistServiceException, with
 * type 2 used only for a body Gson could not parse on the two read calls.
 */
package io.sellavo.data.legacy.checklist.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.ChecklistsResponse;
import io.sellavo.api.legacy.response.CompletedChecklistResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.AddChecklistRequest;
import io.sellavo.api.request.LogCompletedChecklistRequest;
import io.sellavo.api.request.ModifyChecklistRequest;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.ChecklistServiceException;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistApiServiceImpl implements ChecklistApiService {

  /**
   * The Retrofit-backed client used by every call; it is set once in the constructor.
   */
  SellavoApiService mApiService;

  public ChecklistApiServiceImpl(@Sellavo SellavoApiService apiService) {
    mApiService = apiService;
  }

  @Override
  public void getChecklist(String accountId, final GetChecklistsServiceCallback callback) {
    // The account id arrives here as a string, while every other method takes an Integer and
    // converts it.
    mApiService.getChecklistLists(accountId)
        .enqueue(new Callback<ChecklistsResponse>() {

          @Override
          public void onResponse(Call<ChecklistsResponse> call,
              Response<ChecklistsResponse> response) {
            ResponseParser<ChecklistsResponse> parser = new ResponseParser<>(response);

            if (parser.isOk()) {
              // On success the caller receives the checklist list taken from the parsed body,
              // along with a fixed message.
              callback.onSuccess("ChecklistTypeSegment retrieved!", parser.getBody().getChecklistList());
            } else if (parser.isBadRequest()) {
              callback.onFailure(
                  new ChecklistServiceException(parser.getErrorString(), 1));
            } else {
              callback.onFailure(new ChecklistServiceException("Something went wrong, please try again later.",
                  1));
            }
          }

          @Override
          public void onFailure(Call<ChecklistsResponse> call, Throwable t) {
            String message;
            int errorType = 1;

            // A failed host lookup raises UnknownHostException, so that case is reported as a
            // missing internet connection.
            if (t instanceof UnknownHostException) {
              message = "Failed to fetch checklist, please check your internet connection.";
            } else if (t instanceof JsonSyntaxException) {
              // An unparsable body means there are no checklists
              message = "No Checklist";
              // Type 2 lets callers tell the no-checklist case apart from real errors, which keep
              // type 1.
              errorType = 2;
            } else {
              message = "An error occurred when retrieving checklists.";
            }

            callback.onFailure(new ChecklistServiceException(message, errorType));
          }
        });
  }

  @Override
  public void addChecklist(Integer accountId, String title, String type, Integer sharing,
      String checklistItem, final AddServiceCallback callback) {

    AddChecklistRequest addChecklistRequest = new AddChecklistRequest();
    addChecklistRequest.setTitle(title);
    addChecklistRequest.setAccountId(accountId);
    addChecklistRequest.setType(type);
    // sharing is unboxed and compared with 1, so 1 becomes true and any other number false; a null
    // sharing throws NullPointerException before any request is sent.
    addChecklistRequest.setSharing((sharing == 1));
    addChecklistRequest.setChecklistItem(checklistItem);

    // The account id goes in the request body and again as a separate string argument; a null
    // accountId throws NullPointerException here.
    mApiService.addChecklist(addChecklistRequest, accountId.toString())
        .enqueue(new Callback<List<AddChecklistResponse>>() {

          @Override
          public void onResponse(Call<List<AddChecklistResponse>> call,
              Response<List<AddChecklistResponse>> response) {
            ResponseParser<List<AddChecklistResponse>> parser = new ResponseParser<>(response);

            if (parser.isOk()) {
              // The service answers with a list, and only its first element is passed to the
              // caller as the added checklist.
              callback.onSuccess("New Checklist Added!", parser.getBody().get(0));
            } else if (parser.isBadRequest()) {
              callback.onFailure(
                  new ChecklistServiceException(parser.getErrorString(), 1));
            } else {
              callback.onFailure(new ChecklistServiceException("Something went wrong, please try again later.",
                  1));
            }
          }

          @Override
          public void onFailure(Call<List<AddChecklistResponse>> call, Throwable t) {
            String message;

            if (t instanceof UnknownHostException) {
              message = "Failed to add new checklist, please check your internet connection.";
            } else {
              message = "An error occurred when adding new checklist";
            }

            // Add failures are always type 1; unlike the reads, there is no separate case for an
            // unparsable body.
            callback.onFailure(new ChecklistServiceException(message, 1));
          }
        });
  }

  @Override
  public void editChecklist(Integer accountId, String checklistId, String title, String type,
      Integer sharing, String items, final EditServiceCallback callback) {

    ModifyChecklistRequest modifyChecklistRequest = new ModifyChecklistRequest();
    modifyChecklistRequest.setItems(items);
    // Here sharing is sent as the raw Integer instead of being converted to a boolean as in
    // addChecklist.
    modifyChecklistRequest.setSharing(sharing);
    modifyChecklistRequest.setType(type);
    modifyChecklistRequest.setAccountId(accountId);
    modifyChecklistRequest.setTitle(title);

    mApiService.modifyChecklist(modifyChecklistRequest, accountId.toString(),
        checklistId).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) {
        ResponseParser parser = new ResponseParser(response);

        if (parser.isOk()) {
          callback.onSuccess("Checklist Modified!");
        } else if (parser.isBadRequest()) {
          callback.onFailure(
              new ChecklistServiceException(parser.getErrorString(), 1));
        } else if (parser.isNotFound()) {
          callback.onFailure(
              new ChecklistServiceException(parser.getErrorString(), 1));
        } else {
          callback.onFailure(new ChecklistServiceException("Something went wrong, please try again later.",
              1));
        }
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        String message;

        if (t instanceof UnknownHostException) {
          message = "Failed to edit checklist, please check your internet connection.";
        } else {
          message = "A problem occurred when modifying checklist";
        }

        callback.onFailure(new ChecklistServiceException(message, 1));
      }
    });
  }

  @Override
  public void saveCompletedChecklist(String latitude, String longitude, Integer accountId,
      Integer zoneSpotID, Integer droneId, Long missionId, Integer isDone,
      final SaveCompletionCallback callback) {

    LogCompletedChecklistRequest completedChecklistRequest = new LogCompletedChecklistRequest();

    // Coordinates are set only when present, so a null latitude or longitude leaves that field at
    // the request's default.
    if (latitude != null) {
      completedChecklistRequest.setLatitude(latitude);
    }
    if (longitude != null) {
      completedChecklistRequest.setLongitude(longitude);
    }

    completedChecklistRequest.setDroneId(droneId);
    // The isDone value is sent as the request's time-run field.
    completedChecklistRequest.setTimeRun(isDone);
    completedChecklistRequest.setMissionId(missionId);

    // accountId and zoneSpotID are both converted to strings for the call, so either being null
    // throws before the request is enqueued.
    mApiService.logCompletedChecklist(completedChecklistRequest, accountId.toString(),
        zoneSpotID.toString()).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) {
        ResponseParser parser = new ResponseParser(response);

        if (parser.isOk()) {
          callback.onSuccess("Checklist completed!");
        } else if (parser.isBadRequest() || parser.isNotFound()) {
          callback.onFailure(
              new ChecklistServiceException(parser.getErrorString(), 1));
        } else {
          callback.onFailure(new ChecklistServiceException("Something went wrong, please try again later.",
              1));
        }
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        String message;

        if (t instanceof UnknownHostException) {
          message = "Failed to run checklist, please check your internet connection.";
        } else {
          message = "An error occurred when saving checklist completion";
        }

        callback.onFailure(new ChecklistServiceException(message, 1));
      }
    });
  }

  @Override
  public void getCompletedChecklist(Integer accountId,
      final GetCompletedChecklistServiceCallback callback) {
    mApiService.getCompletedChecklist(accountId.toString())
        .enqueue(new Callback<CompletedChecklistResponse>() {

          @Override
          public void onResponse(Call<CompletedChecklistResponse> call,
              Response<CompletedChecklistResponse> response) {
            // The parser is raw here, so its body is an Object and must be cast back to
            // CompletedChecklistResponse below.
            ResponseParser parser = new ResponseParser(response);

            if (parser.isOk()) {
              callback.onSuccess("Completed checklists retrieved.",
                  ((CompletedChecklistResponse) parser.getBody()).getCompletedChecklistList());
            } else if (parser.isBadRequest() || parser.isNotFound()) {
              callback.onFailure(
                  new ChecklistServiceException(parser.getErrorString(), 1));
            } else {
              callback.onFailure(new ChecklistServiceException("Something went wrong, please try again later.",
                  1));
            }
          }

          @Override
          public void onFailure(Call<CompletedChecklistResponse> call, Throwable t) {
            String message;
            int errorType = 1;

            if (t instanceof UnknownHostException) {
              message = "Failed to fetch completed checklist, please check your internet connection.";
            } else if (t instanceof JsonSyntaxException) {
              // An unparsable body means there are no completed checklists
              message = "No Completed Checklist";
              // As in getChecklist, an unparsable body yields type 2, so callers can treat it as
              // an empty result instead of an error.
              errorType = 2;
            } else {
              message = "An error occurred when retrieving completed checklists.";
            }

            callback.onFailure(new ChecklistServiceException(message, errorType));
          }
        });
  }
}

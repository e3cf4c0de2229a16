/*
 * Fetches an account's missions with a Retrofit call queued in the background and turns the
 * outcome into either a list or a MissionServiceException for the callback. HTTP responses are
 * classified through ResponseParser, and transport or parsing failures are classified by throwable
 * type. Type 1 marks the no-mission case, and every other failure carries type 2.
 */
package io.sellavo.data.legacy.mission.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.MissionResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.MissionServiceException;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissionApiServiceImpl implements MissionApiService {
    SellavoApiService mApiService;

    public MissionApiServiceImpl(@Sellavo SellavoApiService mApiService) {
        this.mApiService = mApiService;
    }

    @Override
    public void getMission(String accountId, final GetMissionCompletedCallback getMissionCompletedCallback) {
        // enqueue runs the request asynchronously, so getMission returns at once and the callback
        // arrives later, on Android usually on the main thread.
        Call<MissionResponse> missionRequest = mApiService.getMissions(accountId);

        missionRequest.enqueue(new Callback<MissionResponse>() {
            @Override
            public void onResponse(Call<MissionResponse> call, Response<MissionResponse> response) {
                ResponseParser<MissionResponse> parser = new ResponseParser<>(response);

                if (parser.isOk()) {
                    // The body's list is forwarded without checks, and MissionRepositoryImpl
                    // treats a null or empty list as empty.
                    getMissionCompletedCallback.onSuccess(parser.getBody().getMissions());
                } else if (parser.isBadRequest()) {
                    // Only a bad request forwards the server's error text; server errors and other
                    // statuses get fixed messages.
                    getMissionCompletedCallback.onFailure(new MissionServiceException(parser.getErrorString(),
                            2));
                } else if (parser.isInternalServerError()) {
                    getMissionCompletedCallback.onFailure(new MissionServiceException("Something went wrong, please try again later.",
                            2));
                } else {
                    getMissionCompletedCallback.onFailure(new MissionServiceException("An error occurred when retrieving mission.",
                            2));
                }
            }

            @Override
            public void onFailure(Call<MissionResponse> call, Throwable t) {
                String message;
                int exceptionType;
                // An unknown host points to no network connection, so the message asks the user to
                // check it.
                if (t instanceof UnknownHostException) {
                    message = "Failed to fetch mission, please check your internet connection.";
                    exceptionType = 2;
                } else if (t instanceof JsonSyntaxException) {
                    // An unparsable body means there is no mission.
                    message = "No Mission";
                    exceptionType = 1;
                } else {
                    message = "An error occurred when retrieving mission.";
                    exceptionType = 2;
                }
                getMissionCompletedCallback.onFailure(new MissionServiceException(message,
                        exceptionType));
            }
        });
    }
}

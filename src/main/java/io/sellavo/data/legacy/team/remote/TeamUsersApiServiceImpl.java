/*
 * Loads team users through Retrofit and turns each outcome into one callback call. The request is
 * enqueued, so the callbacks run asynchronously. HTTP responses are sorted by status through
 * ResponseParser. Transport or parsing errors that reach onFailure become a
 * TeamUserServiceException with a type code and a message. Every branch shown calls either
 * onSuccess or onFail exactly once.
 */
package io.sellavo.data.legacy.team.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.LoadTeamUsersResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.TeamUserServiceException;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamUsersApiServiceImpl implements TeamUserApiService {

  SellavoApiService mApiService;

  public TeamUsersApiServiceImpl(@Sellavo SellavoApiService teamService) {
    mApiService = teamService;
  }

  @Override
  public void getTeamUsers(String accountId, final TeamUsersServiceCallback callback) {
    Call<LoadTeamUsersResponse> call = mApiService.loadTeamsOnThisAccount(accountId);
    call.enqueue(new Callback<LoadTeamUsersResponse>() {
      @Override
      public void onResponse(Call<LoadTeamUsersResponse> call, Response<LoadTeamUsersResponse> response) {
        ResponseParser<LoadTeamUsersResponse> parser = new ResponseParser<>(response);

        // A response that matches none of the first three checks is reported as a general failure.
        if (parser.isOk()) {
          // Passes the body's member list straight through; no conversion to entities happens
          // here.
          callback.onSuccess(parser.getBody().getTeamMembersList());
        } else if (parser.isBadRequest()) {
          // Bad requests carry the server's own error text as the message.
          callback.onFail(
            new TeamUserServiceException(TeamUserServiceException.TYPE_GENERAL, parser.getErrorString()));
        } else if (parser.isInternalServerError()) {
          callback.onFail(new TeamUserServiceException(TeamUserServiceException.TYPE_GENERAL,
            "Something went wrong, please try again later."));
        } else {
          callback.onFail(new TeamUserServiceException(TeamUserServiceException.TYPE_GENERAL,
            "An error occurred when retrieving Team members on this account."));
        }
      }

      @Override
      public void onFailure(Call<LoadTeamUsersResponse> call, Throwable throwable) {
        String errorMessage;
        int errorCode;
        // True when the thrown object is an UnknownHostException or one of its subclasses.
        if (throwable instanceof UnknownHostException) {
          errorMessage = "Failed to fetch checklist, please check your internet connection.";
          errorCode = TeamUserServiceException.TYPE_GENERAL;
        } else if (throwable instanceof JsonSyntaxException) {
          errorMessage = "No Team Members";
          errorCode = TeamUserServiceException.TYPE_JSON;
        } else {
          errorMessage = "An error occurred when retrieving Team members on this account.";
          errorCode = TeamUserServiceException.TYPE_GENERAL;
        }

        callback.onFail(new TeamUserServiceException(errorCode, errorMessage));
      }
    });
  }
}

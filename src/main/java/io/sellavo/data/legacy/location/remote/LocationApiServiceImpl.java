/*
 * Sends add, edit and list location requests through Retrofit and reports each reply through the
 * caller's callback. Each method builds any request body from its arguments and enqueues the call.
 * In onResponse it wraps the response in ResponseParser and picks a branch by status, while
 * transport errors reach onFailure. Failures are wrapped in a LocationServiceException with code
 * 2, except the list call's JSON syntax error, which uses code 1. Messages are fixed strings
 * except where the server's error text is passed through.
 */
package io.sellavo.data.legacy.location.remote;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.LocationListResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.AddLocationRequest;
import io.sellavo.api.request.ModifyLocationRequest;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.LocationServiceException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationApiServiceImpl implements LocationApiService {

    /**
     * Creates the retrofit2.Call objects that each method enqueues.
     */
    SellavoApiService mApiService;

    public LocationApiServiceImpl(@Sellavo SellavoApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public void addLocation(String friendlyName, String streetAddress, String latitude, String longitude, String notes,
                            String token, AddLocationServiceCallback serviceCallback) {
        // Only the descriptive fields go in the body; the token is passed to the service call
        // separately.
        AddLocationRequest addLocationRequest = new AddLocationRequest();
        addLocationRequest.setFriendlyName(friendlyName);
        addLocationRequest.setStreetAddress(streetAddress);
        addLocationRequest.setLatitude(latitude);
        addLocationRequest.setLongitude(longitude);
        addLocationRequest.setNotes(notes);
        // enqueue returns at once and the callback runs later, so callers learn the outcome only
        // through serviceCallback.
        mApiService.addLocation(addLocationRequest, token).enqueue(new Callback<List<AddLocationResponse>> () {

            @Override
            public void onResponse(Call call, Response response) {
                ResponseParser<List<AddLocationResponse>> addLocationResponse = new ResponseParser<>(response);
                if (addLocationResponse.isOk()) {
                    // Success hands over only the first element of the response list, so the body
                    // must hold at least one item.
                    serviceCallback.addLocationSuccess("Location added.",
                            addLocationResponse.getBody().get(0));
                } else if (addLocationResponse.isBadRequest() || addLocationResponse.isNotFound() ||
                        addLocationResponse.isInternalServerError()) {
                    // For 400, 404 and 500 the server's error text is passed through. Any other
                    // non-OK status gets a fixed message.
                    serviceCallback.addLocationFailed(new LocationServiceException(2,
                            addLocationResponse.getErrorString()));
                } else {
                    serviceCallback.addLocationFailed(new LocationServiceException(2,
                            "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Retrofit reports network failures as IOException, which gets the connection
                // message; anything else gets the generic one.
                String message = t instanceof IOException ?
                        "Failed to add location please check your connection" :
                        "A problem occurred when adding location.";
                serviceCallback.addLocationFailed(new LocationServiceException(2, message));
            }
        });
    }

    @Override
    public void getLocation(String authToken, LocationListServiceCallback serviceCallback) {
        mApiService.getLocationList(authToken).enqueue(new Callback<LocationListResponse>() {

            @Override
            public void onResponse(Call<LocationListResponse> call, Response<LocationListResponse> response) {
                ResponseParser<LocationListResponse> LocationListResponse = new ResponseParser<>(response);
                // 200 and 400 are handled apart; any other status gets the fixed failure message.
                if (LocationListResponse.isOk()) {
                    // Success passes the list held inside the response body, not the body itself.
                    serviceCallback.onLocationListServiceSuccess("Locations retrieved!",
                            LocationListResponse.getBody().getLocationList());
                }  else if (LocationListResponse.isBadRequest()) {
                    serviceCallback.onLocationListServiceError(new LocationServiceException(2,
                            LocationListResponse.getErrorString()));
                } else {
                    serviceCallback.onLocationListServiceError(new LocationServiceException(2,
                            "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<LocationListResponse> call, Throwable t) {
                String message;
                int errorCode = 2;
                // UnknownHostException is checked first, so a host lookup failure gets the
                // connection message. A Gson JsonSyntaxException is the only case using code 1,
                // which lets callers tell it apart from the others.
                if (t instanceof UnknownHostException) {
                    message = "Failed to fetch checklist, please check your internet connection.";
                } else if (t instanceof JsonSyntaxException) {
                    message = "No Checklist";
                    errorCode = 1;
                } else {
                    message = "An error occurred when retrieving checklists.";
                }
                serviceCallback.onLocationListServiceError(new LocationServiceException(errorCode, message));
            }
        });
    }

    @Override
    public void editLocation(Integer locationId, Integer userId, String friendlyName, String streetAddress, String latitude,
                             String longitude, String notes, EditLocationCallback callback) {
        // These are the same fields as adding, but the ids are passed to the service call as
        // strings rather than in the body, and no token is sent.
        ModifyLocationRequest modifyLocationRequest = new ModifyLocationRequest();
        modifyLocationRequest.setFriendlyName(friendlyName);
        modifyLocationRequest.setStreetAddress(streetAddress);
        modifyLocationRequest.setLatitude(latitude);
        modifyLocationRequest.setLongitude(longitude);
        modifyLocationRequest.setNotes(notes);
        // Calling toString on locationId and userId means both must be non-null; the raw Callback
        // type leaves the response untyped, so the parser below is raw as well.
        mApiService.modifyLocation(modifyLocationRequest, locationId.toString(), userId.toString()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ResponseParser editLocationResponse = new ResponseParser<>(response);
                // Success carries only a fixed message; no response body is read.
                if (editLocationResponse.isOk()) {
                    callback.onSuccess("Location modified!");
                } else if (editLocationResponse.isNotFound() || editLocationResponse.isBadRequest()) {
                    callback.onFailed(new LocationServiceException(2,
                            editLocationResponse.getErrorString()));
                } else {
                    callback.onFailed(new LocationServiceException(2,
                            "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // This is the same split as addLocation: IOException gets the connection message,
                // and anything else gets the generic one.
                String message = t instanceof IOException ?
                        "Failed to edit location please check your connection" :
                        "A problem occurred when editing location.";
                callback.onFailed(new LocationServiceException(2, message));
            }
        });

    }
}

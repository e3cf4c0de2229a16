/*
 * Implements the remote battery calls on the injected SellavoApiService using Retrofit's enqueue,
 * so results arrive later on the callbacks passed in. Each call builds a request, then turns the
 * response into either a success callback or a BatteryServiceException. ResponseParser decides
 * whether the status is OK, bad request, not found or internal server error. In onFailure, an
 * UnknownHostException gets a connection message. Error code 2 is used throughout, except for the
 * JSON parse case in getBatteries.
 */
package io.sellavo.data.legacy.battery.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.AddBatteryResponse;
import io.sellavo.api.legacy.response.BatteryListResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.AddBatteryRequest;
import io.sellavo.api.request.ModifyBatteryRequest;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.BatteryServiceException;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatteryApiServiceImpl implements BatteryApiService {


    /**
     * Set once by the constructor; every request goes through it.
     */
    SellavoApiService mApiService;

    public BatteryApiServiceImpl(@Sellavo SellavoApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getBatteries(String userId, BatteryListServiceCallback batteryListServiceCallback) {
        mApiService.getBatteryList(userId).enqueue(new Callback<BatteryListResponse>() {
            @Override
            public void onResponse(Call<BatteryListResponse> call, Response<BatteryListResponse> response) {
                // OK, bad request and internal server error are mapped. Any other status is
                // reported as a generic failure.
                ResponseParser<BatteryListResponse> responseParser = new ResponseParser<>(response);
                if(responseParser.isOk()) {
                    // On OK the parsed body is assumed present, and its battery list goes straight
                    // to the callback.
                    BatteryListResponse batteryListResponse = responseParser.getBody();
                    batteryListServiceCallback.onGetBatteryListSuccess("Battery list retrieved", batteryListResponse.getBatteryList());
                }
                else if(responseParser.isBadRequest()){
                    // A bad request forwards the server's error string into the user-facing
                    // exception.
                    batteryListServiceCallback.onGetBatteryListFailed(new BatteryServiceException(responseParser.getErrorString(), 2));
                }
                else if (responseParser.isInternalServerError()){
                    // Internal server errors and unmapped statuses get the same generic message.
                    batteryListServiceCallback.onGetBatteryListFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                }
                else {
                    batteryListServiceCallback.onGetBatteryListFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call<BatteryListResponse> call, Throwable t) {
                // Starts with the generic message and code 2; the checks below override them.
                int errorCode = 2;
                String errorMessage = "An error occurred when retrieving checklists.";
                // instanceof matches UnknownHostException and its subclasses.
                if(t instanceof UnknownHostException){
                    errorMessage = "Failed to fetch checklist, please check your internet connection.";
                }
                else if(t instanceof JsonSyntaxException){
                    // A JsonSyntaxException means the body could not be parsed into
                    // BatteryListResponse. It gets code 1, the only code other than 2 in this
                    // class.
                    errorCode = 1;
                    errorMessage = "No Checklist";
                }

                batteryListServiceCallback.onGetBatteryListFailed(new BatteryServiceException(errorMessage, errorCode));
            }
        });
    }


    @Override
    public void addBattery(String identifier, String manufacturer, String model, Integer capacity, Integer cycles, Integer cRating, String seriaNumber, AddBatteryServiceCallback callback) {
        // The request body carries identity and counts. cRating is left null in the body and sent
        // instead as a separate string argument.
        AddBatteryRequest addBatteryRequest = new AddBatteryRequest();
        addBatteryRequest.setIdentifier(identifier);
        addBatteryRequest.setManufacturer(manufacturer);
        addBatteryRequest.setModel(model);
        addBatteryRequest.setCapacity(capacity);
        addBatteryRequest.setCycles(cycles);
        addBatteryRequest.setcRating(null);
        addBatteryRequest.setConnector(null);
        addBatteryRequest.setBatterySerialNumber(seriaNumber);
        // The one serial number fills both the battery and the internal serial fields.
        addBatteryRequest.setInternalSerialNumber(seriaNumber);

        // cRating.toString() needs a non-null cRating; a null throws here before any request is
        // sent.
        mApiService.addBattery(addBatteryRequest, cRating.toString()).enqueue(new Callback<List<AddBatteryResponse>>() {
            @Override
            public void onResponse(Call<List<AddBatteryResponse>> call, Response<List<AddBatteryResponse>> response) {
                ResponseParser<List<AddBatteryResponse>> responseParser = new ResponseParser<>(response);
                // The body is read before the status is checked and is used only on OK.
                List<AddBatteryResponse> responseBody = responseParser.getBody();

                if(responseParser.isOk()) {
                    AnalyticsUtil.logEvent("Battery Added");
                    // Only the first element of the returned list reaches the callback, so an OK
                    // response is expected to hold at least one entry.
                    callback.addBatterySuccess("Battery added.", responseBody.get(0));
                }
                else if(responseParser.isBadRequest()) {
                    callback.addBatteryFailed(new BatteryServiceException(responseParser.getErrorString(), 2));
                }
                else if(responseParser.isInternalServerError()) {
                    callback.addBatteryFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                }
                else {
                    callback.addBatteryFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call<List<AddBatteryResponse>> call, Throwable t) {
                String message = "A problem occurred when adding battery.";
                // Only an unknown host changes the message; every other failure keeps the generic
                // one.
                if(t instanceof UnknownHostException) {
                    message = "Failed to add battery please check your connection";
                }

                callback.addBatteryFailed(new BatteryServiceException(message, 2));
            }
        });

    }

    @Override
    public void editBattery(Integer batteryId, Integer userId, String identifier, String manufacturer, String model,
                            Integer capacity, Integer cycles, Integer cRating, String connector, EditBatteryCallback callback){

        // Unlike addBattery, cRating and connector go into the request body, and no serial number
        // is sent.
        ModifyBatteryRequest modifyBatteryRequest = new ModifyBatteryRequest();
        modifyBatteryRequest.setIdentifier(identifier);
        modifyBatteryRequest.setManufacturer(manufacturer);
        modifyBatteryRequest.setModel(model);
        modifyBatteryRequest.setCapacity(capacity);
        modifyBatteryRequest.setCycles(cycles);
        modifyBatteryRequest.setCRating(cRating);
        modifyBatteryRequest.setConnector(connector);

        // Battery and user ids travel as strings, so both must be non-null. The raw Callback
        // leaves the response body untyped, and only its status is inspected.
        mApiService.modifyBattery(modifyBatteryRequest, batteryId.toString(), userId.toString()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ResponseParser responseParser = new ResponseParser<>(response);

                if(responseParser.isOk()) {
                    callback.onSuccess("Battery modified!");
                } else if(responseParser.isBadRequest() || responseParser.isNotFound()) {
                    callback.onFailed(new BatteryServiceException(responseParser.getErrorString(), 2));
                } else if(responseParser.isInternalServerError()) {
                    callback.onFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                } else {
                    callback.onFailed(new BatteryServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String message = "A problem occurred when editing battery.";
                if(t instanceof UnknownHostException) {
                    message = "Failed to edit drone please check your connection";
                }

                // Network failures use code 2 whatever the cause.
                callback.onFailed(new BatteryServiceException(message, 2));
            }
        });
    }
}

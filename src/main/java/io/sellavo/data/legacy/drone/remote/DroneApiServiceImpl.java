/*
 * Implements the drone server calls over Retrofit: each method builds a request, enqueues it and
 * turns the outcome into one callback call. Responses are sorted through ResponseParser by status.
 * A bad request, and for edits also not found, passes on the server's error string; other statuses
 * get a fixed message. Transport failures become DroneServiceException, with a connection message
 * for UnknownHostException and a generic one otherwise. Every method returns at once, and results
 * arrive only through the callbacks.
 */
package io.sellavo.data.legacy.drone.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.DroneListResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.AddDroneRequest;
import io.sellavo.api.request.ModifyDroneRequest;
import io.sellavo.exception.DroneServiceException;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DroneApiServiceImpl implements DroneApiService {

    SellavoApiService mApiService;

    public DroneApiServiceImpl(SellavoApiService apiService) {

        this.mApiService = apiService;
    }

    @Override
    public void getDrones(String userId, final DroneListServiceCallback serviceCallback) {

        Call<DroneListResponse> call = mApiService.getDroneList(userId);

        // enqueue runs the request off the caller's thread, and exactly one of onResponse or
        // onFailure is invoked.
        call.enqueue(new retrofit2.Callback<DroneListResponse>() {

            @Override
            public void onResponse(Call<DroneListResponse> call, Response<DroneListResponse> response) {
                // The isOk, isBadRequest and isInternalServerError checks on ResponseParser are
                // tried in that order.
                ResponseParser<DroneListResponse> responseParser = new ResponseParser<>(response);

                // OK, bad request and internal server error are handled specifically; any other
                // status code is reported as a generic failure.
                if (responseParser.isOk()) {
                    // response.body() is read only on OK, and its drone list is forwarded as is.
                    serviceCallback.onGetDroneListSuccess("Drone list retrieved!", response.body().getDroneList());
                } else if (responseParser.isBadRequest()) {
                    // The server's error text becomes the exception message, with code 2, like
                    // every other failure except the JSON case below.
                    serviceCallback.onGetDroneListFailed(new DroneServiceException(responseParser.getErrorString(), 2));
                } else if (responseParser.isInternalServerError()) {
                    serviceCallback.onGetDroneListFailed(new DroneServiceException("Something went wrong, please try again later.", 2));
                } else {
                    // Covers every status not matched above, such as not found, with the same text
                    // as the 500 case.
                    serviceCallback.onGetDroneListFailed(new DroneServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call<DroneListResponse> call, Throwable t) {

                // Defaults to 2; only the JSON case switches it.
                int code = 2;
                String message;

                // instanceof matches UnknownHostException and any of its subclasses.
                if (t instanceof UnknownHostException)
                    message = "Failed to fetch drones, please check your internet connection.";
                else if (t instanceof JsonSyntaxException) {
                    // An unparsable body is treated as an empty drone list
                    message = "No Drones";
                    code = 1;
                } else
                    message = "An error occurred when retrieving drones.";

                serviceCallback.onGetDroneListFailed(new DroneServiceException(message, code));
            }
        });
    }

    @Override
    public void addDrone(String aircraftType,
                         String identifier,
                         String manufacturer,
                         String modelName,
                         Integer weightInGrams,
                         Boolean commercialStatus,
                         String faaDroneId,
                         String propellers,
                         String serialNumber,
                         Integer userId,
                         final AddDroneServiceCallback serviceCallback) {

        AddDroneRequest addDroneRequest = new AddDroneRequest();
        addDroneRequest.setAircraftType(aircraftType);

        addDroneRequest.setIdentifier(identifier);
        addDroneRequest.setManufacturer(manufacturer);
        // commercialStatus must be non-null, and Boolean.toString sends it as the text "true" or
        // "false".
        addDroneRequest.setCommercialStatus(commercialStatus.toString());
        // Rotor count is always sent as 0; no argument feeds it.
        addDroneRequest.setNumberOfRotors(0);
        addDroneRequest.setModel(modelName);
        addDroneRequest.setFaaDroneId(faaDroneId);
        addDroneRequest.setProppellers(propellers);
        addDroneRequest.setWeightInGrams(weightInGrams);
        addDroneRequest.setSerialNumber(serialNumber);
        // The single serialNumber argument fills both the serial and internal serial fields.
        addDroneRequest.setInternalSerialNumber(serialNumber);

        // userId must be non-null; it is sent as its decimal string.
        Call<List<AddDroneResponse>> call = mApiService.addDrone(addDroneRequest, userId.toString());

        call.enqueue(new Callback<List<AddDroneResponse>>() {

            @Override
            public void onResponse(Call<List<AddDroneResponse>> call, Response<List<AddDroneResponse>> response) {
                ResponseParser<List<AddDroneResponse>> responseParser = new ResponseParser<>(response);
                // The body is read before the status check, and on non-OK responses it goes
                // unused.
                List<AddDroneResponse> addDroneResponse = responseParser.getBody();

                if (responseParser.isOk()) {
                    // On OK only the first list element is passed on, so the body must hold at
                    // least one entry.
                    serviceCallback.addDroneSuccess("Drone added.", addDroneResponse.get(0));
                } else if (responseParser.isBadRequest()) {
                    serviceCallback.addDroneFailed(new DroneServiceException(responseParser.getErrorString(), 2));
                } else {
                    // Any other status, including server errors, gets the fixed retry message.
                    serviceCallback.addDroneFailed(new DroneServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call<List<AddDroneResponse>> call, Throwable t) {
                String message;

                // Same match as in getDrones.
                if (t instanceof UnknownHostException) {
                    message = "Failed to add drone please check your connection";
                } else
                    message = "A problem occurred when adding drone.";

                // Unlike getDrones, parse failures are not singled out here, and every failure
                // carries code 2.
                serviceCallback.addDroneFailed(new DroneServiceException(message, 2));
            }
        });

    }

    @Override
    public void editDrone(Integer userId,
                          Integer droneId,
                          String aircraftType,
                          String identifier,
                          String manufacturer,
                          String modelName,
                          Integer weightInGrams,
                          Boolean commercialStatus,
                          String faaDroneId,
                          String propellers,
                          String serialNumber, final EditDroneCallback callback) {

        ModifyDroneRequest modifyDroneRequest = new ModifyDroneRequest();

        // Same field mapping as addDrone, except that no internal serial number is set.
        modifyDroneRequest.setAircraftType(aircraftType);
        modifyDroneRequest.setIdentifier(identifier);
        modifyDroneRequest.setManufacturer(manufacturer);
        modifyDroneRequest.setModel(modelName);
        modifyDroneRequest.setCommercialStatus(commercialStatus.toString());
        modifyDroneRequest.setFaaDroneId(faaDroneId);
        modifyDroneRequest.setNumberOfRotors(0);
        modifyDroneRequest.setPropellers(propellers);
        modifyDroneRequest.setWeightInGrams(weightInGrams);
        modifyDroneRequest.setSerialNumber(serialNumber);

        // Both ids are sent as decimal strings, so neither may be null. The raw Call carries no
        // typed body.
        Call call = mApiService.modifyDrone(modifyDroneRequest, userId.toString(), droneId.toString());

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                ResponseParser responseParser = new ResponseParser(response);

                if (responseParser.isOk()) {
                    callback.onSuccess("Drone Modified!");
                } else if (responseParser.isBadRequest() || responseParser.isNotFound()) {
                    callback.onFailed(new DroneServiceException(responseParser.getErrorString(), 2));
                } else {
                    callback.onFailed(new DroneServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String message;

                // The connection and generic messages match those used by addDrone.
                if (t instanceof UnknownHostException) {
                    message = "Failed to add drone please check your connection";
                } else
                    message = "A problem occurred when adding drone.";

                callback.onFailed(new DroneServiceException(message, 2));
            }
        });
    }

    @Override
    public void toggleAirworthy(String userId, String droneId, final ToggleServiceCallback serviceCallback) {

        Call call = mApiService.toggleDroneAirWorthy(userId, droneId);

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                ResponseParser responseParser = new ResponseParser(response);

                // The body is ignored; only the status decides which callback runs.
                if (responseParser.isOk()) {
                    serviceCallback.toggleSuccess("Airworthy status successfully changed!");
                } else if (responseParser.isBadRequest()) {
                    serviceCallback.toggleFailed(new DroneServiceException(responseParser.getErrorString(), 2));
                } else {
                    // Not found and server errors both land here with the generic message.
                    serviceCallback.toggleFailed(new DroneServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String message;

                // Same message pair as addDrone and editDrone, and the code is always 2.
                if (t instanceof UnknownHostException) {
                    message = "Failed to add drone please check your connection";
                } else
                    message = "A problem occurred when adding drone.";

                serviceCallback.toggleFailed(new DroneServiceException(message, 2));
            }
        });
    }
}

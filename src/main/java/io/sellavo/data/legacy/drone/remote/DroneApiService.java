/*
 * Declares the asynchronous drone server operations: list, add, edit and toggle airworthiness.
 * Each reports through its own callback interface, with a success message string plus any parsed
 * result, or an Exception on failure.
 */
package io.sellavo.data.legacy.drone.remote;

import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.model.Drone;

import java.util.List;

public interface DroneApiService {

    interface DroneListServiceCallback {

        void onGetDroneListSuccess(String response, List<Drone> droneList);

        void onGetDroneListFailed(Exception exception);
    }

    interface AddDroneServiceCallback {

        void addDroneSuccess(String response, AddDroneResponse addDroneResponse);

        void addDroneFailed(Exception exception);
    }

    interface ToggleServiceCallback {

        void toggleSuccess(String response);

        void toggleFailed(Exception exception);
    }

    interface EditDroneCallback {

        void onSuccess(String response);

        void onFailed(Exception e);
    }

    void getDrones(String userId, DroneListServiceCallback listServiceCallback);

    /**
     * Takes the user id as an Integer, while getDrones and toggleAirworthy take it as a String.
     */
    void addDrone(String aircraftType, String identifier, String manufacturer, String modelName, Integer weightInGrams, Boolean commercialStatus, String faaDroneId, String propellers, String serialNumber, Integer userId, AddDroneServiceCallback listServiceCallback);

    void editDrone(Integer userId, Integer droneId, String aircraftType, String identifier, String manufacturer, String modelName, Integer weightInGrams, Boolean commercialStatus, String faaDroneId, String propellers, String serialNumber, EditDroneCallback callback);

    /**
     * Takes only the two ids and no new airworthy value.
     */
    void toggleAirworthy(String userId, String droneId, ToggleServiceCallback callback);
}

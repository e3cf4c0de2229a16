/*
 * Callback-based contract for listing, adding, editing and removing drones and for toggling their
 * airworthiness, plus a synchronous lookup of a stored drone. Results come back through the nested
 * callback interfaces.
 */
package io.sellavo.data.legacy.drone;

import io.sellavo.entity.DroneEntity;

import java.util.List;

/**
 * An interface handling Drone Operations.
 *
 */

public interface DroneRepository {

    /**
     * When useCache is true, the list may be answered from locally stored drones instead of the
     * network.
     */
    void getDrones(boolean useCache, DroneListCallback droneListCallback);


    void addDrone(DroneEntity droneEntity, DroneActionRequestStatusCallback droneActionRequestStatusCallback);

    void editDrone(DroneEntity droneEntity, DroneActionRequestStatusCallback droneActionRequestStatusCallback);

    void removeDrone(DroneEntity droneEntity, DroneActionRequestStatusCallback droneActionRequestStatusCallback);

    void toggleAirworthy(DroneEntity droneEntity, String accountId, DroneActionRequestStatusCallback droneActionRequestStatusCallback);

    DroneEntity getStoredDrone(Integer droneId);


    interface DroneListCallback {
        void onDronesReceived(List<DroneEntity> droneList);

        /**
         * Called instead of onDronesReceived when the account turns out to have no drones.
         */
        void onEmpty();

        void onFail(Exception exception);
    }

    interface DroneActionRequestStatusCallback {
        void onSuccess(DroneEntity droneEntity);

        void onFail(Exception exception);
    }

    interface DroneCallback{
        void onNotFound();
        void onDroneReceived(DroneEntity droneEntity);
        void onFail();
    }


}

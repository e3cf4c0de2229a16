/*
 * Declares the asynchronous remote battery calls. Each returns nothing and reports its outcome
 * through the callback passed in, either a success method or a failed method carrying an
 * exception.
 */
package io.sellavo.data.legacy.battery.remote;

import io.sellavo.api.legacy.response.AddBatteryResponse;
import io.sellavo.api.legacy.response.model.Battery;

import java.util.List;

public interface BatteryApiService {

    /**
     * Takes a serial number but no connector, whereas editBattery takes a connector plus the
     * battery and user ids.
     */
    void addBattery(String identifier, String manufacturer, String model, Integer capacity, Integer cycles, Integer cRating, String serialNumber, AddBatteryServiceCallback callback);

    void getBatteries(String userId, BatteryListServiceCallback batteryListServiceCallback);

    void editBattery(Integer batteryId, Integer userId, String identifier, String manufacturer, String model,
                     Integer capacity, Integer cycles, Integer cRating, String connector, EditBatteryCallback editBatteryServiceCallback);

    interface AddBatteryServiceCallback {
        void addBatterySuccess(String successMessage, AddBatteryResponse addBatteryList);
        void addBatteryFailed(Exception errorMessage);
    }

    interface BatteryListServiceCallback {

        void onGetBatteryListFailed(Exception exception);

        void onGetBatteryListSuccess(String successMessage, List<Battery> batteryList);
    }

    /**
     * Success carries only a message; no updated battery is passed back.
     */
    interface EditBatteryCallback {

        void onSuccess(String message);

        void onFailed(Exception e);
    }
}

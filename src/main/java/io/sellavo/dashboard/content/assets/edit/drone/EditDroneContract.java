/*
 * Defines the two sides of the edit-drone screen: the view shows progress, success and error
 * dialogs and opens one add-drone step, while the presenter holds the drone and submits the edit.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import io.sellavo.dashboard.content.assets.add.drone.AddDroneContract;
import io.sellavo.entity.DroneEntity;

public class EditDroneContract {
    interface View {
        void showProgressDialog(boolean show);

        void showSuccessDialog(String message);

        void showErrorDialog(String message);

        void navigateToAddDrone(AddDroneContract.Step step, DroneEntity arg);
    }

    interface Presenter {
        void editDrone();

        void setDroneEntity(DroneEntity droneEntity);
    }
}

/*
 * Validates an edited drone and sends it to the repository, reporting progress and the outcome
 * through the view's dialogs. The first constructor pairs it with a view for the checked editDrone
 * path. The second constructor has no view and sends the drone at once through linkDrone, showing
 * only a failure as a toast through the given context. setDroneEntity swaps the drone that later
 * calls submit.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import android.content.Context;
import android.widget.Toast;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;

public class EditDronePresenter implements EditDroneContract.Presenter {
    /**
     * Null when the presenter is built through the context constructor.
     */
    private final EditDroneContract.View view;
    private final DroneRepository droneRepository;
    private DroneEntity droneEntity;
    /**
     * Set only by the second constructor and used for the toast in linkDrone.
     */
    private Context context;

    public EditDronePresenter(EditDroneContract.View view,
                              DroneEntity droneEntity,
                              DroneRepository droneRepository) {
        this.view = view;
        this.droneEntity = droneEntity;
        this.droneRepository = droneRepository;
    }
    public EditDronePresenter( DroneEntity droneEntity,
                               DroneRepository droneRepository,Context context) {
        this.view = null;
        this.droneEntity = droneEntity;
        this.droneRepository = droneRepository;
        this.context = context;
        // The edit is sent as soon as the presenter is built, using the drone passed in here.
        linkDrone();
    }

    @Override
    public void editDrone() {
        // The checks run in order and stop at the first failure, so only one error is shown; a
        // drone with a blank name and a blank model reports only the name. trim() makes a value of
        // only spaces count as empty.
        if (droneEntity.getIdentifier().trim().isEmpty()) {
            view.showErrorDialog("Name should not be empty!");
        } else if (droneEntity.getModel().trim().isEmpty()) {
            view.showErrorDialog("Model should not be empty!");
        } else if (droneEntity.getManufacturer().trim().isEmpty()) {
            view.showErrorDialog("Manufacturer should not be empty!");
        } else if ("true".equals(droneEntity.getCommercialStatus())
                && droneEntity.getFaaDroneId().trim().isEmpty()) {
            view.showErrorDialog("Commercial craft should have registration number!");
        } else {
            // Progress is shown before the request and hidden in both callbacks, so every outcome
            // dismisses it.
            view.showProgressDialog(true);
            droneRepository.editDrone(droneEntity, new DroneRepository.DroneActionRequestStatusCallback() {
                @Override
                public void onSuccess(DroneEntity drone) {
                    view.showProgressDialog(false);
                    view.showSuccessDialog("Success editing drone!");
                }

                @Override
                public void onFail(Exception exception) {
                    view.showProgressDialog(false);
                    // The exception's message is shown as is; getMessage can return null.
                    view.showErrorDialog(exception.getMessage());
                }
            });
        }
    }
    /**
     * Sends the same edit without the checks; a failure is shown to the user as a toast.
     */
    public void linkDrone()
    {
        // A success is ignored here; only a failure reaches the user.
        droneRepository.editDrone(droneEntity, new DroneRepository.DroneActionRequestStatusCallback() {
            @Override
            public void onSuccess(DroneEntity drone) {
            }

            @Override
            public void onFail(Exception exception) {
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void setDroneEntity(DroneEntity droneEntity) {
        // Replaces the drone used by later editDrone or linkDrone calls without sending a request.
        this.droneEntity = droneEntity;
    }
}

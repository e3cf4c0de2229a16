package io.sellavo.dashboard.content.history.edit.flight.drone;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;

import java.util.Collections;
import java.util.List;

public class EditFlightDronePresenter implements EditFlightDroneContract.UserActionListener{

    private EditFlightDroneContract.View mView;
    private DroneRepository mDroneRepository;
    private DroneEntity mDroneEntity;

    public EditFlightDronePresenter(EditFlightDroneContract.View view, DroneRepository droneRepository) {
        mView = view;
        mDroneRepository = droneRepository;
    }

    public void initEditFlightDrone(boolean forcedRefresh, String currentDroneIdentifier) {
        mView.setEditTypeLabel("Drone:");
        mView.setEditTypeValue(currentDroneIdentifier);
        mView.showProgress(true);
        mView.showList(false);
        mDroneRepository.getDrones(forcedRefresh, new DroneRepository.DroneListCallback() {
            @Override
            public void onDronesReceived(List<DroneEntity> droneList) {
                // Sorts the received list in place using DroneEntity's natural ordering before it
                // is shown.
                Collections.sort(droneList);
                mView.showProgress(false);
                mView.showList(true);
                mView.populateList(droneList);
            }

            @Override
            public void onEmpty() {
                mView.showProgress(false);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.showProgress(false);
                mView.showErrorDialog("Could not load drones.");
            }
        });
    }

    @Override
    public void setSelectedDroneForEditFlight(DroneEntity drone) {
        mDroneEntity = drone;
        mView.setSelectedDrone(drone.getDroneId());
        mView.notifyUpdateListContent();
        mView.setEditTypeValue(drone.getIdentifier());
    }

    @Override
    public void updateDrone() {
        // mDroneEntity stays null until a row is tapped, so confirming without a choice shows an
        // error and sends nothing to the parent.
        if (mDroneEntity == null) mView.showErrorDialog("Please select a drone.");
        else mView.notifyParentOnSelectedDrone(mDroneEntity);
    }
}

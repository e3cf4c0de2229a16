/*
 * Turns repository results into calls on DroneListContract.View. loadDrones shows the progress
 * bar, hides the list and asks DroneRepository for drones. Its callback then shows a sorted copy,
 * shows the empty message, or just stops the progress bar on failure. toggleDroneAirWorthy sends
 * the current account id with the drone and reports the outcome for the same list position.
 * droneSelected forwards a pick to the view and asks for a redraw.
 */
package io.sellavo.listdrone;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DroneListPresenter {
    private DroneListContract.View mView;
    private DroneRepository mDroneRepository;
    private UserRepository mUserRepository;

    public DroneListPresenter(DroneListContract.View view, DroneRepository droneRepository, UserRepository userRepository) {
        this.mView = view;
        this.mDroneRepository = droneRepository;
        this.mUserRepository = userRepository;

    }

    public void loadDrones(boolean offlineAllowed) {
        mView.showProgressBar();
        mView.hideList();
        mDroneRepository.getDrones(offlineAllowed, new DroneRepository.DroneListCallback() {
            @Override
            public void onDronesReceived(List<DroneEntity> drones) {
                // Sorts the received list in place by DroneEntity's natural ordering, before it is
                // copied.
                Collections.sort(drones);
                mView.showList();
                // The view receives a new list, so its in-place replacements in populateList do
                // not touch the repository's list.
                mView.populateList(copyMutableList(drones));
                mView.hideProgressBar();
                mView.showNoDronesMessage(false);
            }

            @Override
            public void onEmpty() {
                mView.hideProgressBar();
                mView.showNoDronesMessage(true);
            }

            @Override
            public void onFail(Exception exception) {
                mView.hideProgressBar();

            }

        });
    }

    /**
     * This method toggles the airworthiness status of the drone selected from the list.
     *
     * @param position    Integer value for the position of the passed DroneEntity in the list it represents.
     * @param toggledDrone DroneEntity which should be toggled with the backend server.
     */
    public void toggleDroneAirWorthy(final int position, final DroneEntity toggledDrone) {
        // The account id is sent as its decimal string, for example 42 becomes "42".
        int accountId = mUserRepository.getCurrentAccountId();
        mView.showToggleProgressDialog(true);
        mDroneRepository.toggleAirworthy(toggledDrone, String.valueOf(accountId), new DroneRepository.DroneActionRequestStatusCallback() {
            @Override
            public void onSuccess(DroneEntity drone) {
                mView.showToggleProgressDialog(false);
                mView.updateDroneListOnToggleService(true, position, drone);
            }

            @Override
            public void onFail(Exception exception) {
                mView.showToggleProgressDialog(false);
                mView.showToggleErrorDialog("Toggle failed.");
                // On failure the view gets back the drone as it was passed in, along with a false
                // flag.
                mView.updateDroneListOnToggleService(false, position, toggledDrone);
            }


        });
    }

    public void droneSelected(DroneEntity drone) {
        mView.setSelectedDrone(drone);
        // The redraw runs after setSelectedDrone, which may already have finished the host
        // activity.
        mView.notifyUpdatedListContent();
    }

    /**
     * A shallow copy: a new list holding the same DroneEntity objects in the same order.
     */
    private List<DroneEntity> copyMutableList(List<DroneEntity> input) {
        List<DroneEntity> output = new ArrayList<>();
        for (DroneEntity entity : input) {
            output.add(entity);
        }
        return output;
    }
}

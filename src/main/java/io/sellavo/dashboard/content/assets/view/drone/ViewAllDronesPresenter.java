package io.sellavo.dashboard.content.assets.view.drone;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.exception.DroneServiceException;

/**
 * Presenter for the drone screen. Besides navigation it keeps the toolbar title and the add menu
 * item in step with whichever fragment is showing. In linking mode (opened by the pre-flight
 * screen to pick a drone) the add item stays hidden.
 */
public class ViewAllDronesPresenter
        implements ViewAllDronesContract.UserActionListener,
        ViewAllDronesContract.UserActionListener.FragmentTransaction, BaseContract.Settings {

    private static final String TITLE_LIST = "Drones";
    private static final String TITLE_LINKING = "Link a drone";
    private static final String TITLE_EDIT = "EDIT DRONE";

    private final ViewAllDronesContract.View mView;
    private final DroneRepository mDroneRepository;
    private final boolean mIsLinking;

    /**
     * Set by editDroneSelected; the inline edit and its save work on this drone.
     */
    private DroneEntity mEditingDrone;

    public ViewAllDronesPresenter(ViewAllDronesContract.View view, DroneRepository droneRepository,
                                  boolean isLinking) {
        mView = view;
        mDroneRepository = droneRepository;
        mIsLinking = isLinking;
    }

    public void initializeView() {
        showListState();
    }

    @Override
    public void transactBackToDroneList() {
        mView.setToolbarTitle(listTitle());
        mView.showAddMenuItem(!mIsLinking);
    }

    @Override
    public void finishOnLastFragmentBackPressed() {
        mView.goHome();
    }

    @Override
    public void addDroneClicked() {
        mView.navigateToAddDrone();
    }

    @Override
    public void editDroneSelected(DroneEntity droneEntity) {
        mEditingDrone = droneEntity;
        mView.navigateToEditDrone(droneEntity);
    }

    @Override
    public void navigateToDroneList() {
        showListState();
    }

    /**
     * Shows the inline edit form for the drone last selected. Does nothing before a selection.
     */
    @Override
    public void navigateToEditDrone() {
        if (mEditingDrone == null) {
            return;
        }
        mView.navigateToEditDroneFragment(mEditingDrone);
        mView.setToolbarTitle(TITLE_EDIT);
        mView.showAddMenuItem(false);
    }

    /**
     * The new values are copied onto the selected drone before the request, so the entity keeps
     * them whatever the outcome.
     */
    @Override
    public void persistEditedDroneDetailsClicked(String identifier, String manufacturer,
                                                 String model, Integer weight,
                                                 Boolean isCommercial, String faaDroneId) {
        if (mEditingDrone == null) {
            return;
        }
        mEditingDrone.setIdentifier(identifier);
        mEditingDrone.setManufacturer(manufacturer);
        mEditingDrone.setModel(model);
        mEditingDrone.setWeightInGrams(weight);
        // Commercial status is stored as the strings "true" and "false".
        mEditingDrone.setCommercialStatus(Boolean.TRUE.equals(isCommercial) ? "true" : "false");
        mEditingDrone.setFaaDroneId(faaDroneId);

        mView.showLoadingDialog(true);
        mDroneRepository.editDrone(mEditingDrone,
                new DroneRepository.DroneActionRequestStatusCallback() {
                    @Override
                    public void onSuccess(DroneEntity droneEntity) {
                        mView.showLoadingDialog(false);
                        showListState();
                    }

                    @Override
                    public void onFail(Exception exception) {
                        exception.printStackTrace();
                        mView.showLoadingDialog(false);
                        if (exception instanceof DroneServiceException) {
                            mView.showErrorDialog(
                                    ((DroneServiceException) exception).getFailureMessage());
                        } else {
                            mView.showErrorDialog("Saving the drone failed.");
                        }
                    }
                });
    }

    @Override
    public void wifiDisabled() {
        mView.showAskDialogForWifiSettings("Enable internet connectivity?");
    }

    @Override
    public void openWifiSettingsConfirmed() {
        mView.openWifiSettings();
    }

    @Override
    public void openWifiSettingsCancelled() {

    }

    private void showListState() {
        mView.navigateToDroneListFragment();
        mView.setToolbarTitle(listTitle());
        mView.showAddMenuItem(!mIsLinking);
    }

    private String listTitle() {
        return mIsLinking ? TITLE_LINKING : TITLE_LIST;
    }
}

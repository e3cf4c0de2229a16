/*
 * Drives the battery screen through the View: it switches between list and edit fragments, sets
 * the toolbar title, add menu item and retire message, and saves edits to one battery.
 * editBatterySelected stores the chosen battery in mEditingBattery. When the edit form reports new
 * values, persistEditedBatteryDetailsClicked writes them onto that same entity and sends it to the
 * repository. Its callback then either returns to the list or shows an error. editBatterySelected
 * therefore has to run before any save. The wifi methods only ask the View to prompt for, or open,
 * network settings.
 */
package io.sellavo.dashboard.content.assets.view.battery;

import android.content.Context;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.exception.BatteryServiceException;
import io.sellavo.repository.UserRepository;

public class ViewAllBatteriesPresenter
        implements ViewAllBatteriesContract.UserActionListener,
        ViewAllBatteriesContract.UserActionListener.FragmentTransaction, BaseContract.Settings {

    private ViewAllBatteriesContract.View mView;
    private BatteryRepository mBatteryRepository;
    private UserRepository userRepository;
    /**
     * Battery being edited, changed in place by starEditService; it stays null until
     * editBatterySelected has run, so a save before that fails when the setters are called.
     */
    private BatteryEntity mEditingBattery;
    private Context context;

    public ViewAllBatteriesPresenter(Context context, ViewAllBatteriesContract.View view,
            BatteryRepository batteryRepository, UserRepository userRepository) {
        mView = view;
        mBatteryRepository = batteryRepository;
        this.userRepository = userRepository;
        this.context = context;
    }

    @Override
    public void transactBackToBatteryList() {
        mView.setToolbarTitle("Batteries");
        mView.showAddMenuItem(true);
        mView.showRetireMessage(true);
    }

    @Override
    public void finishOnLastFragmentBackPressed() {
        mView.goHome();
    }

    @Override
    public void navigateToEditBattery() {
        mView.navigateToEditBatteryFragment();
        mView.setToolbarTitle("EDIT BATTERY");
        mView.showAddMenuItem(false);
        mView.showRetireMessage(false);
    }

    @Override
    public void navigateToBatteryList() {
        mView.navigateToBatteryListFragment();
        mView.setToolbarTitle("Batteries");
        mView.showAddMenuItem(true);
    }

    @Override
    public void persistEditedBatteryDetailsClicked(String batteryIdentifier, String batteryManufacturer,
            String model, Integer capacity, Integer cycles) {
        starEditService(batteryIdentifier, batteryManufacturer, model, capacity, cycles);
    }

    @Override
    public void editBatterySelected(BatteryEntity battery) {
        mEditingBattery = battery;
        mView.navigateToEditBattery(battery);
    }

    @Override
    public void addBatteryClicked() {
        mView.navigateToAddBattery();
    }

    /**
     * Starting state of the screen: list fragment, "Batteries" title and add item visible.
     */
    public void initializeView() {
        mView.navigateToBatteryListFragment();
        mView.setToolbarTitle("Batteries");
        mView.showAddMenuItem(true);
    }

    private void starEditService(String batteryIdentifier, String batteryManufacturer,
            String model, Integer capacity, Integer cycles) {
        // The new values are copied onto the remembered entity before the request, so the
        // in-memory object holds them even when the repository reports failure.
        mEditingBattery.setBatteryIdentifier(batteryIdentifier);
        mEditingBattery.setManufacturer(batteryManufacturer);
        mEditingBattery.setModel(model);
        mEditingBattery.setCapacity(capacity);
        mEditingBattery.setCycles(cycles);

        // The loading dialog is shown before the request, and each callback hides it first, so it
        // never stays up after either outcome.
        mView.setLoadingMessage("Modifying battery..");
        mView.showLoadingDialog(true);
        mBatteryRepository
                .editBattery(mEditingBattery, new BatteryRepository.BatteryActionRequestStatusCallback() {
                    @Override
                    public void onSuccess(BatteryEntity battery) {
                        mView.showLoadingDialog(false);
                        mView.navigateToBatteryListFragment();
                        mView.showRetireMessage(true);
                        mView.showAddMenuItem(true);
                        mView.setToolbarTitle("Batteries");
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        mView.showLoadingDialog(false);
                        // A BatteryServiceException supplies its own message for the dialog; any
                        // other exception gets the generic text.
                        if (e instanceof BatteryServiceException) {
                            BatteryServiceException batServiceException =
                                    (BatteryServiceException) e;
                            mView.showErrorDialog(batServiceException.getFailMessage());
                        } else {
                            mView.showErrorDialog("Failed to modify battery.");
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

    /**
     * Declining the prompt leaves the screen as it is.
     */
    @Override
    public void openWifiSettingsCancelled() {

    }
}

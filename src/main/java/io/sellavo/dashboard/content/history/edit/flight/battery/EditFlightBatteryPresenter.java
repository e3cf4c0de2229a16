/*
 * Runs the battery edit screen: it loads batteries from the repository, shows them sorted, records
 * the user's selection and hands it to the host on update. The only shared state is
 * mBatteryEntities. setSelectedBatteriesForEditFlight replaces it and updateBattery reads it, so a
 * selection must arrive before an update can succeed.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery;

import io.sellavo.dashboard.options.flight.battery.helper.BatteryTransformer;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.FlightEntity;

import java.util.Collections;
import java.util.List;

public class EditFlightBatteryPresenter implements EditFlightBatteryContract.UserActionListener {

    private EditFlightBatteryContract.View mView;
    private BatteryRepository mBatteryRepository;
    /**
     * Null until the first selection, and replaced wholesale on each later one.
     */
    private List<BatteryEntity> mBatteryEntities;

    public EditFlightBatteryPresenter(EditFlightBatteryContract.View view, BatteryRepository batteryRepository) {
        this.mView = view;
        this.mBatteryRepository = batteryRepository;
    }

    @Override
    public void setSelectedBatteriesForEditFlight(List<BatteryEntity> batteryEntities) {
        mBatteryEntities = batteryEntities;
        // The value text switches from the flight's stored name to the selection's identifiers,
        // and the numeric ids go to the view for the list.
        mView.setEditTypeValue(BatteryTransformer.extractIdentifiers(mBatteryEntities));
        mView.setSelectedBatteries(BatteryTransformer.extractIds(mBatteryEntities));
        mView.notifyUpdateListContent();
    }

    @Override
    public void updateBattery() {
        // Null and empty both count as no selection, for example after every battery is
        // deselected. Either case shows the dialog and never calls the host.
        if (mBatteryEntities == null || mBatteryEntities.isEmpty()) {
            mView.showErrorDialog("Please select a battery.");
        }
        else {
            mView.notifyParentOnSelectedBatteries(mBatteryEntities);
        }
    }

    public void initEditFlightBattery(boolean isBatteryUpdated,
                                      FlightEntity flightEntity) {
        mView.setEditTypeLabel("Battery:");
        // Shows the flight's stored battery name until the user picks something.
        mView.setEditTypeValue(flightEntity.getBatteryFriendlyName());

        mView.showProgress(true);
        mView.showList(false);

        mBatteryRepository.getBattery(isBatteryUpdated,
                new BatteryRepository.BatteryListCallback() {
                    @Override
                    public void onBatteryReceived(List<BatteryEntity> batteryEntities) {
                        // Sorts in place using BatteryEntity's natural ordering, so the list
                        // passed in is changed.
                        Collections.sort(batteryEntities);

                        mView.showProgress(false);
                        mView.showList(true);
                        mView.populateList(batteryEntities);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // Hides the progress but leaves the list hidden, so only the dialog is
                        // visible.
                        mView.showProgress(false);
                        mView.showErrorDialog("Could not load batteries.");
                    }

                    @Override
                    public void onEmpty() {
                        // Hides only the progress. The list stays hidden and no message is shown.
                        mView.showProgress(false);
                    }
                });

    }
}

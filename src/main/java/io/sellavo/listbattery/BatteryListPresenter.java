/*
 * Loads batteries from the repository and drives the list view through its states. loadBatteries
 * first puts the view into a loading state. The repository callback then ends in one of three
 * ways: a sorted list is shown, the empty message is shown, or only the progress bar is hidden on
 * failure. batterySelected passes a pick straight back to the view.
 */
package io.sellavo.listbattery;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of battery list
 */

public class BatteryListPresenter {
    private BatteryListContract.View mView;
    private BatteryRepository mBatteryRepository;

    public BatteryListPresenter(BatteryListContract.View view, BatteryRepository assetsDataSource) {
        mView = view;
        mBatteryRepository = assetsDataSource;
    }

    public void loadBatteries(boolean shouldShowLoading) {
        // Both calls run before the request, so the list stays hidden until a callback shows it
        // again.
        mView.showProgressBar();
        mView.hideList();

        mBatteryRepository.getBattery(shouldShowLoading, new BatteryRepository.BatteryListCallback() {
                    @Override
                    public void onBatteryReceived(List<BatteryEntity> batteryEntities) {
                        // Sorts the repository's list in place by BatteryEntity's natural order
                        // and then hands the view a copy of it.
                        Collections.sort(batteryEntities);
                        mView.showList();
                        mView.populateList(copyMutableList(batteryEntities));
                        mView.hideProgressBar();
                        mView.showNoBattery(false);
                    }

                    @Override
                    public void onEmpty() {
                        // The list stays hidden here, since hideList ran when the load started.
                        mView.hideProgressBar();
                        mView.showNoBattery(true);
                    }

                    @Override
                    public void onFail(Exception error) {
                        // On failure the list and the empty message stay as they were, and the
                        // error goes no further.
                        mView.hideProgressBar();
                    }
                }
        );
    }

    public void batterySelected(BatteryEntity battery) {
        mView.setSelectedBatteryForLogging(battery);
    }

    /**
     * A shallow copy: a new ArrayList that holds the same entity objects. The adapter gets its own
     * list, but changes to an entity are still shared.
     */
    private List<BatteryEntity> copyMutableList(List<BatteryEntity> batteries) {
        List<BatteryEntity> copiedBatteries = new ArrayList<>();
        for (BatteryEntity battery : batteries) {
            copiedBatteries.add(battery);
        }

        return copiedBatteries;
    }
}

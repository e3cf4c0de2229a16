/*
 * Loads the battery list for the flight-logging step and keeps the batteries chosen for logging.
 * initFlightBattery shows the spinner, may seed the selection, and asks BatteryRepository for
 * batteries. Its callback copies each held selection flag onto the matching fetched battery, sorts
 * the list and hands it to the view. setSelectedBatteriesForLogging replaces the held list and
 * tells the parent without proceeding. nextClicked repeats that report with proceed set, or shows
 * an error if no selection has been set.
 */
package io.sellavo.dashboard.options.flight.battery;

import android.support.annotation.Nullable;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;

import java.util.Collections;
import java.util.List;

public class FlightBatteryPresenter implements FlightBatteryContract.UserActionListener {

    private FlightBatteryContract.View mView;
    private BatteryRepository mBatteryRepository;

    /**
     * Null until a selection is set or seeded. nextClicked treats null as nothing chosen, while an
     * empty list passes that check.
     */
    private List<BatteryEntity> mBatteryEntitiesForLogging;

    public FlightBatteryPresenter(FlightBatteryContract.View view, BatteryRepository batteryRepository) {
        mView = view;
        mBatteryRepository = batteryRepository;
    }

    @Override
    public void setSelectedBatteriesForLogging(List<BatteryEntity> batteryEntitiesForLogging) {
        mBatteryEntitiesForLogging = batteryEntitiesForLogging;

        // false tells the parent to record the choice without advancing the flow.
        mView.notifyParentOnBatterySelection(batteryEntitiesForLogging, false);

        // This makes the adapter call notifyDataSetChanged, which redraws every row.
        mView.notifyUpdateContent();
    }

    @Override
    public void nextClicked() {
        if(mBatteryEntitiesForLogging == null) {
            mView.showErrorDialog("Please select a battery.");
            return;
        }

        mView.notifyParentOnBatterySelection(mBatteryEntitiesForLogging, true);
    }

    public void initFlightBattery(boolean fromAPI) {
        initFlightBattery(fromAPI, null);
    }

    @Override
    public void initFlightBattery(boolean fromAPI, @Nullable List<BatteryEntity> batteryEntityList) {
        mView.showProgress(true);
        mView.showList(false);


        // A seed is accepted only while nothing is held, so a later call cannot overwrite the
        // current choice.
        if (mBatteryEntitiesForLogging == null && batteryEntityList != null) {
            mBatteryEntitiesForLogging = batteryEntityList;
        }

        mBatteryRepository.getBattery(fromAPI, new BatteryRepository.BatteryListCallback() {
            @Override
            public void onBatteryReceived(List<BatteryEntity> batteryEntities) {
                // Matching uses BatteryEntity.equals, and a fetched battery takes the selected
                // flag of any equal held entity. The cost is fetched times held, so 10 batteries
                // with 3 held means 30 comparisons.
                if (mBatteryEntitiesForLogging != null && batteryEntities != null) {
                    for (BatteryEntity batteryEntity : batteryEntities) {
                        for (BatteryEntity selectedBat : mBatteryEntitiesForLogging) {
                            if (selectedBat.equals(batteryEntity)) {
                                batteryEntity.setSelectedForLogging(selectedBat.isSelectedForLogging());
                            }
                        }
                    }
                }

                // Sorts in place by BatteryEntity's own compareTo, after the flags are copied, so
                // each flag moves with its battery.
                Collections.sort(batteryEntities);
                mView.showProgress(false);
                mView.showList(true);

                // When a selection is held, the adapter's existing list is replaced; otherwise the
                // rows are handed over through populateItems.
                if (mBatteryEntitiesForLogging != null && batteryEntities != null) {
                    mView.populateItemsOverrideExistingList(batteryEntities);
                } else {
                    mView.populateItems(batteryEntities);
                }

            }

            @Override
            public void onEmpty() {
                // On an empty result or a failure the spinner is removed, and the list stays
                // hidden. A failure also shows an error dialog.
                mView.showProgress(false);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.showProgress(false);
                mView.showErrorDialog("Unable to load batteries. Please try again.");
            }
        });
    }
}

/*
 * Holds the drone chosen for a flight log and drives the View through loading and selection.
 * initFlightDrone shows progress and asks the repository for drones. In the callback it sorts
 * them, reveals the list and hands them to the View, first copying the remembered drone's
 * selection flag onto its matching entry. setSelectedDroneForLogging and nextClicked both report
 * the remembered drone to the parent, the first without finishing and the second with finishing.
 * nextClicked shows an error instead when nothing is picked.
 */
package io.sellavo.dashboard.options.flight.drone;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;

import java.util.Collections;
import java.util.List;

public class FlightDronePresenter implements FlightDroneContract.UserActionListener
{
    private FlightDroneContract.View mView;
    private DroneRepository mDroneRepository;
    /**
     * The drone picked so far; null until a row is picked or a non-null drone is passed to
     * initFlightDrone.
     */
    private DroneEntity mDroneEntity;

    public FlightDronePresenter(FlightDroneContract.View view, DroneRepository droneRepository)
    {
        mView = view;
        mDroneRepository = droneRepository;
    }

    @Override
    public void setSelectedDroneForLogging(DroneEntity item)
    {
        mDroneEntity = item;
        // The list is refreshed before the parent is told, so row state reflects the new pick
        // first.
        mView.notifyUpdatedListContent();
        mView.notifyParentOnDroneSelection(item, false);
    }

    @Override
    public void nextClicked()
    {
        if (mDroneEntity == null)
            mView.showErrorDialog("Please select a drone.");
        else
            mView.notifyParentOnDroneSelection(mDroneEntity, true);
    }

    public void initFlightDrone(boolean refresh)
    {
        initFlightDrone(refresh, null);
    }

    public void initFlightDrone(boolean refresh, DroneEntity selectedDrone)
    {
        mView.showProgress(true);
        mView.showList(false);

        // An existing pick is never replaced here; the passed drone only fills an empty selection.
        if (mDroneEntity == null && selectedDrone != null)
            mDroneEntity = selectedDrone;

        mDroneRepository.getDrones(refresh, new DroneRepository.DroneListCallback() {
            @Override
            public void onDronesReceived(List<DroneEntity> droneEntities) {
                Collections.sort(droneEntities);
                mView.showProgress(false);
                mView.showList(true);

                if (mDroneEntity != null && droneEntities != null)
                {
                    for (DroneEntity de : droneEntities)
                    {
                        // Relies on DroneEntity.equals to match the remembered drone against the
                        // loaded entries, which may be different objects. Only the first match is
                        // updated.
                        if (de.equals(mDroneEntity))
                        {
                            de.setSelectedForLogging(mDroneEntity.isSelectedForLogging());
                            break;
                        }
                    }
                    mView.populateItemsOverrideSelectedStates(droneEntities);
                }
                else
                    mView.populateItems(droneEntities);
            }

            @Override
            public void onEmpty() {
                mView.showProgress(false);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.showProgress(false);
                mView.showErrorDialog("Unable to load drones. Please try again.");
            }
        });
    }
}

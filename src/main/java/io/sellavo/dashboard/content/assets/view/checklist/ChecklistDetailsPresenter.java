/*
 * Turns a completed checklist into the seven rows of the details screen. Pilot, date, checklist
 * name and notes are copied from the entity. Craft and mission are looked up in their repositories
 * by the stored ids, and location is built from the coordinates. Every field is put into the map
 * even when its value is null, and the whole map goes to the View in one call.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.MissionEntity;

import java.util.LinkedHashMap;

public class ChecklistDetailsPresenter implements
        ChecklistDetailsContract.UserActionListener {

    private final ChecklistDetailsContract.View mView;
    private final DroneRepository mDroneRepository;
    private final MissionRepository mMissionRepository;

    public ChecklistDetailsPresenter(
            ChecklistDetailsContract.View view,
            DroneRepository droneRepository, MissionRepository missionRepository) {
        mView = view;
        mDroneRepository = droneRepository;
        mMissionRepository = missionRepository;
    }

    @Override
    public void loadDetails(CompletedChecklistEntity completedChecklist) {
        LinkedHashMap<ChecklistDetailsContract.Field, String>
                mItems = new LinkedHashMap<>();
        mItems.put(ChecklistDetailsContract.Field.PILOT, completedChecklist.getPilotName());
        mItems.put(ChecklistDetailsContract.Field.DATE, completedChecklist.getTimeRun());
        mItems.put(ChecklistDetailsContract.Field.CHECKLIST, completedChecklist.getChecklistName());

        DroneEntity drone;
        // With no drone id there is no lookup, and an id the repository cannot find also yields
        // null, so both cases give an empty Craft value.
        if (completedChecklist.getAssociatedDroneId() != null) {
            drone = mDroneRepository
                    .getStoredDrone(completedChecklist.getAssociatedDroneId());
            mItems.put(ChecklistDetailsContract.Field.CRAFT,
                    drone == null ? null : drone.getIdentifier());
        } else {
            mItems.put(ChecklistDetailsContract.Field.CRAFT, null);
        }

        MissionEntity mission;
        // Mission follows the same rule: no id, or an id with no stored mission, gives a null
        // value.
        if (completedChecklist.getAssociatedMissionId() != null) {
            mission = mMissionRepository
                    .getStoredMission(completedChecklist.getAssociatedMissionId());
            mItems.put(ChecklistDetailsContract.Field.MISSION,
                    mission == null ? null : mission.getName());
        } else {
            mItems.put(ChecklistDetailsContract.Field.MISSION, null);
        }

        Double latitude = completedChecklist.getLatitude();
        Double longitude = completedChecklist.getLongitude();

        // Both coordinates are needed; if either is null, Location is null.
        if (latitude != null && longitude != null) {
            // "%1.5f" rounds to five decimals: latitude 51.5073509 and longitude -0.1277583 give
            // "LAT: 51.50735 || LNG: -0.12776". String.format uses the default locale, so the
            // decimal separator may be a comma.
            String latitudeString = "LAT: " + String.format("%1.5f", latitude);
            String longitudeString = " || LNG: " + String.format("%1.5f", longitude);
            mItems.put(ChecklistDetailsContract.Field.LOCATION, latitudeString +
                    longitudeString);
        } else {
            mItems.put(ChecklistDetailsContract.Field.LOCATION, null);
        }


        mItems.put(ChecklistDetailsContract.Field.NOTES, completedChecklist.getNotes());

        // The View gets the finished map once, after all seven keys are set.
        mView.populateChecklistDetails(mItems);
    }
}

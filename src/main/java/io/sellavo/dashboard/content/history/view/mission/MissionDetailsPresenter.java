/*
 * Turns a MissionEntity into an ordered label/value map for the view and passes the back action
 * straight to the view.
 */
package io.sellavo.dashboard.content.history.view.mission;

import io.sellavo.entity.MissionEntity;

import java.util.LinkedHashMap;

public class MissionDetailsPresenter implements MissionDetailsContract.UserActionListener {

  private MissionDetailsContract.View mView;

  public MissionDetailsPresenter(MissionDetailsContract.View view) {
    this.mView = view;
  }

  @Override
  public void loadMissionDetails(MissionEntity missionEntity) {
    LinkedHashMap<String, String> missionDetailsMap = createMissionDetailsMap(missionEntity);
    mView.populateMissionDetails(missionDetailsMap);
  }

  @Override
  public void backButtonClicked() {
    mView.navigateBack();
  }

  /**
   * LinkedHashMap keeps insertion order, so rows appear in the order they are put here. Values are
   * stored exactly as the getters return them, so a null field stays null and dates stay
   * unformatted. The "Mission ID" row shows the mission's name.
   */
  private LinkedHashMap<String, String> createMissionDetailsMap(MissionEntity missionEntity) {
    LinkedHashMap<String,String> missionDetailsMap = new LinkedHashMap<>();
    missionDetailsMap.put("Mission Status", missionEntity.getStatus());
    missionDetailsMap.put("Mission ID", missionEntity.getName());
    missionDetailsMap.put("Start Date", missionEntity.getStarts());
    missionDetailsMap.put("End Date", missionEntity.getEnds());
    missionDetailsMap.put("Lead Pilot", missionEntity.getPilotName());
    missionDetailsMap.put("Location", missionEntity.getLocationName());
    return missionDetailsMap;
  }
}

/*
 * Pairs the mission details screen, which shows an ordered label/value map and can close itself,
 * with the actions that load those details and handle back.
 */
package io.sellavo.dashboard.content.history.view.mission;

import io.sellavo.entity.MissionEntity;

import java.util.LinkedHashMap;

public interface MissionDetailsContract {
  interface View {
    void populateMissionDetails(LinkedHashMap<String, String> missionDetailMap);
    void navigateBack();
  }

  interface UserActionListener {
    void loadMissionDetails(MissionEntity entity);
    void backButtonClicked();
  }
}

/*
 * View and presenter contract for the mission schedule list. The view exposes progress, list and
 * header visibility, the two mission counts as text, the grouped list items, and navigation to a
 * mission's details.
 */
package io.sellavo.dashboard.content.history.view.mission;

import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleParentItem;
import io.sellavo.entity.MissionEntity;

import java.util.List;

public interface MissionScheduleContract {

  interface View {

    void showProgress(boolean flag);

    void showList(boolean flag);

    void showCountHeader(boolean flag);

    void setCurrentMissions(String currentMission);

    void setTotalMissions(String totalMission);

    void showPopulateList(List<MissionScheduleParentItem> parentItemList);

    void navigateToMissionDetails(MissionEntity missionEntity);
  }

  interface UserActionListener {

    /**
     * The fragment passes true on its first load from onCreateView and false from onViewCreated
     * and pull-to-refresh.
     */
    void loadMission(boolean forceReload);
  }
}

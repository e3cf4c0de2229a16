/*
 * Declares the two sides of the all-missions screen: the View the presenter drives and the load
 * action the presenter serves.
 */
package io.sellavo.dashboard.content.history.view.mission;

import io.sellavo.entity.MissionEntity;

import java.util.List;

public class ViewAllMissionsContract {

    interface View{
        void showList(boolean show);
        void populateList(List<MissionEntity> missions);
        void setSelectedMission(MissionEntity mission);
    }

    interface UserActionListener {
        /**
         * ViewAllMissionsPresenter passes this flag to the repository as its refetch argument.
         */
        void loadMissions(boolean showProgress);
    }

}

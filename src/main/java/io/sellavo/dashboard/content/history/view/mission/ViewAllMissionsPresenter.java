/*
 * Loads missions from the repository for the all-missions screen and forwards the outcome to its
 * view. A non-empty result shows and fills the list, and an empty one hides it. setSelectedMission
 * passes the chosen mission on to the view.
 */
package io.sellavo.dashboard.content.history.view.mission;

import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.MissionEntity;

import java.util.List;

public class ViewAllMissionsPresenter implements ViewAllMissionsContract.UserActionListener{

    private ViewAllMissionsContract.View mView;
    private MissionRepository mMissionRepository;

    public ViewAllMissionsPresenter(ViewAllMissionsContract.View view, MissionRepository missionRepository){
        mMissionRepository = missionRepository;
        mView = view;
    }
    @Override
    public void loadMissions(boolean refetch) {
        mMissionRepository.getMissions(refetch, new MissionRepository.MissionCallback() {
            @Override
            public void onSuccess(List<MissionEntity> missions) {
                mView.showList(true);
                mView.populateList(missions);
            }

            @Override
            public void onEmpty() {
                mView.showList(false);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setSelectedMission(MissionEntity mission){
        mView.setSelectedMission(mission);
    }
}

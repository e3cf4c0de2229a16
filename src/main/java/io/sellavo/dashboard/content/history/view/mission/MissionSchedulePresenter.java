/*
 * Loads missions for the mission schedule screen and drives its view. loadMission wraps the
 * repository's callback API in an Observable, groups the missions with MissionScheduleMapper
 * against the current time and default time zone, and pairs the groups with their total child
 * count. Results are handled on the main thread, where the presenter toggles the progress
 * indicator, count header and list and sets the current and total mission counts.
 * setSelectedMission only forwards a mission to the view for navigation.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.annotation.SuppressLint;
import android.util.Pair;

import io.sellavo.dashboard.content.history.view.mission.components.Category;
import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleParentItem;
import io.sellavo.dashboard.content.history.view.mission.util.MissionScheduleMapper;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.MissionEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

public class MissionSchedulePresenter implements MissionScheduleContract.UserActionListener {

    private final MissionRepository mMissionRepository;

    private MissionScheduleContract.View mView;

    private String TAG = "MissionSchedule";

    public MissionSchedulePresenter(MissionScheduleContract.View view, MissionRepository missionRepository){
        mMissionRepository = missionRepository;
        mView = view;
    }
    @SuppressLint("CheckResult")
    @Override
    public void loadMission(boolean refetch) {
        mView.showProgress(true);
        // Each callback path ends the stream: onSuccess and onEmpty emit one Pair and complete,
        // while onFailure signals an error, so exactly one of doOnNext or doOnError runs per load.
        Observable.create(emitter -> mMissionRepository.getMissions(refetch, new MissionRepository.MissionCallback() {
            @Override
            public void onSuccess(List<MissionEntity> missions) {
                List<MissionScheduleParentItem> groups = MissionScheduleMapper.transform(
                        TimeZone.getDefault(),
                        Calendar.getInstance().getTimeInMillis(),
                        missions);

                // The total is the sum of children over all groups; for example, groups holding 2
                // and 3 missions give 5.
                int childCount = 0;
                for(MissionScheduleParentItem item : groups){
                    childCount += item.getChildItemList().size();
                }
                emitter.onNext(new Pair<>(childCount, groups));
                emitter.onComplete();
            }

            @Override
            public void onEmpty() {
                // An empty result is still emitted as count 0 with an empty list, so doOnNext
                // hides the header and list and sets the total to "0".
                emitter.onNext(new Pair<>(0, new ArrayList<MissionScheduleParentItem>()));
                emitter.onComplete();
            }

            @Override
            public void onFailure(Exception e) {
                emitter.onError(e);
            }
        }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnError(e->{
            // Only the progress indicator is reset on error; the list and counts keep what they
            // showed before.
            mView.showProgress(false);
            Timber.d("getMissions-onError"+e.toString());
        })
        .doOnNext(o->{
            Pair<Integer, List<MissionScheduleParentItem>> result = (Pair<Integer, List<MissionScheduleParentItem>>) o;
            if(!result.second.isEmpty()) {
                mView.showCountHeader(true);
                mView.showProgress(false);
                mView.showList(true);
                mView.showPopulateList(result.second);
            }else {
                mView.showCountHeader(false);
                mView.showProgress(false);
                mView.showList(false);
            }
            // Only the first CURRENT_MISSIONS group sets the current count; if no such group
            // exists, the current value on screen is left unchanged.
            for(MissionScheduleParentItem item : result.second) {
                if(item.getCategory() == Category.CURRENT_MISSIONS) {
                    mView.setCurrentMissions(String.valueOf(item.getChildItemList().size()));
                    break;
                }
            }
            mView.setTotalMissions(String.valueOf(result.first));
        })
        .subscribe(o->{}, Timber::d);
    }

    public void setSelectedMission(MissionEntity mission){
        mView.navigateToMissionDetails(mission);
    }
}

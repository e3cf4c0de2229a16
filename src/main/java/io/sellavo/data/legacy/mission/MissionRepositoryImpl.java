/*
 * Serves the current account's missions to a callback, either from the local store through
 * MissionLocalRepositoryManager or from the remote MissionApiService. With cache mode on, the
 * local map is used unless it is null or empty, in which case the API is called; with it off, the
 * API is always called. Each API success is reported and then written back to both local stores
 * under the account id, so a later cached read can find it. The accountId field is overwritten on
 * every public call and is shared by both methods.
 */
package io.sellavo.data.legacy.mission;

import io.sellavo.api.legacy.response.model.mission.Mission;
import io.sellavo.data.legacy.mission.local.MissionLocalRepositoryManager;
import io.sellavo.data.legacy.mission.remote.MissionApiService;
import io.sellavo.entity.MissionEntity;
import io.sellavo.entity.mapper.MissionEntityMapper;
import io.sellavo.exception.MissionServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MissionRepositoryImpl implements MissionRepository {
    private UserRepository userRepository;
    private MissionLocalRepositoryManager missionLocalRepositoryManager;
    private MissionApiService missionApiService;
    /**
     * Set from UserRepository at the start of each public method, so it holds the account of the
     * most recent call.
     */
    private Integer accountId;

    public MissionRepositoryImpl(UserRepository userRepository,
                                 MissionApiService missionApiService,
                                 MissionLocalRepositoryManager missionLocalRepositoryManager) {
        this.userRepository = userRepository;
        this.missionLocalRepositoryManager = missionLocalRepositoryManager;
        this.missionApiService = missionApiService;
    }

    @Override
    public void getMissions(boolean cacheMode, MissionCallback missionCallback) {
        try {
            // Any exception from here on, including a null account id reaching toString, is
            // reported through onFailure rather than thrown to the caller.
            accountId = userRepository.getCurrentAccountId();

            if (cacheMode) {
                // Each manager lookup may reload from preferences and refill the in-memory store,
                // so this condition and the branch below can query it up to three times.
                if (missionLocalRepositoryManager.getMissions(accountId.toString()) == null ||
                        missionLocalRepositoryManager.getMissions(accountId.toString()).isEmpty()) {
                    // Get Missions from Api when local is empty
                    performGetMissionApiCall(accountId.toString(), missionCallback);

                } else {
                    // Get Missions from Local
                    List<MissionEntity> missionLocals = new ArrayList<>(missionLocalRepositoryManager.getMissions(accountId.toString()).values());
                    if (!missionLocals.isEmpty()) {
                        missionCallback.onSuccess(missionLocals);
                    } else {
                        missionCallback.onEmpty();
                    }
                }
            } else {
                // Get Mission from Api
                performGetMissionApiCall(accountId.toString(), missionCallback);
            }
        } catch (Exception e) {
            missionCallback.onFailure(e);
        }
    }

    /**
     * Get stored mission with the given id from the local missions.
     *
     * @return the matching MissionEntity, or null if none is found.
     */
    @Override
    public MissionEntity getStoredMission(long missionId) {
        MissionEntity missionEntity = null;
        try {
            accountId = userRepository.getCurrentAccountId();

            // Linear scan of the account's stored missions, where the first entity whose id
            // matches wins; any exception during the lookup or the scan is logged by the catch and
            // the method returns null.
            List<MissionEntity> missionLocals = new ArrayList<>(missionLocalRepositoryManager.getMissions(accountId.toString()).values());
            if (!missionLocals.isEmpty()) {
                for(MissionEntity item: missionLocals) {
                    // The id is unboxed with longValue, so the match is numeric rather than by
                    // reference.
                    if(item.getId().longValue() == missionId) {
                        missionEntity = item;
                        break;
                    }
                }
            }
        }catch (Exception e) {
            Timber.e(e);
        }
        return missionEntity;
    }


    /**
     * Call Api service to get Mission for current user.
     *
     * @param missionCallback Callback for MissionRepositoryImpl.
     */
    private void performGetMissionApiCall(String accountId, final MissionCallback missionCallback) {

        missionApiService.getMission(accountId, new MissionApiService.GetMissionCompletedCallback() {
            @Override
            public void onSuccess(List<Mission> missions) {
                // Starts empty so that when the API returns no missions, an empty map is still
                // saved below, replacing any earlier cached list for this account.
                List<MissionEntity> missionEntities = new ArrayList<>();
                if (missions != null && !missions.isEmpty()) {
                    missionEntities = MissionEntityMapper.transform(missions);
                    // The callback fires before the local save, so code that reads stored missions
                    // inside onSuccess may still see the previous data.
                    missionCallback.onSuccess(missionEntities);
                } else {
                    missionCallback.onEmpty();
                }

                // Save Mission Api response to Local.
                missionLocalRepositoryManager.updateMissions(MissionEntityMapper.transformToMap(missionEntities),
                        accountId);
            }

            @Override
            public void onFailure(Exception e) {
                // Errors of type 1, which the API service produces for an unparsable body, are
                // reported as empty, and any other type goes to onFailure.
                if (e.getClass().isAssignableFrom(MissionServiceException.class)) {
                    MissionServiceException missionServiceException = (MissionServiceException) e;
                    // Exception type 1 means there is no mission.
                    if (missionServiceException.getExceptionType() == 1) {
                        missionCallback.onEmpty();
                    } else {
                        missionCallback.onFailure(e);
                    }
                }
            }
        });
    }
}

/*
 * Supplies the current user's pilot statistics to a callback. The data comes from
 * PilotStatisticsRepositoryManager when caching is on and an entity is stored, and from
 * StatisticsApiService otherwise. An API result is mapped to an entity, saved under the user id
 * and then reported, so a later cached call can be served without a network request. Failures from
 * the lookup or the API call reach the callback as onFail.
 */
package io.sellavo.data.legacy.statistics;

import io.sellavo.api.legacy.response.model.PilotStatistics;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsRepositoryManager;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiService;
import io.sellavo.entity.PilotStatisticsEntity;
import io.sellavo.entity.mapper.PilotStatisticsEntityMapper;
import io.sellavo.repository.UserRepository;

public class StatisticsRepositoryImpl implements StatisticsRepository {
    private UserRepository mUserRepository;
    private PilotStatisticsRepositoryManager mPilotStatisticsRepositoryManager;
    private StatisticsApiService mStatisticsApiService;
    /**
     * Overwritten with the current user id on each getPilotStatistics call.
     */
    private Integer userId;

    public StatisticsRepositoryImpl(UserRepository userRepository,
                                    StatisticsApiService statisticsApiService,
                                    PilotStatisticsRepositoryManager pilotStatisticsRepositoryManager) {
        mUserRepository = userRepository;
        mStatisticsApiService = statisticsApiService;
        mPilotStatisticsRepositoryManager = pilotStatisticsRepositoryManager;
    }

    /**
     * Get a Entity PilotStatistics object which saved into datastore (local) if exist or
     * call to kh api to get raw PilotStatistics object and then map it to Entity PilotStatistics.
     *
     * @param cacheModeOn
     * @param pilotStatisticsActionRequestStatusCallback
     */
    @Override
    public void getPilotStatistics(boolean cacheModeOn, final PilotStatisticsActionRequestStatusCallback pilotStatisticsActionRequestStatusCallback) {
        try {
            // Synchronous failures here or in the cached lookup, such as a null user id reaching
            // toString, are caught and reported through onFail instead of being thrown.
            userId = mUserRepository.getCurrentUserId();

            if (cacheModeOn) {
                PilotStatisticsEntity pilotStatisticsEntity =
                        mPilotStatisticsRepositoryManager.getPilotStatisticsEntity(userId.toString());
                // A null entity counts as a cache miss and triggers the API call, so cached mode
                // falls back to the network.
                if (pilotStatisticsEntity != null) {
                    pilotStatisticsActionRequestStatusCallback.onSuccess(pilotStatisticsEntity);
                } else {
                    performGetApiCall(userId.toString(), pilotStatisticsActionRequestStatusCallback);
                }
            } else {
                performGetApiCall(userId.toString(), pilotStatisticsActionRequestStatusCallback);
            }
        } catch (Exception e) {
            pilotStatisticsActionRequestStatusCallback.onFail(e);
        }
    }

    /**
     * Call kh api service to get pilot statistic for user by userId.
     * @param userId
     * @param pilotStatisticsActionRequestStatusCallback
     */
    private void performGetApiCall(String userId, final PilotStatisticsActionRequestStatusCallback pilotStatisticsActionRequestStatusCallback) {
        mStatisticsApiService.getPilotStatistics(userId, new StatisticsApiService.PilotStatsServiceCallback() {
            @Override
            public void onSuccess(String mUserId, PilotStatistics pilotStatistics) {
                // The entity is saved under the userId passed to performGetApiCall, which is the
                // same key the cached branch reads with.
                PilotStatisticsEntity pilotStatisticsEntity = PilotStatisticsEntityMapper.transform(pilotStatistics);
                // Save PilotStatistics data to datastore.
                mPilotStatisticsRepositoryManager.savePilotStatisticsEntity(pilotStatisticsEntity, userId);
                // Reported after the save call, so the store has already been handed the new
                // entity.
                pilotStatisticsActionRequestStatusCallback.onSuccess(pilotStatisticsEntity);
            }

            @Override
            public void onFailure(Exception e) {
                pilotStatisticsActionRequestStatusCallback.onFail(e);
            }
        });
    }
}

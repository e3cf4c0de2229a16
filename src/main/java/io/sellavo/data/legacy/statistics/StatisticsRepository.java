package io.sellavo.data.legacy.statistics;

import io.sellavo.entity.PilotStatisticsEntity;

/**
 * Repository for pilot statistics.
 */

public interface StatisticsRepository {
    /**
     * Callback for StatisticsRepositoryImpl
     */
    interface PilotStatisticsActionRequestStatusCallback {
        /**
         * Called with either a cached entity or one mapped from the API response.
         */
        void onSuccess(PilotStatisticsEntity pilotStatisticsEntity);

        /**
         * Receives any exception from reading the user id, from the local store or from the API
         * call.
         */
        void onFail(Exception e);
    }

    /**
     * Get a Entity PilotStatistics object which saved into datastore (local) if exist or
     * call to kh api to get raw PilotStatistics object and then map it to Entity PilotStatistics.
     *
     * @param cacheModeOn
     * @param pilotStatisticsActionRequestStatusCallback
     */
    void getPilotStatistics(boolean cacheModeOn, PilotStatisticsActionRequestStatusCallback pilotStatisticsActionRequestStatusCallback);
}

/*
 * Asynchronous contract for fetching one account's pilot statistics, reporting either a message
 * with the statistics or an exception through the callback.
 */
package io.sellavo.data.legacy.statistics.remote;

import io.sellavo.api.legacy.response.model.PilotStatistics;

public interface StatisticsApiService {

    void getPilotStatistics(String accountId, PilotStatsServiceCallback serviceCallback);

    interface PilotStatsServiceCallback {

        void onSuccess(String message, PilotStatistics pilotStatistics);

        void onFailure(Exception e);
    }

}

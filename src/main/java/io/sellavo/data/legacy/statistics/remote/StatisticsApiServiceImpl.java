/*
 * Fetches pilot statistics with an enqueued Retrofit call and maps the outcome onto the service
 * callback. A ResponseParser sorts each response into success, bad request, server error or any
 * other status. Each failure becomes a PilotStatisticsException carrying a message meant for
 * display.
 */
package io.sellavo.data.legacy.statistics.remote;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.PilotStatisticsResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.PilotStatisticsException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsApiServiceImpl implements StatisticsApiService {

    SellavoApiService mApiService;

    public StatisticsApiServiceImpl(@Sellavo SellavoApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getPilotStatistics(String accountId,
                                   final PilotStatsServiceCallback serviceCallback) {
        Call<PilotStatisticsResponse> call = mApiService.pilotStats(accountId);
        call.enqueue(new Callback<PilotStatisticsResponse>() {
            @Override
            public void onResponse(Call<PilotStatisticsResponse> call, Response<PilotStatisticsResponse> response) {
                ResponseParser<PilotStatisticsResponse> parser = new ResponseParser<PilotStatisticsResponse>(response);

                if (parser.isOk()) {
                    // On success the body's statistics are passed on with a fixed confirmation
                    // message.
                    serviceCallback.onSuccess("Pilot Statistics Retrieved!", parser.getBody().getPilotStats());
                } else if (parser.isBadRequest()) {
                    // Only a bad request passes on the server's own error text; the other branches
                    // use fixed wording.
                    serviceCallback.onFailure(new PilotStatisticsException(parser.getErrorString()));
                } else if (parser.isInternalServerError()) {
                    serviceCallback.onFailure(new PilotStatisticsException("Something went wrong, please try again later."));
                } else {
                    serviceCallback.onFailure(new PilotStatisticsException("An error occurred when fetching pilot statistics."));
                }
            }

            @Override
            public void onFailure(Call<PilotStatisticsResponse> call, Throwable t) {
                // Network or conversion failures land here; the Throwable is dropped and the
                // caller gets the generic message.
                serviceCallback.onFailure(new PilotStatisticsException("An error occurred when fetching pilot statistics."));
            }
        });
    }
}

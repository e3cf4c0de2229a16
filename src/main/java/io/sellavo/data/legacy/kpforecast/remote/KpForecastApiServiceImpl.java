/*
 * Fetches the Kp forecast through Retrofit's asynchronous enqueue and translates the outcome into
 * KpServiceCallback calls. A successful response passes on the forecast from the response body. A
 * bad request surfaces the server's error string. Other error statuses become a
 * KpForecastException with a general message. Transport failures do the same unless the throwable
 * carries its own message.
 */
package io.sellavo.data.legacy.kpforecast.remote;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.KpForecastResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.KpForecastException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KpForecastApiServiceImpl implements KpForecastApiService {

    SellavoApiService mApiService;

    public KpForecastApiServiceImpl(@Sellavo SellavoApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getKpForecast(final KpServiceCallback serviceCallback) {
        // enqueue returns at once. Exactly one of onResponse or onFailure later runs for this
        // call.
        mApiService.getKpForecast().enqueue(new Callback<KpForecastResponse>() {
            @Override
            public void onResponse(Call<KpForecastResponse> call, Response<KpForecastResponse> response) {
                ResponseParser<KpForecastResponse> parser = new ResponseParser<>(response);
                // Ok, bad request and internal server error responses are handled specifically; any other
                // status is reported as a general failure.
                if (parser.isOk()) {
                    // The message string is fixed; only the forecast comes from the parsed
                    // response body.
                    serviceCallback.forecastSuccess("Kp forecast successConfirmed", parser.getBody().getKpForecast());
                } else if (parser.isBadRequest()) {
                    serviceCallback.forecastFailed(
                            new KpForecastException(parser.getErrorString()));
                } else if (parser.isInternalServerError()) {
                    // Server errors and the final branch send the same general message, so callers
                    // cannot tell them apart by text.
                    serviceCallback.forecastFailed(
                            new KpForecastException("Something went wrong, please try again later."));
                } else {
                    serviceCallback.forecastFailed(
                            new KpForecastException("Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<KpForecastResponse> call, Throwable t) {
                // A failure with a null or empty message is reported with a general message.
                if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                    serviceCallback.forecastFailed(
                            new KpForecastException(t.getMessage()));
                } else {
                    serviceCallback.forecastFailed(
                            new KpForecastException("Something went wrong, please try again later."));
                }
            }
        });
    }

}

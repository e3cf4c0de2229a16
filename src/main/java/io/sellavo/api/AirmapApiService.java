/*
 * Retrofit endpoints for airspace advisories and rules. Each call sends the same fixed X-api-key
 * header value. The advisory GET carries geometry, rulesets and start and end time strings as
 * query parameters and returns LiveData; the rules POST sends a caller-built JsonObject and
 * returns an RxJava Observable.
 */
package io.sellavo.api;

import android.arch.lifecycle.LiveData;

import com.google.gson.JsonObject;

import io.sellavo.api.response.airspace.OldAdvisoriesResponse;
import io.sellavo.api.response.airspace.RulesResponse;
import io.sellavo.di.qualifier.Envelop;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AirmapApiService {

    @Envelop
    @GET("advisory/v1/airspace")
    @Headers("X-api-key:YOUR_AIRMAP_API_KEY")
    LiveData<ApiResponse<OldAdvisoriesResponse>> getAirspaceAdvisory(
            @Query("geometry") String geometry,
            @Query("rulesets") String rulesets,
            @Query("start") String startTimeIso8601,
            @Query("end") String endTimeIso8601);


    @Headers("X-api-key:YOUR_AIRMAP_API_KEY")
    @POST("rules/v1")
    Observable<RulesResponse> getAirspaceAdvisoryRules(
            @Body JsonObject postObject
    );

}

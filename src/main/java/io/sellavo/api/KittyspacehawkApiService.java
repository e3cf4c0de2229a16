/*
 * Declares one Retrofit GET on atlas/mapbox, delivering the parsed result as LiveData holding an
 * ApiResponse.
 */
package io.sellavo.api;

import android.arch.lifecycle.LiveData;

import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.di.qualifier.Envelop;

import retrofit2.http.GET;

public interface KittyspacehawkApiService {

    @Envelop @GET("atlas/mapbox")
    LiveData<ApiResponse<MapboxResponse>> getMapbox();

}

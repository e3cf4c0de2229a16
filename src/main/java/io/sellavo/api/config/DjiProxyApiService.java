/*
 * Retrofit declaration that posts a login form as a JSON body and emits the parsed token response
 * through an RxJava Observable.
 */
package io.sellavo.api.config;

import com.google.gson.JsonObject;

import io.sellavo.api.response.DjiTokenResponse;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *
 * DJI login proxy interface
 *
 */

public interface DjiProxyApiService {

    @POST("prod/DJILogin")
    Observable<DjiTokenResponse> requestDJIToken(@Body JsonObject loginForm);
}

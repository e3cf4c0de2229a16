/*
 * Reads a Kp index and its age in minutes from JSON; getKpForecast copies both into a new
 * KpForecast object on every call.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.KpForecast;

/**
 *
 * Kp Forecast response (received data)
 *
 */

public class KpForecastResponse {

    @SerializedName("kpindex")
    private Float kpIndex;

    @SerializedName("age_in_minutes")
    private Integer ageInMinutes;


    public KpForecastResponse() {}

    public KpForecast getKpForecast() {
        KpForecast kpForecast = new KpForecast();
        kpForecast.setAgeInMinutes(ageInMinutes);
        kpForecast.setKpIndex(kpIndex);
        return kpForecast;
    }
}

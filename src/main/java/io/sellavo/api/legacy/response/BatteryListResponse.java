/*
 * Wraps the legacy api's battery list: Gson reads the "batteries" array into a list of Battery
 * objects.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Battery;

import java.util.List;

/**
 *
 * Battery List response (received data)
 *
 */

public class BatteryListResponse {

    @SerializedName("batteries")
    private List<Battery> batteryList;

    public BatteryListResponse() {
    }

    /**
     * Null when the response has no "batteries" key.
     */
    public List<Battery> getBatteryList() {
        return batteryList;
    }
}

/*
 * Gson reads the "drones" array into Drone objects.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Drone;

import java.util.List;

/**
 *
 * Drone List response (received data)
 *
 */

public class DroneListResponse {

    @SerializedName("drones")
    private List<Drone> droneList;

    /**
     * Gson builds the object through this empty constructor; a missing "drones" key leaves the
     * list null.
     */
    public DroneListResponse() {
    }

    public List<Drone> getDroneList() {
        return droneList;
    }
}

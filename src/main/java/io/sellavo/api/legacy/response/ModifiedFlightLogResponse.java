package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Modify Flight Log response (received data)
 *
 */

public class ModifiedFlightLogResponse {

    /**
     * Id of the flight that was changed.
     */
    @SerializedName("id")
    private Integer flightId;

    public ModifiedFlightLogResponse() {
    }

    public Integer getFlightId() {
        return flightId;
    }
}

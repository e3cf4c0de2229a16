/*
 * Read-only result exposing the name of a created room, filled only by Gson deserialization.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Create Room response (received data)
 *
 */

public class TwilioCreateRoomResponse {

    @SerializedName("name")
    private String name;


    public TwilioCreateRoomResponse() {
    }

    public String getName() {
        return name;
    }

}

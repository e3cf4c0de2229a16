/*
 * Read-only Gson result carrying a room name and an access token; with no setters, only
 * deserialization fills them.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Access Token response (received data)
 *
 */

public class TwilioAccessTokenResponse {

    @SerializedName("room")
    private String room;

    @SerializedName("token")
    private String token;

    public TwilioAccessTokenResponse() {
    }

    public String getRoom() {
        return room;
    }

    public String getToken() {
        return token;
    }
}

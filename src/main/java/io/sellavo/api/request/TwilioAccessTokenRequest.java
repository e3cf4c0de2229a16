/*
 * Request body with one room string under the JSON key "room". It has no setters, so the value is
 * fixed at construction.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class TwilioAccessTokenRequest {

    @SerializedName("room")
    private String room;

    public TwilioAccessTokenRequest(String room) {
        this.room = room;
    }
}

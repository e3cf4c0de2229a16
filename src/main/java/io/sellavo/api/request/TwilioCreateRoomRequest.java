/*
 * Request body with a quality string and two coordinates. The coordinates are primitive doubles,
 * so they can never be null and always appear in the JSON as numbers.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class TwilioCreateRoomRequest {

    @SerializedName("quality")
    private String quality;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public TwilioCreateRoomRequest(String quality, double latitude, double longitude) {
        this.quality = quality;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

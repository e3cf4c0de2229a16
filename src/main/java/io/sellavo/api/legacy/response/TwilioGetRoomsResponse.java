/*
 * Read-only Gson result holding the rooms array as TwilioRoom entries; getRooms returns null when
 * the key is absent.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.twilio.TwilioRoom;

import java.util.List;

/**
 *
 * Get Rooms response (received data)
 *
 */

public class TwilioGetRoomsResponse {

    @SerializedName("rooms")
    private List<TwilioRoom> rooms;

    public List<TwilioRoom> getRooms() {
        return rooms;
    }

}

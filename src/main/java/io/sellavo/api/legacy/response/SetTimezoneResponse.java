package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Set User Timezone response (received data)
 *
 */

public class SetTimezoneResponse {

    /**
     * The time zone now set for the user, for example "America/Los_Angeles".
     */
    @SerializedName("timezone")
    private String timezone;

    public SetTimezoneResponse() {
    }

    public String getTimezone() {
        return timezone;
    }
}

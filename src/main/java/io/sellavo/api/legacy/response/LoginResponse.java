package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.User;

/**
 *
 * User profile response (received data), read from the user endpoints
 *
 */

public class LoginResponse {

    /**
     * Null when the response has no user key.
     */
    @SerializedName("user")
    private User user;

    public LoginResponse() {
    }

    public User getUser() {
        return user;
    }
}

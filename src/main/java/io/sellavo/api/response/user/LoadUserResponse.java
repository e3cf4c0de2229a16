package io.sellavo.api.response.user;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.User;

/**
 * Reply of GET user: the signed-in user under the "user" key.
 */
public class LoadUserResponse {

    @SerializedName("user")
    private User user;

    public LoadUserResponse() {
    }

    public User getUser() {
        return user;
    }
}

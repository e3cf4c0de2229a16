package io.intercom.android.sdk.identity;

/**
 * Stand-in for the Intercom Android SDK's Registration: who the app's user is (user id and email)
 * when registered with the Intercom client.
 */
public final class Registration {

    private String userId;
    private String email;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }
}

package io.intercom.android.sdk;

import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom Android SDK's Intercom client, a hosted support-chat service that
 * cannot be reached here. It keeps the user registered through it until logout; the messenger
 * has no screen here, so opening it is only logged.
 */
public final class Intercom {

    private static final String TAG = "Intercom";
    private static Intercom client;

    private Registration registration;

    private Intercom() {
    }

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom();
        }
        return client;
    }

    /** Identifies the person using the app; replaces any earlier user. */
    public void registerIdentifiedUser(Registration registration) {
        if (registration == null) {
            throw new IllegalArgumentException("registration is required");
        }
        this.registration = registration;
    }

    /** Forgets the registered user. */
    public void logout() {
        registration = null;
    }

    /** Opens the support conversation screen for the registered user. */
    public void displayMessenger() {
        Log.i(TAG, "messenger opened for " + (registration != null ? "a registered user" : "an unregistered user"));
    }
}

package io.sellavo.utils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import io.sellavo.vo.user.User;

/**
 * Ties the support chat (Intercom) to the signed-in user.
 */
public class IntercomUtil {

    private IntercomUtil() {
    }

    /**
     * Registers the user with Intercom by user id and email, so chats reach support under that
     * account.
     */
    public static void registerUser(User user) {
        Registration registration = Registration.create()
                .withUserId(String.valueOf(user.getId()))
                .withEmail(user.getEmail());
        Intercom.client().registerIdentifiedUser(registration);
    }

    /**
     * Ends the Intercom session of the user who signed out.
     */
    public static void logoutUser() {
        Intercom.client().logout();
    }
}

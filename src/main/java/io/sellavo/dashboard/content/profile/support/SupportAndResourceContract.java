/*
 * Defines how the support-and-resources presenter and its view talk to each other. The presenter
 * turns list selections into calls on View, and View opens intents, shows dialogs and renders the
 * item list. UserActionListener carries only the step taken after the user confirms logout.
 */
package io.sellavo.dashboard.content.profile.support;

import android.content.Context;

import io.sellavo.dashboard.content.profile.components.ProfileSegment;

import java.util.List;

public interface SupportAndResourceContract {

    /**
     * Picks which string resource labels the confirm button in showCallSupportDialog.
     */
    enum DialogType {
        CALL,
        TEXT,
        EMAIL,
    }

    interface UserActionListener {

        void logoutConfirmed(Context context);

    }

    interface View {

        void publishCallIntent();

        void openIntercomMessenger();

        void publishEmailIntent();

        void openWebToKHYoutube();

        void openWebToKHBlog();

        void openWebToPrivacyPolicy();

        void oepnWebToTermsOfService();

        void openLinkToPlayStore();

        // Confirmation dialog before contacting support; the callback runs on the positive button.
        void showCallSupportDialog(String message, SupportAndResourceContract.DialogType type, ConfirmCallback callback);

        void showLogoutDialog();

        // To re-open the application after logged out.
        void restartApplicationOnLogout();

        void populateSupportAndResourceItems(List<ProfileSegment> segments);

        String getRunningVersion();

        /**
         * Runs only from the dialog's positive button. The presenter passes view methods such as
         * publishCallIntent as this callback, so the action waits for confirmation.
         */
        interface ConfirmCallback {
            void onConfirm();
        }
    }
}

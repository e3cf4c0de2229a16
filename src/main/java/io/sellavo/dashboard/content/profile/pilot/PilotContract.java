package io.sellavo.dashboard.content.profile.pilot;

/**
 * Lets the pilot screen's presenter fill the name fields, report errors and toggle a loading
 * dialog, and lets the view send a save request.
 */
public interface PilotContract {
    interface View {
        void setFirstName(String firstName);

        void setLastName(String lastName);

        void showErrorDialog(String message);

        void setLoadingMessage(String format);

        void showLoadingDialog(boolean state);
    }

    interface UserActionListener {
        void save(String firstName, String lastName);
    }
}

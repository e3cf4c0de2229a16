/*
 * Loads and saves the signed-in user's first and last name for the pilot screen. The constructor
 * takes the User from the current session once, and initPilot copies its names into the view. save
 * writes the new names onto that same object before asking UserRepository to send it. If the
 * request fails, the old names are restored.
 */
package io.sellavo.dashboard.content.profile.pilot;

import android.content.Context;

import io.sellavo.exception.UserServiceException;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.User;

public class PilotPresenter implements PilotContract.UserActionListener {

    private PilotContract.View mView;
    private UserRepository mUserRepository;
    /**
     * Fetched only in the constructor; every later read and write goes through this one reference.
     */
    private User mUserEntity;

    public PilotPresenter(Context context, PilotContract.View mView, UserRepository userRepository) {
        this.mView = mView;
        this.mUserRepository = userRepository;
        this.mUserEntity = mUserRepository.getCurrentSession().getUser();
    }

    @Override
    public void save(String firstName, String lastName) {
        // Only the first name is required. save("", "Smith") shows an error and stops, while
        // save("Ann", "") goes ahead with an empty last name.
        if (firstName == null || firstName.equals("")) {
            this.mView.showErrorDialog("Please fill the first name field.");
            return;
        }

        mView.setLoadingMessage("Saving modification..");
        // The loading dialog is hidden again in both callbacks.
        mView.showLoadingDialog(true);

        // The names are set before the request, and onFailure restores the old values.
        final String oldFirstName = mUserEntity.getFirstName();
        final String oldLastName = mUserEntity.getLastName();
        mUserEntity.setFirstName(firstName);
        mUserEntity.setLastName(lastName);

        mUserRepository.editUserOnline(mUserEntity, new UserRepository.EditServiceCallback() {
            @Override
            public void onSuccess(String result) {
                mView.showLoadingDialog(false);
                // Writes back the names the entity now holds, which are the values just saved.
                mView.setFirstName(mUserEntity.getFirstName());
                mView.setLastName(mUserEntity.getLastName());
            }

            @Override
            public void onFailure(Exception error) {
                error.printStackTrace();
                mUserEntity.setFirstName(oldFirstName);
                mUserEntity.setLastName(oldLastName);
                // A UserServiceException shows its own message. Other errors show a general message.
                if (error instanceof UserServiceException) {
                    UserServiceException serviceException = (UserServiceException) error;
                    mView.showErrorDialog(serviceException.getErrorMessage());
                } else {
                    mView.showErrorDialog("Failed to save modification.");
                }
                // The spinner is dismissed only after the error dialog is shown, in both branches.
                mView.showLoadingDialog(false);
            }
        });
    }

    public void initPilot() {
        // Throws NullPointerException when the session had no user, which PilotFragment catches to
        // report an invalid session.
        mView.setFirstName(mUserEntity.getFirstName());
        mView.setLastName(mUserEntity.getLastName());
    }
}

/*
 * Turns each user action on the flight-type screen straight into one navigation call on the view,
 * with no checks and no state changes. Back and abort both lead to navigateBackwards.
 */
package io.sellavo.dashboard.options.flight;

import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.User;

public class LogFlightTypePresenter implements LogFlightTypeContract.UserActionListener {

    private LogFlightTypeContract.View mView;
    private UserRepository mUserRepository;

    private User mUserEntity;

    /**
     * The view is held for the presenter's whole lifetime and every action calls it, so it must
     * not be null.
     */
    public LogFlightTypePresenter(LogFlightTypeContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void runTimerClicked() {
        mView.navigateToRunATimer();
    }

    @Override
    public void manualLiveFlightClicked() {
        mView.navigateToManualFlightLog();
    }

    @Override
    public void backClicked() {
        mView.navigateBackwards();
    }

    @Override
    public void abortClicked() {
        mView.navigateBackwards();
    }

    @Override
    public void importDjiFlightClicked() {
        mView.navigateToImportDjiFlight();
    }
}

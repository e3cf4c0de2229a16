package io.sellavo.dashboard.options.flight;

/**
 * Pairs the actions reported by the flight-type screen with the navigation calls made back on the
 * screen. LogFlightTypePresenter implements the action half, and each action maps to one View
 * method.
 */
public interface LogFlightTypeContract {

    interface UserActionListener {
        void runTimerClicked();

        void manualLiveFlightClicked();

        void backClicked();

        void abortClicked();

        void importDjiFlightClicked();
    }

    interface View {
        void navigateToRunATimer();

        void navigateToManualFlightLog();

        void navigateBackwards();

        void navigateToImportDjiFlight();
    }
}

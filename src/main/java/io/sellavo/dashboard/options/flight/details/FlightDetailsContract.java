/*
 * Declares the two sides of the flight-details screen: the presenter reacts to switch toggles, the
 * next button and returns from location settings, while the view exposes switch state, the
 * location check, dialogs and the hand-off of the chosen options to the parent.
 */
package io.sellavo.dashboard.options.flight.details;

public interface FlightDetailsContract {

    interface UserActionListener {
        void airspaceSwitched(boolean isChecked);

        void weatherSwitched(boolean isChecked);

        void nextClicked();

        void openLocationSettingsConfirmed();

        void checkLocationSettings();

        void locationEnabled();
    }

    interface View {
        void setAppendAirspaceSwitchChecked(boolean checked);

        void setAppendWeatherSwitchChecked(boolean checked);

        boolean shouldAppendWeather();

        boolean shouldAppendAirspace();

        boolean isLocationEnabled();

        void openLocationSettings();

        void askToEnabledLocation();

        void notifyParentOnLogDetails(boolean appendAirspace, boolean appendWeather);

        void showAppendNotAvailableDialog();
    }

}

package io.sellavo.dashboard.options.flight.location.map;

import io.sellavo.entity.LocationEntity;

/**
 * Contract for the current-location screen: the View renders state, and the listener interfaces
 * carry settings and user events to the presenter.
 */
public interface CurrentLocationContract
{
    interface View
    {
        void hideLocationSavingDetails();
        void showLocationSavingDetails();
        void hideEnableLocationTapping();
        void showEnableLocationTapping();
        void showErrorDialog(String errorMessage);
        void showProgressDialog(boolean progressDialogEnabled);
        void showSuccessDialog(String successMessage, PersistNewLocationSuccessCallback persistNewLocationSuccessCallback);
        void setLoggingLocation(LocationEntity loggingLocation);
        void setLoadingMessage(String message);
        /**
         * Called once the user dismisses the success dialog, so a saved location is handed on only
         * after that acknowledgment.
         */
        interface PersistNewLocationSuccessCallback {
            void successConfirmed();
        }
    }

    interface LocationSettingsListener
    {
        /**
         * Updates the view depending on whether the device location settings are enabled
         */
        void setLocationIsEnabled(boolean enabled);
    }

    interface SaveLocationListener
    {
        /**
         * The user has selected whether to save the current location for logging a flight
         */
        void shouldSave(boolean enabled);
    }

    /**
     * Coordinates arrive as the displayed text, not as parsed numbers.
     */
    interface UserActionListener {
        /**
         * Sets the location for logging a flight from the current location values
         */
        void setLoggingLocationFromCurrent(String name, String latitude, String longitude);
    }
}

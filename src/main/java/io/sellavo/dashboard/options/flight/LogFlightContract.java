/*
 * Declares the types shared by the flight logging flow: the View that LogFlightActivity implements
 * for dialogs and step navigation, the UserActionListener setters that collect each step's data
 * alongside logFlight, the step enum, and a FlightManager for creating flights, live flights and
 * telemetry. It also holds string keys for arguments and extras.
 */
package io.sellavo.dashboard.options.flight;

import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.PilotStatisticsEntity;

import java.util.List;

public interface LogFlightContract {

    /**
     * Argument keys; the exact strings must match wherever a bundle is written and read.
     */
    String KEY_ARGUMENT_TIMER_DURATION_MINUTES = "Timer Duration Minute Argument";
    String KEY_ARGUMENT_TIMER_DURATION_SECONDS = "Timer Duration Second Argument";
    String KEY_INTENT_SERIALIZED_PILOT_STATISTICS = "Serialized statistics";


    interface View {
        String KEY_SWITCH_TO_HISTORY_INTENT = "Switch to History Activity";

        void showProgressDialog(boolean show);

        void setLoadingMessage(String message);

        void navigateToStatistics(PilotStatisticsEntity statistics);

        void navigateToHistoryAfterStatistics();

        void showErrorDialog(String message);

        void navigateToDuration();

        void navigateToDate();

        void navigateToDrone();

        void navigateToBattery();

        void navigateToLocation();

        void navigateToAppend();
    }

    interface LogStepCallback {
        void onValidated();
    }

    interface UserActionListener {

        void setDuration(int minutes, int seconds);

        void setFlightDate(String date);

        void setDrone(DroneEntity droneEntity, boolean isPublic);

        void setBatteries(List<BatteryEntity> batteries, boolean isPublic);

        void setLocation(LocationEntity locationEntity);

        void setFlightDetails(String note, boolean intentWaiver, boolean showInSearch);

        void logFlight();

        DroneEntity getDroneEntity();

        List<BatteryEntity> getBatteries();

        void setAirmapFlightId(String airmapFlightId);
    }

    /**
     * Steps in ordinal order; all of them except LOG share a name with a navigateTo method in
     * View.
     */
    enum LogStep {
        DURATION,
        DATE,
        DRONE,
        BATTERY,
        LOCATION,
        APPEND,
        LOG,
        STATISTICS
    }

    interface FlightManager {
        void createASellaVoFlight(FlightEntity f);

        void fetchNewCreatedFLight(String flightId);
        void startALiveFlight(String airportKey, String flightId, String planId);

        /**
         * Every telemetry value, numeric ones included, is passed as a string.
         */
        void sendLiveTelemetryUpdates(String id, String wayLat, String wayLong,
                                      String wayAlt, String gSpeed, String x, String y, String z, String bearing,
                                      String batteryLvl, String locationMode, String warningLvl, String command);

        void endALiveFlight(String flightId, String endAt);

        void sendTelemetryFiles(String recordingId, String directory, String binaryFilePath);

        void markAnalyzeFlight(String flightId, String logId);
    }
}

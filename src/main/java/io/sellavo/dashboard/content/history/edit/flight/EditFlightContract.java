/*
 * Defines the contract between the flight edit screen and its presenter: string key constants, an
 * enum of flight properties, the View callbacks the presenter drives, and the UserActionListener
 * actions it handles. Edit clicks turn into View navigation calls. The update methods bring a new
 * value back so the presenter can store it and refresh the listing through
 * updateEditFlightMainPropertyListing.
 */
package io.sellavo.dashboard.content.history.edit.flight;

import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public interface EditFlightContract {

    /**
     * String constants kept side by side as keys; every value differs, so none of them collide
     * when used in the same key space.
     */
    String KEY_ARGUMENT_SERIALIZED_FLIGHT_ENTITY = "Serialized-Flight-Argument";
    String KEY_ARGUMENTS_CURRENT_FLIGHT = "Current-Flight";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_NOTES = "Current-Flight-Notes";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_DATE = "Current-Flight-Date";
    String KEY_INTENT_SERIALIZED_FLIGHT = "Serialized-Flight-Intent";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_LOCATION_COORDINATES = "Current-Flight-Location";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_LOCATION_NAME = "Current-Flight-Name";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_DURATION = "Current-Flight-Duration";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_DRONE_IDENTIFIER = "Current-Flight-Drone";
    String KEY_ARGUMENTS_CURRENT_FLIGHT_BATTERY_IDENTIFIER = "Current-Flight-Battery";

    /**
     * Each constant carries a fixed capitalized label returned by getValue and has no setter, e.g.
     * DURATION.getValue() returns "Duration".
     */
    enum EditType {
        PILOT ("Pilot"),
        DATE ("Date"),
        DRONE ("Drone"),
        BATTERY ("Battery"),
        LOCATION ("Location"),
        DURATION ("Duration"),
        NOTES ("Notes"),
        WEATHER ("Weather"),
        AIRSPACE ("Airspace");

        private String value;
        EditType(String valueParam) {
            value = valueParam;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Screen-side callbacks. The loading and error dialogs report save progress, setUpMain
     * receives the flight once its display names are filled in, and each navigate method is the
     * target of one edit or view click.
     */
    interface View {


        void setLoadingMessage(String val);

        void showLoadingDialog(boolean val);

        void showErrorDialog(String message);

        void setUpMain(FlightEntity flightEntity);

        void navigateToEditFlightNotes(String flightNotes);

        void navigateToFlightDateEdit(String flightDate);

        void navigateToFlightDroneList(FlightEntity flightEntity);

        void navigateToFlightBatteryList(FlightEntity flightEntity);

        void navigateToEditFlightLocation(FlightEntity flightEntity);

        void navigateToEditFlightDuration(String duration);

        void navigateToViewFlightWeather(FlightEntity flightEntity);

        void navigateToViewFlightAirspace(FlightEntity flightEntity);

        void updateEditFlightMainPropertyListing(FlightEntity flightEntity);

    }

    /**
     * Actions from the screen: the Clicked methods only lead to View navigation, while each
     * updateNew method receives a new value for one property and saves the flight with it.
     */
    interface UserActionListener {

        void editDroneClicked();

        void editBatteryClicked();

        void editLocationClicked();

        void editDateClicked(String flightDate);

        void editDurationClicked(String flightDuration);

        void editFlightNotesClicked(String notes);

        void viewFlightWeatherClicked();

        void viewFlightAirspaceClicked();

        void updateNewFlightDate(String flightDate);

        void updateNewFlightDrone(DroneEntity droneEntity);

        void updateNewBatteries(List<BatteryEntity> batteryEntity);

        void updateNewLocation(LocationEntity flightLocation);

        void updateNewDuration(int flightDurationHours, int flightDurationMinutes, int flightDurationSeconds);

        void updateNewFlightNotes(String notes);
    }
}

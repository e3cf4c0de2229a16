/*
 * Turns a FlightEntity into the fixed, ordered list of nine rows that the edit-flight list shows.
 * Each row gets display text formatted from the flight plus an editable flag: pilot, weather and
 * airspace are read-only and the other six are editable. The order of the adds at the end is the
 * order the rows appear on screen.
 */
package io.sellavo.dashboard.content.history.edit.flight.main.util;

import io.sellavo.dashboard.content.history.edit.flight.EditFlightContract;
import io.sellavo.dashboard.content.history.edit.flight.main.components.EditFlightMainItem;
import io.sellavo.entity.FlightEntity;
import io.sellavo.vo.user.User;

import java.util.ArrayList;
import java.util.List;

public class EditFlightMainItemBuilder {

    public static List<EditFlightMainItem> buildItems(FlightEntity flight, User currentUser) {
        List<EditFlightMainItem> editFlightItems = new ArrayList<>();

        // The pilot row is always built as not editable.
        EditFlightMainItem editFlightMainItem_PilotName = new EditFlightMainItem(EditFlightContract.EditType.PILOT, flight.getPilotFriendlyName(), false);
        EditFlightMainItem editFlightMainItem_Date = new EditFlightMainItem(EditFlightContract.EditType.DATE, flight.getPrettyFlightTime(), true);
        EditFlightMainItem editFlightMainItem_Drone = new EditFlightMainItem(EditFlightContract.EditType.DRONE, flight.getDroneFriendlyName(), true);
        EditFlightMainItem editFlightMainItem_Battery = new EditFlightMainItem(EditFlightContract.EditType.BATTERY, flight.getBatteryFriendlyName(), true);

        // Latitude and longitude joined with a slash, used as the location text when no usable
        // location name exists.
        String gpsDegrees = flight.getLatitude() + "/" + flight.getLongitude();
        String locationName = flight.getLocationFriendlyName();
        EditFlightMainItem editFlightMainItem_Location = new EditFlightMainItem(EditFlightContract.EditType.LOCATION, gpsDegrees, true);
        // A name counts only if it has a non-space character: a name of "  " trims to length 0, so
        // the row shows the latitude/longitude text instead.
        if (locationName != null && locationName.trim().length() > 0) {
            editFlightMainItem_Location.primaryValue = locationName;
        } else {
            editFlightMainItem_Location.primaryValue = gpsDegrees;
        }
        // Keeps the raw name even when it is null or blank, unlike primaryValue.
        editFlightMainItem_Location.secondaryValue = locationName;

        // Splits the seconds into whole minutes and leftover seconds: 125 gives 2 and 5, shown as
        // "02:05"; minutes are not capped, so 3725 gives "62:05".
        int minutes = getMinutes(flight.getDurationInSeconds());
        int seconds = getSeconds(flight.getDurationInSeconds());
        String minutesString = String.valueOf(minutes);
        String secondsString = String.valueOf(seconds);
        // Pads only values below 10 to two digits; larger numbers keep their own width.
        if (minutes < 10) {
            minutesString = "0" + minutes;
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        }
        EditFlightMainItem editFlightMainItem_Duration = new EditFlightMainItem(EditFlightContract.EditType.DURATION, minutesString + ":" + secondsString, true);

        EditFlightMainItem editFlightMainItem_Notes = new EditFlightMainItem(EditFlightContract.EditType.NOTES, flight.getNotes(), true);

        // Both texts fall back to "N/A" when the flight has no condition; otherwise weather reads
        // temperature, a degree sign, "&" and the summary, and airspace reads "Safe radius of
        // <distance> meters".
        String weather = "N/A";
        if (flight.getFlightCondition() != null) weather = flight.getFlightCondition().getTemperature() + "\u00b0 & " + flight.getFlightCondition().getSummary();
        String airspace = "N/A";
        if (flight.getFlightCondition() != null) airspace = "Safe radius of " + flight.getFlightCondition().getFlightAirspaceEntity().getMaxSafeDistance() + " meters";
        EditFlightMainItem editFlightMainItem_Weather = new EditFlightMainItem(EditFlightContract.EditType.WEATHER, weather, false);
        EditFlightMainItem editFlightMainItem_Airspace = new EditFlightMainItem(EditFlightContract.EditType.AIRSPACE, airspace, false);

        // This add order is the display order; the adapter shows rows by list position.
        editFlightItems.add(editFlightMainItem_PilotName);
        editFlightItems.add(editFlightMainItem_Date);
        editFlightItems.add(editFlightMainItem_Drone);
        editFlightItems.add(editFlightMainItem_Battery);
        editFlightItems.add(editFlightMainItem_Location);
        editFlightItems.add(editFlightMainItem_Duration);
        editFlightItems.add(editFlightMainItem_Notes);
        editFlightItems.add(editFlightMainItem_Weather);
        editFlightItems.add(editFlightMainItem_Airspace);

        return editFlightItems;
    }

    private static int getMinutes(int durationInSeconds) {
        // Integer division drops the remainder, so 119 seconds is 1 minute.
        return durationInSeconds / 60;
    }

    private static int getSeconds(int durationInSeconds) {
        // For a non-negative duration this is 0 to 59, the part left over after whole minutes.
        return durationInSeconds % 60;
    }

}

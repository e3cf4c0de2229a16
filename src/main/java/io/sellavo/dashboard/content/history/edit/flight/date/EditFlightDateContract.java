/*
 * Pairs the flight date screen (View) with its presenter (UserActionListener): picker changes go
 * into the presenter, and text updates plus the final value come back out.
 */
package io.sellavo.dashboard.content.history.edit.flight.date;

public interface EditFlightDateContract {

    interface View {
        void notifyParentOnNewFlightDate(String fullDateString);
        void setEditTypeLabel(String label);
        void setEditTypeValue(String value);
        void setUpDateTimePicker();
    }

    interface UserActionListener {
        void updateFlightDate();
        void setFlightDate(int year, int month, int day);
        /**
         * EditFlightDateFragment passes the time picker's hour and minute in these two parameters.
         */
        void setFlightTime(int minute, int second);
    }
}

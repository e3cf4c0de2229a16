package io.sellavo.dashboard.options.flight.date;

public interface FlightDateContract {
    /**
     * Implemented by the fragment. The presenter drives it and never touches widgets directly.
     */
    interface View {
        /**
         * init Date Pickers
         */
        void setUpPickers();

        /**
         * Sets the flight date on the view
         *
         * @param day
         * @param month
         * @param year
         */
        void showFlightDate(String day, String month, String year);

        /**
         * Notifies parent about the date that has been set
         *
         * @param flightDate
         */
        void notifyParentOnFlightDateSet(String flightDate);

        /**
         * Shows date time pickers
         *
         */
        void showDateTimePickers();
    }

    /**
     * setFlightDate expects a 1-based month (1-12). setFlightTime expects a 0-23 hour, matching
     * the 24-hour picker.
     */
    interface UserActionListener {
        /**
         * Takes care of what will happen when next button will be clicked
         *
         */
        void nextClicked();

        /**
         * Takes care of what will happen when the user clicks the Edit Date
         *
         */
        void editDateClicked();

        /**
         * Called when the Flight Date is changed
         *
         * @param year
         * @param month
         * @param dayOfMonth
         */
        void setFlightDate(int year, int month, int dayOfMonth);

        /**
         * Called when the Flight Time is changed
         *
         * @param hour
         * @param minute
         */
        void setFlightTime(int hour, int minute);
    }
}

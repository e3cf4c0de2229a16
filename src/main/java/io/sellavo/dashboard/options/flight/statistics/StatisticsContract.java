/*
 * Pairs a statistics display view with a listener that is told when the user finishes logging a
 * flight.
 */
package io.sellavo.dashboard.options.flight.statistics;

public interface StatisticsContract {

    interface View {
        void showTotalHours(String totalHours);

        void showTotalFlights(String totalFlights);

        void finish();

        void initThumbsUp();
    }

    interface UserActionListener {
        void doneLoggingFlight();
    }

}

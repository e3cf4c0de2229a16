/*
 * Groups the calls a flight log history screen accepts for list data, visibility toggles, counts
 * and navigation, plus a listener for the back action.
 */
package io.sellavo.dashboard.content.history.view.flight;

import io.sellavo.entity.FlightEntity;

import java.util.List;

public class FlightLogsHistoryContract {

    public interface View {

        void updateFlightLogsAdapter(List<FlightEntity> flights);

        void showListOnSuccess(boolean shouldShow);

        void showProgress(boolean show);

        void showNoLogsMessage(boolean shouldShow);

        void navigateToEditFlight(FlightEntity flightEntity);

        /**
         * Counts and hours arrive already formatted as strings.
         */
        void setTotalFlights(String flightCount);

        void setHoursLogged(String hoursLogged);

        void showCountHeader(boolean shouldShow);

        void showToast(String toastString);

    }

    public interface UserActionListener {

        void backClicked();

    }
}

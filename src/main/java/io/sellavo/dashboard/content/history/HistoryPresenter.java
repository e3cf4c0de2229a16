/*
 * Holds the history view and the flight, statistics and checklist repositories handed in by the
 * fragment. The current tab starts on FLIGHT, and a formatter prints hours as whole numbers.
 */
package io.sellavo.dashboard.content.history;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;

import java.text.DecimalFormat;

public class HistoryPresenter implements HistoryContract.UserActionListener {
    private HistoryContract.View mView;
    private FlightRepository mFlightRepository;
    private StatisticsRepository mStatisticsRepository;
    private ChecklistRepository mChecklistRepository;
    private HistoryContract.Tab mCurrentTab;
    private DecimalFormat mHoursLoggedFormat;

    public HistoryPresenter(HistoryContract.View view, FlightRepository flightRepository,
                            StatisticsRepository statisticsRepository, ChecklistRepository checklistRepository) {
        this.mView = view;
        this.mFlightRepository = flightRepository;
        this.mStatisticsRepository = statisticsRepository;
        this.mChecklistRepository = checklistRepository;
        // Pattern 0 prints no fraction digits: 12.6 gives 13, and 2.5 gives 2 under
        // DecimalFormat's default half-even rounding.
        this.mHoursLoggedFormat = new DecimalFormat("0");
        this.mCurrentTab = HistoryContract.Tab.FLIGHT;
    }
}

/*
 * Turns a pilot statistics entity into display strings and passes the done action to the
 * statistics view it was built with.
 */
package io.sellavo.dashboard.options.flight.statistics;

import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.entity.PilotStatisticsEntity;

import java.text.DecimalFormat;

public class StatisticsPresenter implements StatisticsContract.UserActionListener {

    private StatisticsContract.View mView;

    public StatisticsPresenter(StatisticsContract.View view) {
        mView = view;
    }

    @Override
    public void doneLoggingFlight() {
        // return to flights view
        mView.finish();
    }

    public void initStatistics(PilotStatisticsEntity statisticsEntity) {
        Double hours = DateAndTimeUtil.convertMinuteToHours(Double.parseDouble(String.valueOf(statisticsEntity.getTotalUserFlightTime())));
        // The "0" pattern drops the fraction using DecimalFormat's default half-even rounding, so
        // 2.5 hours shows as "2" and 3.5 hours shows as "4".
        String totalTime = new DecimalFormat("0").format(hours);
        mView.initThumbsUp();
        mView.showTotalHours(totalTime);
        mView.showTotalFlights(String.valueOf(statisticsEntity.getTotalUserFlights()));
    }
}

/*
 * Holds the flight date and time as strings and formats them for the date-step view.
 * initFlightDate must run first: it has the view set up its pickers, which seeds mFlightTime, and
 * then fills mFlightDate from today's date. Picker callbacks replace either string, and
 * nextClicked sends them joined as yyyy-MM-dd HH:mm:ss.
 */
package io.sellavo.dashboard.options.flight.date;

import java.util.Calendar;

public class FlightDatePresenter implements FlightDateContract.UserActionListener {

    private FlightDateContract.View mView;

    private String mFlightTime;

    private String mFlightDate;

    private Calendar mCalendar;

    public FlightDatePresenter(FlightDateContract.View mFlightDateFragment) {
        mView = mFlightDateFragment;
        mCalendar = Calendar.getInstance();
    }

    public void initFlightDate() {
        mView.setUpPickers();

        String day = "";
        String month = "";

        // Day and month are padded to two digits, so day 7 with Calendar month index 2 becomes
        // "07" and "03".
        int d = mCalendar.get(Calendar.DAY_OF_MONTH);
        if (d < 10) {
            day += "0" + d;
        } else {
            day = String.valueOf(d);
        }
        int m = mCalendar.get(Calendar.MONTH) + 1;

        if (m < 10) {
            month += "0" + m;
        } else {
            month = String.valueOf(m);
        }
        mFlightDate = String.valueOf(mCalendar.get(Calendar.YEAR)) + "-" + month + "-" + day;
        mView.showFlightDate(day, month, String.valueOf(mCalendar.get(Calendar.YEAR)));
    }

    @Override
    public void nextClicked() {
        mView.notifyParentOnFlightDateSet(mFlightDate + " " + mFlightTime);
    }

    @Override
    public void editDateClicked() {
        mView.showDateTimePickers();
    }


    @Override
    public void setFlightDate(int year, int month, int dayOfMonth) {
        String day = "";
        String m = "";
        if (dayOfMonth < 10) {
            day += "0" + dayOfMonth;
        } else {
            day = String.valueOf(dayOfMonth);
        }
        if (month < 10) {
            m += "0" + month;
        } else {
            m = String.valueOf(month);
        }
        mFlightDate = String.valueOf(year) + "-" + m + "-" + day;

        mView.showFlightDate(day, m, String.valueOf(year));
    }

    @Override
    public void setFlightTime(int hour, int minute) {
        // Seconds are not chosen by the user. They are read from the clock when this method runs,
        // so hour 9 and minute 5 give "09:05" plus the current second.
        mFlightTime = String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", Calendar.getInstance().get(Calendar.SECOND));
    }
}

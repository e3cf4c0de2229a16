/*
 * Holds the picked minutes and seconds for the duration step and drives
 * FlightDurationContract.View. initFlightDuration must run first: it sets the picker ranges, hooks
 * the listeners and shows the starting values as two-digit labels. Picker changes then update the
 * stored values and labels. nextClicked checks the stored time and either shows an error or hands
 * values to the view for the host.
 */
package io.sellavo.dashboard.options.flight.duration;

public class FlightDurationPresenter implements FlightDurationContract.UserActionListener {

    private FlightDurationContract.View mView;

    private int mDurationInMinutes;
    private int mDurationInSeconds;

    public FlightDurationPresenter(FlightDurationContract.View view) {
        mView = view;
    }

    public void initFlightDuration(int minutes, int seconds) {
        // Limits are 120 minutes and 59 seconds; each lower limit is 0, so any
        // duration within the limits can be picked.
        mView.setMinutesMax(120);
        mView.setMinutesMin(0);

        mView.setSecondsMax(59);
        mView.setSecondsMin(0);

        mView.setPickerListeners();

        mDurationInMinutes = minutes;
        // Pads single digits for the label, so 5 becomes "05" and 12 stays "12"; the stored value
        // stays a plain int.
        String minutesPicked = mDurationInMinutes < 10 ? "0" + mDurationInMinutes : String.valueOf(mDurationInMinutes);
        mView.showMinutesPicked(minutesPicked);

        mDurationInSeconds = seconds;
        String secondsPicked = mDurationInSeconds < 10 ? "0" + mDurationInSeconds : String.valueOf(mDurationInSeconds);
        mView.showSecondsPicked(secondsPicked);
    }

    @Override
    public void editTimeClicked() {
        // Only shows the pickers; the stored values change only when a picker reports a new one.
        mView.showPickers(true);
    }

    @Override
    public void setDurationMinutes(int minutes) {
        mDurationInMinutes = minutes;
        String minutesPicked = minutes < 10 ? "0" + mDurationInMinutes : String.valueOf(mDurationInMinutes);
        mView.showMinutesPicked(minutesPicked);
    }

    @Override
    public void setDurationSeconds(int seconds) {
        mDurationInSeconds = seconds;
        String secondsPicked = seconds < 10 ? "0" + mDurationInSeconds : String.valueOf(mDurationInSeconds);
        mView.showSecondsPicked(secondsPicked);
    }

    @Override
    public void nextClicked() {
        int duration = mDurationInMinutes * 60 + mDurationInSeconds; // the total duration in seconds

        // if minutes picked are 0, handle separately
        if (mDurationInMinutes == 0) {
            // if seconds are also 0
            if (mDurationInSeconds == 0) {
                mView.showErrorDialog("Please provide a value for duration.");
            } else {  // if seconds are not 0, set the duration to the seconds picked
                // With 0 minutes and 30 seconds this sends (0, 30).
                mView.notifyParentOnDurationSet(mDurationInMinutes, mDurationInSeconds);
            }
        } else {
            // Sends the minutes and the total from duration: 2 minutes 15 seconds sends (2, 135).
            mView.notifyParentOnDurationSet(mDurationInMinutes, duration);
        }
    }
}

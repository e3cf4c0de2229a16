/*
 * Holds the duration being edited and turns picker values into the displayed text and the final
 * total. initFlightDuration must be called first. It parses the starting string and sets the
 * picker ranges, listeners, values and the label. After that, each picker change rebuilds the
 * text, and updateDuration sends minutes, seconds and their total to the view.
 */
package io.sellavo.dashboard.content.history.edit.flight.duration;

public class EditFlightDurationPresenter implements EditFlightDurationContract.UserActionListener {

    private EditFlightDurationContract.View mView;
    /**
     * Starting parts exactly as written in the argument string, used for any part the user has not
     * changed.
     */
    private String mDurationInMinutes;
    private String mDurationInSeconds;
    private int mDurationMinutes;
    private int mDurationSeconds;
    private String mNewMinutes;
    private String mNewSeconds;
    /**
     * Becomes true once the matching picker has moved, and decides which string is used for that
     * part.
     */
    private boolean mMinuteSet;
    private boolean mSecondSet;

    public EditFlightDurationPresenter(EditFlightDurationContract.View view) {
        mView = view;
    }

    @Override
    public void setDurationMinutes(int minutes) {
        mMinuteSet = true;
        mDurationMinutes = minutes;
        // Pads to two digits: 5 gives "05" and 12 stays "12".
        mNewMinutes = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String currentDuration;

        if (mSecondSet) {
            currentDuration = mNewMinutes + ":" + mNewSeconds;
            mView.setEditTypeValue(currentDuration);
        } else {
            // Seconds are untouched, so the original text is reused: a start of "12:07" with 3
            // minutes picked shows "03:07".
            currentDuration = mNewMinutes + ":" + mDurationInSeconds;
            mView.setEditTypeValue(currentDuration);
        }
    }

    @Override
    public void setDurationSeconds(int seconds) {
        mSecondSet = true;
        mDurationSeconds = seconds;
        mNewSeconds = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String currentDuration;

        if (mMinuteSet) {
            currentDuration = mNewMinutes + ":" + mNewSeconds;
            mView.setEditTypeValue(currentDuration);
        } else {
            currentDuration = mDurationInMinutes + ":" + mNewSeconds;
            mView.setEditTypeValue(currentDuration);
        }
    }

    @Override
    public void updateDuration() {

        // Total in seconds: 12 minutes and 7 seconds gives 12 * 60 + 7 = 727. Untouched pickers
        // send the parsed starting values.
        mView.notifyParentOnNewFlightDuration(mDurationMinutes, mDurationSeconds,
                (mDurationMinutes * 60) + mDurationSeconds);
    }

    public void initFlightDuration(String duration) {
        // Expects "minutes:seconds". Text without a colon makes the index access throw, and
        // non-digits make the parse throw.
        mDurationInMinutes = duration.split(":")[0];
        mDurationInSeconds = duration.split(":")[1];

        mDurationMinutes = Integer.parseInt(mDurationInMinutes);
        mDurationSeconds = Integer.parseInt(mDurationInSeconds);

        // Minutes run from 0 to 120 and seconds from 0 to 59. The ranges are set before the values
        // so that setValue is not clamped to the default bounds.
        mView.setMinutesMax(120);
        mView.setMinutesMin(0);
        mView.setSecondsMax(59);
        mView.setSecondsMin(0);
        mView.setPickerListeners();

        mView.setCurrentMinutes(Integer.parseInt(mDurationInMinutes));
        mView.setCurrentSeconds(Integer.parseInt(mDurationInSeconds));
        mView.setEditTypeValue(duration);
        mView.setEditTypeLabel("Duration:");
    }
}

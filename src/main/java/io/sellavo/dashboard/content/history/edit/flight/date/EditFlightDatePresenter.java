/*
 * Holds the date and time under edit and rebuilds one "date time" string whenever either picker
 * reports. initEditFlightDate splits the starting string into a date part and a time part. Until a
 * picker has fired, each setter fills in the other half from those saved parts. Once both pickers
 * have fired, both halves come from the picker fields. The result sits in mFullDateSequence, is
 * shown on the view after every change, and reaches the parent only when updateFlightDate is
 * called. Because the fallback parts come from initEditFlightDate, it must run before any picker
 * callback.
 */
package io.sellavo.dashboard.content.history.edit.flight.date;

public class EditFlightDatePresenter implements EditFlightDateContract.UserActionListener {

    private EditFlightDateContract.View mView;

    /**
     * Date and time halves of the starting string, used only as fallbacks before the matching
     * picker fires.
     */
    private String mFlightDate;
    private String mFlightTime;

    /**
     * Once a flag is true, the matching picker fields replace the starting string's part in every
     * later rebuild.
     */
    private boolean mDateSet;
    private boolean mTimeSet;

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Hold the two values the time picker passes (hour and minute from the fragment) and are
     * printed as the first two time fields.
     */
    private int mMinute;
    private int mSecond;

    private String mFullDateSequence;

    public EditFlightDatePresenter(EditFlightDateContract.View view) {
        mView = view;
    }

    @Override
    public void updateFlightDate() {
        // Before any picker change this is still the unchanged starting string.
        mView.notifyParentOnNewFlightDate(mFullDateSequence);
    }

    @Override
    public void setFlightDate(int year, int month, int day) {
        mDateSet = true;
        mYear = year;
        // The picker delivers a zero-based month
        mMonth = month + 1;
        mDay = day;

        String zeroPrefixMonth;
        String zeroPrefixDay;

        // Pads to two digits, for example month 3 becomes "03", while 12 stays "12".
        if (mMonth < 10) {
            zeroPrefixMonth = "0" + mMonth;
        } else {
            zeroPrefixMonth = String.valueOf(mMonth);
        }

        if (mDay < 10) {
            zeroPrefixDay = "0" + mDay;
        } else {
            zeroPrefixDay = String.valueOf(mDay);
        }

        if (mTimeSet) {

            String zeroPrefixMinute;
            String zeroPrefixSecond;

            if (mMinute < 10) {
                zeroPrefixMinute = "0" + mMinute;
            } else {
                zeroPrefixMinute = String.valueOf(mMinute);
            }

            if (mSecond < 10) {
                zeroPrefixSecond = "0" + mSecond;
            } else {
                zeroPrefixSecond = String.valueOf(mSecond);
            }

            // For example, after setFlightTime(9, 5) the time part is "09:05:00"; the last field
            // is always "00".
            mFullDateSequence = mYear + "-" + zeroPrefixMonth + "-" + zeroPrefixDay + " " + zeroPrefixMinute + ":" + zeroPrefixSecond + ":" + "00";
            mView.setEditTypeValue(mFullDateSequence);

        } else {

            // The time part is copied unchanged from the starting string because the time picker
            // has not reported yet.
            mFullDateSequence = mYear + "-" + zeroPrefixMonth + "-" + zeroPrefixDay + " " + mFlightTime;
            mView.setEditTypeValue(mFullDateSequence);
        }
    }

    @Override
    public void setFlightTime(int minute, int second) {
        mTimeSet = true;
        mMinute = minute;
        mSecond = second;

        String zeroPrefixMinute;
        String zeroPrefixSecond;

        if (mMinute < 10) {
            zeroPrefixMinute = "0" + mMinute;
        } else {
            zeroPrefixMinute = String.valueOf(mMinute);
        }

        if (mSecond < 10) {
            zeroPrefixSecond = "0" + mSecond;
        } else {
            zeroPrefixSecond = String.valueOf(mSecond);
        }

        // The date fields are padded again here because only the numbers are stored, not their
        // formatted text.
        if (mDateSet) {

            String zeroPrefixMonth;
            String zeroPrefixDay;

            if (mMonth < 10) {
                zeroPrefixMonth = "0" + mMonth;
            } else {
                zeroPrefixMonth = String.valueOf(mMonth);
            }

            if (mDay < 10) {
                zeroPrefixDay = "0" + mDay;
            } else {
                zeroPrefixDay = String.valueOf(mDay);
            }

            mFullDateSequence = mYear + "-" + zeroPrefixMonth + "-" + zeroPrefixDay + " " + zeroPrefixMinute + ":" + zeroPrefixSecond + ":" + "00";
            mView.setEditTypeValue(mFullDateSequence);
        } else {

            // The date part is copied unchanged from the starting string until the date picker
            // reports.
            mFullDateSequence = mFlightDate + " " + zeroPrefixMinute + ":" + zeroPrefixSecond + ":" + "00";
            mView.setEditTypeValue(mFullDateSequence);
        }
    }

    public void initEditFlightDate(String currentFlightDate) {
        // Input is a date and a time separated by whitespace
        mFullDateSequence = currentFlightDate;
        // Splits on runs of whitespace; a string with no whitespace has no index 1, so the next
        // line throws ArrayIndexOutOfBoundsException.
        mFlightDate = currentFlightDate.split("\\s+")[0];
        mFlightTime = currentFlightDate.split("\\s+")[1];

        mView.setEditTypeLabel("Date:");
        mView.setEditTypeValue(currentFlightDate);
        // Called last, after the label and value are set, so the pickers are only set up once the
        // screen shows the starting value.
        mView.setUpDateTimePicker();
    }
}

/*
 * Splits the duration step into View, which sets the picker ranges and visibility, shows labels
 * and errors and reports the result, and UserActionListener, which receives picker changes and
 * button clicks.
 */
package io.sellavo.dashboard.options.flight.duration;

public interface FlightDurationContract {
    interface View {
        void setMinutesMax(int minutesMax);

        void setMinutesMin(int minutesMin);

        void setSecondsMax(int secondsMax);

        void setSecondsMin(int secondsMin);

        void setPickerListeners();

        void showPickers(boolean showPickers);

        void showMinutesPicked(String minutesPicked);

        void showSecondsPicked(String secondsPicked);

        void showErrorDialog(String message);

        void notifyParentOnDurationSet(int minutes, int seconds);
    }

    interface UserActionListener {
        void setDurationMinutes(int minutes);

        void setDurationSeconds(int seconds);

        void editTimeClicked();

        void nextClicked();
    }
}

/*
 * Declares the timer screen's view and listener roles, its two timer modes, and the intent extra
 * keys used to pass a duration or a flight id between screens.
 */
package io.sellavo.dashboard.options.timer;

public interface TimerContract {
    /**
     * Chooses which controls the view shows: the stopwatch with hundredths, or the countdown with
     * its seek bar and elapsed-time row.
     */
    enum TimerType {
        STOPWATCH,
        COUNTDOWN
    }

    /**
     * TimerFragment puts the elapsed minutes and seconds under these two keys as int extras when
     * it launches LogFlightActivity, so the receiver reads them as ints.
     */
    String KEY_INTENT_DURATION_MINUTES = "Duration Minute Intent";
    String KEY_INTENT_DURATION_SECONDS = "Duration Second Intent";
    String KEY_INTENT_AIRMAP_FLIGHT_ID = "airmap-flight-id";

    interface View {
        void updateTimerModuleUi(TimerType type);

        void startStopwatch();

        void stopStopwatch();

        void setMinutes(String value);

        void setSeconds(String value);

        void setMilliseconds(String value);

        void setCountDownValue(String value);

        void startCountDown(long milliseconds);

        void stopCountdown();

        void showCountdownSeekbar(boolean visible);

        void showTimerTypeRadio(boolean visible);

        void resetSeekBarProgress();

        void setElapsedSeconds(String s);

        void setElapsedMinute(String s);

        void showUseDuration(boolean b);

        void navigateToLogFlight(int elapsedMinutes, int elapsedSeconds);

        void resetTimer();

        void setStartStopText(String text);
    }

    interface UserActionListener {

        void stopWatchSelected();

        void countDownSelected();

        void startOrStopClicked();

        void useDurationClicked();

        void countDownSet(int progress);

        void paused();

        void reset();
    }
}

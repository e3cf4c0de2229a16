/*
 * Holds the timer screen's state and turns user actions into view updates, for either a stopwatch
 * or a countdown. Selecting a type or resetting goes through resetTimerToDefaultOnChange, which
 * stops both clocks and zeroes the display. countDownSet must supply a nonzero duration before a
 * countdown will start. While a clock runs, each tick arrives through setTimerRunningValue, which
 * records the minutes and seconds that useDurationClicked later passes on for logging the flight.
 */
package io.sellavo.dashboard.options.timer;

public class TimerPresenter implements TimerContract.UserActionListener {

    private TimerContract.View mView;

    // //////////////////////////
    // Timer Values
    // //////////////////////////

    // Current selection for module
    private TimerContract.TimerType mSelectedTimerType;

    // //////////////////////////
    // Stop Watch Values
    // //////////////////////////

    // Elapsed time, offered when logging the flight
    private int mDurationSeconds;
    private int mDurationMinutes;


    // //////////////////////////
    // Countdown Values
    // //////////////////////////

    // Original Count Down Value. Used in calculating elapsed time
    private long mCountdownInitialMillis;






    // //////////////////////////
    // General variables
    // //////////////////////////

    // Current time left on the countdown
    private long mRunningMillis;

    /**
     * True between a start and the next stop or reset; it decides which branch startOrStopClicked
     * takes.
     */
    private boolean mTimerStarted;

    public TimerPresenter(TimerContract.View view) {
        this.mView = view;

        mSelectedTimerType =  TimerContract.TimerType.STOPWATCH;
        mDurationSeconds = 0;
        mDurationMinutes = 0;
        mCountdownInitialMillis = 0;
        mRunningMillis = 0;
        mTimerStarted = false;
    }

    @Override
    public void stopWatchSelected() {
        mView.updateTimerModuleUi(TimerContract.TimerType.STOPWATCH);
        // The type is set before the reset so the reset sees the new type, which decides whether
        // the countdown seek bar is shown again.
        mSelectedTimerType =  TimerContract.TimerType.STOPWATCH;
        resetTimerToDefaultOnChange();
    }

    @Override
    public void countDownSelected() {
        mView.updateTimerModuleUi(TimerContract.TimerType.COUNTDOWN);
        mSelectedTimerType =  TimerContract.TimerType.COUNTDOWN;
        resetTimerToDefaultOnChange();
    }

    @Override
    public void startOrStopClicked() {
        // If the timer type is countdown and runningMillis is still 0, that means user has not set the timer
        if (mSelectedTimerType.equals(TimerContract.TimerType.COUNTDOWN) && mRunningMillis <= 0) {
            return;
        }

        // Starting hides the use-duration option and stopping shows it, so the recorded duration
        // is offered only while the clock is stopped.
        if (!mTimerStarted) {
            startTimer();
            mTimerStarted = true;
            mView.setStartStopText("Stop");
            mView.showUseDuration(false);
        }
        else {
            stopTimer();
            mTimerStarted = false;
            mView.setStartStopText("Start");
            mView.showUseDuration(true);
        }

    }

    @Override
    public void reset() {
        resetTimerToDefaultOnChange();
    }

    @Override
    public void countDownSet(int progress) {
        String progressStr = String.valueOf(progress);
        if (progress < 10) {
            progressStr = "0" + progressStr;
        }
        mView.setCountDownValue(progressStr);
        // Converts whole minutes to milliseconds: progress 5 shows "05" and sets both values to
        // 300000. Keeping the initial value lets setTimerRunningValue work out elapsed time.
        mRunningMillis = progress * 60 * 1000;
        mCountdownInitialMillis = mRunningMillis;
    }

    @Override
    public void useDurationClicked() {
        mView.navigateToLogFlight(mDurationMinutes, mDurationSeconds);
    }

    @Override
    public void paused() {
        // Only halts the running clock; mTimerStarted, the button text and the shown time are left
        // as they are.
        stopTimer();
    }

    /**
     * Receives the current reading of whichever clock runs; for the countdown milliSecondsLeft is
     * the time remaining, for the stopwatch it is only displayed.
     */
    public void setTimerRunningValue(int minute, int second, long milliSecondsLeft) {
        mView.setMinutes(String.format("%02d", minute));
        mView.setSeconds(String.format("%02d", second));

        switch (mSelectedTimerType) {
            case STOPWATCH:
                mDurationMinutes = minute;
                mDurationSeconds = second;
                mView.setMilliseconds(String.format("%02d", milliSecondsLeft));
                break;
            case COUNTDOWN:
                mRunningMillis = milliSecondsLeft;

                // Adds one second before dividing: initial 300000 with 290500 left gives (9500 +
                // 1000) / 1000 = 10, so 0 minutes 10 seconds; 125 seconds would split into 2 and
                // 5.
                int elapsedTime = (int) ((mCountdownInitialMillis - mRunningMillis + 1000) / 1000);
                int minutePassed = elapsedTime / 60;
                int secondsPassed = elapsedTime % 60;

                mDurationMinutes = minutePassed;
                mDurationSeconds = secondsPassed;

                String minutePassedDisplay = minutePassed < 10 ? "0" + String.valueOf(minutePassed) : String.valueOf(minutePassed);
                String secondsPassedDisplay = secondsPassed < 10 ? "0" + String.valueOf(secondsPassed) : String.valueOf(secondsPassed);

                mView.setElapsedMinute(minutePassedDisplay);
                mView.setElapsedSeconds(secondsPassedDisplay);

                break;
        }
    }

    private void resetTimerToDefaultOnChange() {
        mTimerStarted = false;

        mView.resetTimer();
        mView.stopStopwatch();
        mView.stopCountdown();
        mView.setStartStopText("Start");
        mView.setMinutes("00");
        mView.setSeconds("00");
        mView.setMilliseconds("00");
        mView.showTimerTypeRadio(true);
        mView.setElapsedMinute("00");
        mView.setElapsedSeconds("00");
        mView.showUseDuration(false);

        // Zeroing mRunningMillis makes startOrStopClicked ignore a countdown start until
        // countDownSet runs again.
        mRunningMillis = 0;
        mCountdownInitialMillis = 0;

        if (mSelectedTimerType.equals(TimerContract.TimerType.COUNTDOWN)) {
            mView.showCountdownSeekbar(true);
            mView.resetSeekBarProgress();
        }
    }

    private void startTimer() {
        mView.showTimerTypeRadio(false);
        switch (mSelectedTimerType) {
            case STOPWATCH:
                mView.startStopwatch();
                break;
            case COUNTDOWN:
                // Repeats the guard from startOrStopClicked, so a countdown with no time set
                // neither starts nor hides the seek bar.
                if (mRunningMillis > 0) {
                    mView.startCountDown(mRunningMillis);
                    mView.showCountdownSeekbar(false);
                }
                break;
        }
    }

    private void stopTimer() {
        switch (mSelectedTimerType) {
            case STOPWATCH:
                mView.stopStopwatch();
                break;
            case COUNTDOWN:
                mView.stopCountdown();
                break;
        }
    }
}

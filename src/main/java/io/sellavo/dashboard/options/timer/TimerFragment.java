/*
 * Runs the timer screen, which offers a stopwatch, a seek-bar countdown and a shortcut to log a
 * flight using the elapsed time. Clicks and seek-bar changes go to a TimerPresenter, which calls
 * back through the View methods to start or stop timing and to update the text. The stopwatch
 * keeps its own timing fields and keeps reposting a runnable on a Handler; each run computes
 * minutes, seconds and hundredths and reports them to the presenter. The countdown uses a
 * CountDownTimer that reports once a second, and both timers are stopped when the view is
 * destroyed.
 */
package io.sellavo.dashboard.options.timer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.components.NonTabInterface;
import io.sellavo.dashboard.options.flight.LogFlightActivity;

import java.util.concurrent.TimeUnit;

public class TimerFragment extends BaseFragment implements TimerContract.View, BaseFragment.ToolbarInfo, NonTabInterface {
    private TimerPresenter mPresenter;

    @BindView(R.id.radio_group_timer) RadioGroup mGroupTimerTypeSelection;

    @BindView(R.id.radio_stop_watch) RadioButton mRadioStopwatch;
    @BindView(R.id.radio_timer) RadioButton mRadioTimer;

    @BindView(R.id.text_view_timer_number_minutes) TextView mTextViewMinutes;
    @BindView(R.id.text_view_timer_number_seconds) TextView mTextViewSeconds;
    @BindView(R.id.text_view_timer_millis_stop_watch) TextView mTextViewMillis;
    @BindView(R.id.text_view_timer_colon) TextView mTextViewColon;

    @BindView(R.id.seek_bar_timer) SeekBar mSeekBarTimer;
    @BindView(R.id.layout_elapse_time) LinearLayout mLayoutElapseTime;
    @BindView(R.id.text_view_elapse_min) TextView mTextViewElapsedMins;
    @BindView(R.id.text_view_elapse_sec) TextView mTextViewElapsedSecs;
    @BindView(R.id.layout_use_duration_to_record_flight) CardView mLayoutDurationToRecordFlight;
    @BindView(R.id.text_view_timer_start_stop) TextView mTextViewStartStop;

    @BindView(R.id.layout_timer_reset) FrameLayout mLayoutReset;
    @BindView(R.id.layout_timer_start_stop) FrameLayout mLayoutStartStop;

    @BindView(R.id.image_view_use_duration_to_record_flight)
    ImageView mImageViewPlusButton;

    /**
     * Uptime at the most recent stopwatch start; the current run is measured from this point.
     */
    private long mStartTime;
    /**
     * Length of the current run, recomputed on each stopwatch tick.
     */
    private long mTimeInMilliseconds;
    /**
     * Total of earlier runs; each stop adds to it, so a restart continues from the previous total
     * instead of from zero.
     */
    private long mTimeSwapBuff;
    /**
     * Total that is displayed, made of the earlier runs plus the current run.
     */
    private long mUpdatedTime;

    // for displaying the milliseconds of a stopwatch
    private StopWatchRunnable mStopWatchRunnable;
    private Handler mStopWatchHandler;

    // for calculating the countdown timer
    private CountDownTimer mCountdownTimer;

    public static TimerFragment newInstance() {
        return new TimerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        ButterKnife.bind(this, view);

        mPresenter = new TimerPresenter(this);

        mPresenter = new TimerPresenter(this);

        // The Handler is tied to the thread that runs onCreateView, so the runnable's ticks run on
        // that same thread.
        mStopWatchHandler = new Handler();
        mStopWatchRunnable = new StopWatchRunnable();

        // Every display starts at "00", and the timing fields are cleared as well, because the
        // fragment instance can outlive its view and would otherwise keep old values.
        mTextViewMinutes.setText("00");
        mTextViewSeconds.setText("00");
        mTextViewMillis.setText("00");
        mTextViewElapsedMins.setText("00");
        mTextViewElapsedSecs.setText("00");

        mStartTime = 0L;
        mTimeInMilliseconds = 0L;
        mTimeSwapBuff = 0L;
        mUpdatedTime = 0L;

        // Every seek-bar change is sent to the presenter as the countdown setting.
        mSeekBarTimer.setOnSeekBarChangeListener(new SeekbarCountdownProgress());

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Both timers are stopped before the views are torn down, so no further tick reaches the
        // presenter after the view is gone.
        mStopWatchHandler.removeCallbacks(mStopWatchRunnable);
        stopCountdown();
        super.onDestroyView();
    }

    @OnClick(R.id.radio_stop_watch)
    public void stopWatchSelected() {
        mPresenter.stopWatchSelected();
    }

    @OnClick(R.id.radio_timer)
    public void countDownSelected() {
        mPresenter.countDownSelected();
    }

    @OnClick(R.id.layout_timer_start_stop)
    public void timerStartStop() {
        mPresenter.startOrStopClicked();
    }

    @OnClick(R.id.layout_timer_reset)
    public void timerReset() {
        mPresenter.reset();
    }

    @OnClick(R.id.layout_use_duration_to_record_flight)
    public void useDurationClicked() {
        mPresenter.useDurationClicked();
    }

    @Override
    public void updateTimerModuleUi(TimerContract.TimerType type) {
        // Returns early when the fragment is detached, because the colours below need the Context
        // from getActivity.
        if (getActivity() == null) {
            return;
        }

        // The selected mode's radio text turns white and the other turns dark; stopwatch mode
        // shows hundredths, while countdown mode shows the seek bar and elapsed time instead.
        switch (type) {
            case STOPWATCH:
                mLayoutElapseTime.setVisibility(View.GONE);
                mSeekBarTimer.setVisibility(View.GONE);
                mTextViewMillis.setVisibility(View.VISIBLE);
                mRadioStopwatch.setTextColor(ContextCompat.getColor(getActivity(),
                        android.R.color.white));
                mRadioTimer.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.text_primary_dark));
                break;
            case COUNTDOWN:
                mLayoutElapseTime.setVisibility(View.VISIBLE);
                mSeekBarTimer.setVisibility(View.VISIBLE);
                mTextViewMillis.setVisibility(View.GONE);
                mRadioTimer.setTextColor(ContextCompat.getColor(getActivity(),
                        android.R.color.white));
                mRadioStopwatch.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.text_primary_dark));
                break;
        }
    }

    @Override
    public void startStopwatch() {
        // A delay of 0 posts the first tick at once, and the start time comes from uptimeMillis,
        // which does not advance during deep sleep.
        mStartTime = SystemClock.uptimeMillis();
        mStopWatchHandler.postDelayed(mStopWatchRunnable, 0);
    }

    @Override
    public void stopStopwatch() {
        // The current run is folded into the buffer so the total is kept; for example, runs of
        // 3000 ms and 2000 ms leave 5000 ms for the next start to add to.
        mTimeSwapBuff += mTimeInMilliseconds;
        mStopWatchHandler.removeCallbacks(mStopWatchRunnable);
    }

    @Override
    public void setMinutes(String text) {
        mTextViewMinutes.setText(text);
    }

    @Override
    public void setSeconds(String text) {
        mTextViewSeconds.setText(text);
    }

    @Override
    public void setMilliseconds(String text) {
        mTextViewMillis.setText(text);
    }

    /**
     * Countdown minutes reuse the same minutes text view as the stopwatch.
     */
    @Override
    public void setCountDownValue(String minutes) {
        mTextViewMinutes.setText(minutes);
    }

    @Override
    public void startCountDown(long totalMilliseconds) {
        // Ticks arrive every 1000 ms, and each one splits the remaining time into whole minutes
        // and leftover seconds. For example, 125500 ms gives 2 minutes and 5 seconds, and the raw
        // remaining milliseconds are passed as the third value.
        mCountdownTimer = new CountDownTimer(totalMilliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long mSec = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(mSec);
                mPresenter.setTimerRunningValue((int) minutes, (int) seconds, millisUntilFinished);
            }

            public void onFinish() {

            }
        };
        mCountdownTimer.start();
    }

    @Override
    public void stopCountdown() {
        // The null check covers stopping before any countdown has started, which onDestroyView can
        // do.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
    }

    @Override
    public void showCountdownSeekbar(boolean visible) {
        mSeekBarTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetSeekBarProgress() {
        mSeekBarTimer.setProgress(0);
    }

    @Override
    public void showTimerTypeRadio(boolean visible) {
        // INVISIBLE rather than GONE keeps the radio group's space, so the surrounding layout does
        // not move when it is hidden.
        mGroupTimerTypeSelection.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setElapsedSeconds(String seconds) {
        mTextViewElapsedSecs.setText(seconds);
    }

    @Override
    public void setElapsedMinute(String minute) {
        mTextViewElapsedMins.setText(minute);
    }

    @Override
    public void showUseDuration(boolean visible) {
        mLayoutDurationToRecordFlight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToLogFlight(int elapsedMinutes, int elapsedSeconds) {
        // Both values go as int extras under the contract keys, and after launching, the presenter
        // is told the timer is paused.
        Intent launchLogFlight = new Intent(getActivity(), LogFlightActivity.class);
        launchLogFlight.putExtra(TimerContract.KEY_INTENT_DURATION_MINUTES, elapsedMinutes);
        launchLogFlight.putExtra(TimerContract.KEY_INTENT_DURATION_SECONDS, elapsedSeconds);
        startActivity(launchLogFlight);
        mPresenter.paused();
    }

    @Override
    public void resetTimer() {
        // Clears all accumulated time and cancels pending ticks; the displayed text is not changed
        // here.
        mStartTime = 0L;
        mTimeInMilliseconds = 0L;
        mTimeSwapBuff = 0L;
        mUpdatedTime = 0L;

        mStopWatchHandler.removeCallbacks(mStopWatchRunnable);
    }

    @Override
    public void setStartStopText(String text) {
        mTextViewStartStop.setText(text);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public String getTitle() {
        // getString needs the fragment to be attached, so a detached fragment returns an empty
        // title.
        boolean isFragmentAvailable = isAdded();
        if (!isFragmentAvailable) {
            return "";
        }
        return getString(R.string.toolbar_title_timer);
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    private class StopWatchRunnable implements Runnable {
        @Override
        public void run() {
            mTimeInMilliseconds = SystemClock.uptimeMillis() - mStartTime;

            mUpdatedTime = mTimeSwapBuff + mTimeInMilliseconds;

            // For 125370 ms this gives 125 whole seconds, then 2 minutes and 5 seconds, and 125370
            // / 10 % 100 gives 37 hundredths.
            int secs = (int) (mUpdatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            // hundredths of a second
            int milliseconds = (int) (mUpdatedTime / 10 % 100);

            mPresenter.setTimerRunningValue(mins, secs, milliseconds);
            // Reposting with no delay queues the next tick right after this one, until
            // stopStopwatch, resetTimer or onDestroyView removes the callbacks.
            mStopWatchHandler.postDelayed(this, 0);
        }
    }

    private class SeekbarCountdownProgress implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress changes are forwarded whether or not fromUser is set, so changes made from
            // code reach the presenter too.
            mPresenter.countDownSet(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}

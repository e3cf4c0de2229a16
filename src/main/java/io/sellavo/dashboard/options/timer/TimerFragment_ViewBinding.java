/*
 * Binds the views of a TimerFragment's layout to its fields with ButterKnife and wires five of
 * them to click handlers on the fragment. The constructor looks up each view under source and
 * casts it to its field's type. For each clickable view it also keeps the view in a field, so
 * unbind can later detach its listener. unbind is meant to run once, after the constructor, and it
 * clears both the fragment's view fields and those listeners.
 */
package io.sellavo.dashboard.options.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class TimerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TimerFragment target;

  /**
   * Kept only so unbind can remove the click listener placed on the stopwatch radio button.
   */
  private View view2131363064;

  /**
   * Holds the timer radio button for the same reason; the next three fields do likewise for the
   * start/stop layout, the reset layout and the use-duration card.
   */
  private View view2131363065;

  private View view2131362752;

  private View view2131362751;

  private View view2131362757;

  @UiThread
  public TimerFragment_ViewBinding(final TimerFragment target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first because it is needed both for the typed field and for the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.radio_stop_watch, "field 'mRadioStopwatch' and method 'stopWatchSelected'");
    target.mRadioStopwatch = Utils.castView(view, R.id.radio_stop_watch, "field 'mRadioStopwatch'", RadioButton.class);
    view2131363064 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls stopWatchSelected only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopWatchSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_timer, "field 'mRadioTimer' and method 'countDownSelected'");
    target.mRadioTimer = Utils.castView(view, R.id.radio_timer, "field 'mRadioTimer'", RadioButton.class);
    view2131363065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownSelected();
      }
    });
    // Views with no handler are looked up and cast in one call and need no field of their own in
    // this class.
    target.mSeekBarTimer = Utils.findRequiredViewAsType(source, R.id.seek_bar_timer, "field 'mSeekBarTimer'", SeekBar.class);
    target.mLayoutElapseTime = Utils.findRequiredViewAsType(source, R.id.layout_elapse_time, "field 'mLayoutElapseTime'", LinearLayout.class);
    target.mTextViewElapsedMins = Utils.findRequiredViewAsType(source, R.id.text_view_elapse_min, "field 'mTextViewElapsedMins'", TextView.class);
    target.mTextViewElapsedSecs = Utils.findRequiredViewAsType(source, R.id.text_view_elapse_sec, "field 'mTextViewElapsedSecs'", TextView.class);
    target.mTextViewMinutes = Utils.findRequiredViewAsType(source, R.id.text_view_timer_number_minutes, "field 'mTextViewMinutes'", TextView.class);
    target.mTextViewSeconds = Utils.findRequiredViewAsType(source, R.id.text_view_timer_number_seconds, "field 'mTextViewSeconds'", TextView.class);
    target.mTextViewMillis = Utils.findRequiredViewAsType(source, R.id.text_view_timer_millis_stop_watch, "field 'mTextViewMillis'", TextView.class);
    target.mTextViewColon = Utils.findRequiredViewAsType(source, R.id.text_view_timer_colon, "field 'mTextViewColon'", TextView.class);
    // The start/stop and reset areas are bound as FrameLayout; any other container type in the
    // layout makes the cast throw.
    view = Utils.findRequiredView(source, R.id.layout_timer_start_stop, "field 'mLayoutStartStop' and method 'timerStartStop'");
    target.mLayoutStartStop = Utils.castView(view, R.id.layout_timer_start_stop, "field 'mLayoutStartStop'", FrameLayout.class);
    view2131362752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerStartStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timer_reset, "field 'mLayoutReset' and method 'timerReset'");
    target.mLayoutReset = Utils.castView(view, R.id.layout_timer_reset, "field 'mLayoutReset'", FrameLayout.class);
    view2131362751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerReset();
      }
    });
    target.mTextViewStartStop = Utils.findRequiredViewAsType(source, R.id.text_view_timer_start_stop, "field 'mTextViewStartStop'", TextView.class);
    target.mGroupTimerTypeSelection = Utils.findRequiredViewAsType(source, R.id.radio_group_timer, "field 'mGroupTimerTypeSelection'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_use_duration_to_record_flight, "field 'mLayoutDurationToRecordFlight' and method 'useDurationClicked'");
    target.mLayoutDurationToRecordFlight = Utils.castView(view, R.id.layout_use_duration_to_record_flight, "field 'mLayoutDurationToRecordFlight'", CardView.class);
    view2131362757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useDurationClicked();
      }
    });
    target.mImageViewPlusButton = Utils.findRequiredViewAsType(source, R.id.image_view_use_duration_to_record_flight, "field 'mImageViewPlusButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioStopwatch = null;
    target.mRadioTimer = null;
    target.mSeekBarTimer = null;
    target.mLayoutElapseTime = null;
    target.mTextViewElapsedMins = null;
    target.mTextViewElapsedSecs = null;
    target.mTextViewMinutes = null;
    target.mTextViewSeconds = null;
    target.mTextViewMillis = null;
    target.mTextViewColon = null;
    target.mLayoutStartStop = null;
    target.mLayoutReset = null;
    target.mTextViewStartStop = null;
    target.mGroupTimerTypeSelection = null;
    target.mLayoutDurationToRecordFlight = null;
    target.mImageViewPlusButton = null;

    view2131363064.setOnClickListener(null);
    view2131363064 = null;
    view2131363065.setOnClickListener(null);
    view2131363065 = null;
    view2131362752.setOnClickListener(null);
    view2131362752 = null;
    view2131362751.setOnClickListener(null);
    view2131362751 = null;
    view2131362757.setOnClickListener(null);
    view2131362757 = null;
  }
}

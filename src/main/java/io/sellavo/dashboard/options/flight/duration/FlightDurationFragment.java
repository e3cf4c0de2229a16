/*
 * Lets the user pick a flight duration in minutes and seconds as one step of logging a flight;
 * FlightDurationPresenter holds the values and rules, and this fragment only displays them.
 * newInstance stores the starting time in the arguments. onCreateView binds the views, creates the
 * presenter, has it set the picker ranges, listeners and labels, and then puts the pickers on the
 * starting values. Picker changes and button clicks go to the presenter, which calls back into the
 * view methods here. The final time and an abort go to the hosting activity through
 * LogFlightCallback.
 */
package io.sellavo.dashboard.options.flight.duration;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;

public class FlightDurationFragment extends BaseFragment implements FlightDurationContract.View, BaseFragment.ToolbarInfo {
    /**
     * Argument keys shared by newInstance and onCreateView; both must use the same strings.
     */
    private static final String TIMER_DURATION_MINUTE_ARGUMENT = "Timer Duration Minute Argument";
    private static final String TIMER_DURATION_SECOND_ARGUMENT = "Timer Duration Second Argument";

    @BindView(R.id.text_view_log_flight_minutes)
    TextView mTextViewMinutes;
    @BindView(R.id.text_view_log_flight_seconds)
    TextView mTextViewSeconds;
    @BindView(R.id.number_picker_minutes)
    NumberPicker mNumberPickerMinutes;
    @BindView(R.id.number_picker_seconds)
    NumberPicker mNumberPickerSeconds;


    /**
     * Created anew in each onCreateView, so a recreated view gets a fresh presenter that starts
     * from the arguments, not from earlier picks.
     */
    private FlightDurationPresenter mPresenter;

    /**
     * Set in onAttach only when the host implements LogFlightCallback; otherwise it stays null.
     */
    private LogFlightCallback mCallback;

    /**
     * Use the {@link FlightDurationFragment#newInstance(int minutes, int seconds)} factory method
     * to create an instance of this fragment.
     */
    public FlightDurationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_flight_duration, container, false);
        // Binding must come before the presenter starts, because the presenter's first calls use
        // the bound pickers and labels.
        ButterKnife.bind(this, view);

        // Relies on arguments set by newInstance; a fragment made with the bare constructor has
        // none. Missing keys fall back to 0.
        int minutes = getArguments().getInt(TIMER_DURATION_MINUTE_ARGUMENT, 0);
        int seconds = getArguments().getInt(TIMER_DURATION_SECOND_ARGUMENT, 0);

        mPresenter = new FlightDurationPresenter(this);
        // The ranges are set here, before setValue below, so the starting values fall inside the
        // picker limits.
        mPresenter.initFlightDuration(minutes, seconds);
        // The pickers open on the given time; setValue does not call their listeners.
        mNumberPickerMinutes.setValue(minutes);
        mNumberPickerSeconds.setValue(seconds);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host's runtime class instead of casting directly, so a host without the
        // interface leaves mCallback unset.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (LogFlightCallback) context;
        }
    }

    @Override
    public void setMinutesMax(int minutesMax) {
        mNumberPickerMinutes.setMaxValue(minutesMax);
    }

    @Override
    public void setMinutesMin(int minutesMin) {
        mNumberPickerMinutes.setMinValue(minutesMin);
    }

    @Override
    public void setSecondsMax(int secondsMax) {
        mNumberPickerSeconds.setMaxValue(secondsMax);
    }

    @Override
    public void setSecondsMin(int secondsMin) {
        mNumberPickerSeconds.setMinValue(secondsMin);
    }

    @Override
    public void showPickers(boolean showPickers) {
        // Uses GONE rather than INVISIBLE, so hidden pickers take up no layout space.
        mNumberPickerMinutes.setVisibility(showPickers
                ? View.VISIBLE
                : View.GONE);
        mNumberPickerSeconds.setVisibility(showPickers
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void setPickerListeners() {
        // Each picker change goes straight to the presenter, which stores the value and updates
        // the matching label.
        mNumberPickerMinutes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPresenter.setDurationMinutes(newVal);
            }
        });

        mNumberPickerSeconds.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPresenter.setDurationSeconds(newVal);
            }
        });
    }

    @Override
    public void showMinutesPicked(String minutesPicked) {
        mTextViewMinutes.setText(minutesPicked);
    }

    @Override
    public void showSecondsPicked(String secondsPicked) {
        mTextViewSeconds.setText(secondsPicked);
    }

    @Override
    public void showErrorDialog(String message) {
        // The dialog needs an Activity; when the fragment is detached, the message is dropped.
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void notifyParentOnDurationSet(int minutes, int seconds) {
        // Hands the result to the host; the presenter decides which values are sent.
        mCallback.setDuration(minutes, seconds);
    }

    @OnClick(R.id.button_log_flight_edit_time)
    public void editTimeClicked() {
        mPresenter.editTimeClicked();
    }

    @OnClick(R.id.button_log_flight_next)
    public void next() {
        mPresenter.nextClicked();
    }

    @OnClick(R.id.text_view_log_flight_abort)
    public void abort() {
        // Ends the flow through the host without going through the presenter, so the picked time
        // is neither checked nor sent.
        mCallback.abortLogFlight();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FlightDurationFragment.
     */
    public static FlightDurationFragment newInstance(int minutes, int seconds) {
        FlightDurationFragment fragment = new FlightDurationFragment();
        // The values travel in the arguments Bundle so they are still there when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(TIMER_DURATION_MINUTE_ARGUMENT, minutes);
        args.putInt(TIMER_DURATION_SECOND_ARGUMENT, seconds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toolbar hooks from BaseFragment.ToolbarInfo: this step has no options menu, so this method
     * and the next return null.
     */
    @Nullable
    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Nullable
    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public String getTitle() {
        // Fixed title reported through BaseFragment.ToolbarInfo.
        return "Time";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}

/*
 * Screen for editing a flight's duration with a minutes picker and a seconds picker. It receives
 * the current duration as an argument string and hands it to the presenter. After that it only
 * carries out the presenter's calls on its views. Picker changes and the update button go back to
 * the presenter, and the chosen duration and the back action reach the host activity through
 * EditFlightCallback.
 */
package io.sellavo.dashboard.content.history.edit.flight.duration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;

public class EditFlightDurationFragment extends BaseFragment implements EditFlightDurationContract.View {

    @BindView(R.id.number_picker_minutes)
    NumberPicker mNumberPickerMinutes;
    @BindView(R.id.number_picker_seconds)
    NumberPicker mNumberPickerSeconds;
    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;
    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    /**
     * The host activity must implement EditFlightCallback. This field is set in onAttach and is
     * used directly by notifyParentOnNewFlightDuration and back.
     */
    private EditFlightCallback mEditFlightCallback;
    private EditFlightDurationPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_flight_duration, container, false);
        ButterKnife.bind(this, view);

        // Read from the arguments that newInstance writes, in minutes:seconds form such as
        // "12:07".
        String duration = getArguments().getString("Current-Flight-Duration");

        // Created after ButterKnife.bind because initFlightDuration calls straight back into the
        // pickers and text views, which must already be bound.
        mPresenter = new EditFlightDurationPresenter(this);
        mPresenter.initFlightDuration(duration);

        // With wrapping on, scrolling past the top value comes back round to the bottom one; for
        // example, seconds go from 59 to 0.
        mNumberPickerMinutes.setWrapSelectorWheel(true);
        mNumberPickerSeconds.setWrapSelectorWheel(true);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }
    }

    @Override
    public void setMinutesMax(int max) {
        mNumberPickerMinutes.setMaxValue(max);
    }

    @Override
    public void setMinutesMin(int min) {
        mNumberPickerMinutes.setMinValue(min);
    }

    @Override
    public void setSecondsMax(int max) {
        mNumberPickerSeconds.setMaxValue(max);
    }

    @Override
    public void setSecondsMin(int min) {
        mNumberPickerSeconds.setMinValue(min);
    }

    @Override
    public void setPickerListeners() {
        // Each picker reports only its own new value. The presenter pairs that value with the
        // other part to rebuild the displayed duration.
        mNumberPickerMinutes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                mPresenter.setDurationMinutes(newValue);
            }
        });

        mNumberPickerSeconds.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                mPresenter.setDurationSeconds(newValue);
            }
        });
    }

    @Override
    public void setEditTypeLabel(String type) {
        mTextViewEditType.setText(type);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    /**
     * NumberPicker.setValue does not fire the change listener, so setting the starting values
     * leaves the presenter's changed flags false.
     */
    @Override
    public void setCurrentMinutes(int minutes) {
        mNumberPickerMinutes.setValue(minutes);
    }

    @Override
    public void setCurrentSeconds(int seconds) {
        mNumberPickerSeconds.setValue(seconds);
    }

    @Override
    public void notifyParentOnNewFlightDuration(int minutes, int seconds, int totalSeconds) {
        mEditFlightCallback.updateFlightDuration(minutes, seconds, totalSeconds);
    }

    @OnClick(R.id.button_update_log)
    public void update() {
        mPresenter.updateDuration();
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back() {
        mEditFlightCallback.backPressed();
    }

    /**
     * Use this factory to create the fragment, because onCreateView reads the duration from these
     * arguments.
     */
    public static EditFlightDurationFragment newInstance(String duration) {
        EditFlightDurationFragment editFlightDurationFragment = new EditFlightDurationFragment();

        Bundle args = new Bundle();
        args.putString("Current-Flight-Duration", duration);
        editFlightDurationFragment.setArguments(args);

        return editFlightDurationFragment;
    }

    @Override
    public void showErrorDialog(String message) {
    }
}

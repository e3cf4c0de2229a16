/*
 * Screen for changing a flight's date and time, started through newInstance with the current date
 * string stored in its arguments. onCreateView binds the views, creates the presenter and hands it
 * that string. The presenter then sets the label and value text and asks the fragment to set up
 * the pickers. Each picker change goes to the presenter, which rebuilds and shows the string. The
 * Update button sends the presenter's latest string to the host through EditFlightCallback, and
 * Back asks the host to go back.
 */
package io.sellavo.dashboard.content.history.edit.flight.date;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;

import java.util.Calendar;

public class EditFlightDateFragment extends BaseFragment implements EditFlightDateContract.View {

    /**
     * Set in onAttach only when the host context implements EditFlightCallback; otherwise it stays
     * null.
     */
    private EditFlightCallback mEditFlightCallback;
    private EditFlightDatePresenter mPresenter;
    /**
     * Set to the current device time, so the date picker opens on today's date and not on the
     * flight's date.
     */
    private Calendar mCalendar;
    private Unbinder mUnbinder;

    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;

    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    @BindView(R.id.date_picker_edit_flight_date)
    DatePicker mDatePicker;

    @BindView(R.id.timer_picker_edit_flight_date)
    TimePicker mTimePicker;

    public EditFlightDateFragment() {}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_edit_flight_date, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        // Key must match the one written in newInstance.
        String currentFlightDate = getArguments().getString("Current-Flight-Date");

        // The calendar has to exist before initEditFlightDate runs, because that call returns
        // through setUpDateTimePicker, which reads mCalendar.
        mCalendar = Calendar.getInstance();
        mPresenter = new EditFlightDatePresenter(this);
        mPresenter.initEditFlightDate(currentFlightDate);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding so a second onDestroyView does not unbind again, which would
        // throw "Bindings already cleared."
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checks the runtime type so a host that doesn't implement the callback is skipped instead
        // of failing on the cast.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }
    }

    @OnClick(R.id.button_update_log)
    public void update() {
        mPresenter.updateFlightDate();
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back() {
        mEditFlightCallback.backPressed();
    }

    @Override
    public void notifyParentOnNewFlightDate(String fullDateString) {
        mEditFlightCallback.updateFlightDate(fullDateString);
    }

    @Override
    public void setEditTypeLabel(String label) {
        mTextViewEditType.setText(label);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    @Override
    public void setUpDateTimePicker() {

        // 24-hour mode makes the listener report hours 0 to 23, which the presenter prints without
        // AM or PM.
        mTimePicker.setIs24HourView(true);

        // Calendar months are zero-based like the picker's, and the presenter adds one when it
        // formats the month.
        mDatePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                 mCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                mPresenter.setFlightDate(year, month, day);
            }
        });

        // Only changes made after this point are reported; until then the presenter keeps the time
        // part of the starting string.
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minutes) {
                mPresenter.setFlightTime(hour, minutes);
            }
        });
    }

    /**
     * Stores the current date in the arguments bundle so onCreateView can read it, including when
     * the fragment is recreated from its arguments.
     */
    public static EditFlightDateFragment newInstance(String currentFlightDate) {
        EditFlightDateFragment editFlightDateFragment = new EditFlightDateFragment();
        Bundle args = new Bundle();
        args.putString("Current-Flight-Date", currentFlightDate);
        editFlightDateFragment.setArguments(args);
        return editFlightDateFragment;
    }
}

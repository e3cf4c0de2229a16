/*
 * Fragment for the date step of logging a flight. It shows the chosen day, month and year, lets
 * the user reveal date and time pickers, and forwards picker changes to a FlightDatePresenter that
 * keeps the formatted values. Views are bound with ButterKnife before the presenter is created,
 * because initFlightDate immediately calls back into setUpPickers and showFlightDate. Next asks
 * the presenter for the combined date and time, which returns through notifyParentOnFlightDateSet
 * to the host's LogFlightCallback; Abort goes to that callback directly.
 */
package io.sellavo.dashboard.options.flight.date;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;

import java.util.Calendar;
import java.util.Date;

public class FlightDateFragment extends BaseFragment implements FlightDateContract.View, BaseFragment.ToolbarInfo {

    /**
     * Set in onAttach only when the host context implements LogFlightCallback; otherwise it stays
     * null.
     */
    private LogFlightCallback mCallback;

    @BindView(R.id.date_picker_log_flight_date)
    DatePicker mDatePicker;

    @BindView(R.id.timer_picker_log_flight_time)
    TimePicker mTimePicker;

    @BindView(R.id.layout_log_flight_date_time)
    ViewGroup mLayoutDateTIme;

    @BindView(R.id.text_view_log_flight_month)
    TextView mTextViewMonth;

    @BindView(R.id.text_view_log_flight_day)
    TextView mTextViewDay;

    @BindView(R.id.text_view_log_flight_year)
    TextView mTextViewYear;

    private FlightDatePresenter mPresenter;

    /**
     * Read only to seed the date picker with today's date; the presenter keeps its own Calendar.
     */
    private Calendar mCalendar;

    public FlightDateFragment() {
    }

    public static FlightDateFragment newInstance() {
        FlightDateFragment fragment = new FlightDateFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_flight_date, container, false);

        ButterKnife.bind(this, view);

        // A new presenter is created each time the view is created, so its date and time restart
        // from the current clock whenever the view is rebuilt.
        mPresenter = new FlightDatePresenter(this);
        mPresenter.initFlightDate();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the runtime class before casting, so a host without the interface leaves
        // mCallback null instead of throwing ClassCastException.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (LogFlightCallback) context;
        }
    }

    @Override
    public void setUpPickers() {
        mCalendar = Calendar.getInstance();
        mDatePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker reports months starting from 0, so one is added: March
                        // arrives as 2 and the presenter receives 3.
                        mPresenter.setFlightDate(year, monthOfYear + 1, dayOfMonth);
                    }
                });

        mTimePicker.setIs24HourView(true);
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.setTime(new Date());
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        // Seeds the presenter with the current time, because the listener below fires only when
        // the user moves the picker; without this call, Next would send the word null in place of
        // the time.
        mPresenter.setFlightTime(hour, minute);

        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

                mPresenter.setFlightTime(hourOfDay, minute);

            }
        });
    }

    @Override
    public void showFlightDate(String day, String month, String year) {
        mTextViewDay.setText(day);
        mTextViewMonth.setText(month);
        mTextViewYear.setText(year);
    }

    @Override
    public void notifyParentOnFlightDateSet(String flightDate) {
        mCallback.setFlightDate(flightDate);
    }

    @Override
    public void showDateTimePickers() {
        // Only reveals the picker container; the date and time values themselves are already held
        // by the presenter.
        mLayoutDateTIme.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.button_log_flight_next)
    public void next() {
        mPresenter.nextClicked();
    }

    @OnClick(R.id.text_view_log_flight_abort)
    public void abort() {
        mCallback.abortLogFlight();
    }

    @OnClick(R.id.button_log_flight_edit_date)
    public void showPickers() {
        mPresenter.editDateClicked();

    }

    /**
     * Toolbar settings for this step: always shown, titled Date, with no options menu and no menu
     * listener.
     */
    @Override
    public boolean shouldShow() {return true;}

    @Override
    public String getTitle() {
        return "Date";
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }
}

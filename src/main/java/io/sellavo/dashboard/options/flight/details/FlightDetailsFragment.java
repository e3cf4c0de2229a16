/*
 * Hosts the flight-details step of flight logging, with two switches for appending airspace and
 * weather data and a notes field. The fragment forwards switch changes and the next click to a
 * presenter it builds in onCreateView. The presenter calls back through the view methods to set
 * the switches, prompt for location and pass the results on. Parent callbacks come from the host
 * activity in onAttach. The location-settings round trip uses request code 2 in both
 * openLocationSettings and onActivityResult.
 */
package io.sellavo.dashboard.options.flight.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.NetworkUtil;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class FlightDetailsFragment extends BaseFragment implements FlightDetailsContract.View, BaseFragment.ToolbarInfo {

    private LogFlightCallback mCallback;
    private InvalidSessionCallback mInvalidSessionCallback;
    private FlightDetailsPresenter mPresenter;

    @BindView(R.id.switch_append_airspace)
    SwitchCompat mSwitchAppendAirspace;
    @BindView(R.id.switch_append_weather)
    SwitchCompat mSwitchAppendWeather;
    @BindView(R.id.edit_text_log_flight_note)
    EditText mEditTextNotes;


    @Inject
    UserRepository mUserRepository;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_flight_details, container, false);
        ButterKnife.bind(this, view);

        // Binding has to happen first because the presenter constructor sets both switches. A
        // failure here, such as the repository or its session being absent, is reported to the
        // host as an invalid session instead of propagating.
        try {
            mPresenter = new FlightDetailsPresenter(getContext(), this, mUserRepository);
        } catch (Exception e) {
            if (mInvalidSessionCallback != null) {
                mInvalidSessionCallback.onInvalidSession();
            }
            e.printStackTrace();
        }


        // Listeners are attached only after the presenter has checked both switches, so those
        // first checks do not loop back into the presenter. From here on, every change goes
        // through the presenter, whether the user or code made it.
        mSwitchAppendAirspace.setOnCheckedChangeListener(airspaceCheckedChangedListener);
        mSwitchAppendWeather.setOnCheckedChangeListener(weatherCheckedChangedListener);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Callbacks are taken from the host only if it implements them, so either field stays null
        // when it does not.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass())) {
            this.mCallback = (LogFlightCallback) context;
        }
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            this.mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returning from the location settings screen
        if (requestCode == 2) {
            // Code 2 matches openLocationSettings. checkLocationSettings turns both switches off
            // if location is still disabled, and locationEnabled then clears the suppression flags
            // either way, including any flag left set on a switch that was already off and so
            // fired no change.
            mPresenter.checkLocationSettings();
            mPresenter.locationEnabled();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isLocationEnabled() {
        return NetworkUtil.getInstance().isLocationSettingsEnabled();
    }


    @Override
    public void setAppendAirspaceSwitchChecked(boolean isChecked) {
        mSwitchAppendAirspace.setChecked(isChecked);
    }

    @Override
    public void setAppendWeatherSwitchChecked(boolean isChecked) {
        mSwitchAppendWeather.setChecked(isChecked);
    }

    @Override
    public boolean shouldAppendWeather() {
        return mSwitchAppendWeather.isChecked();
    }

    @Override
    public boolean shouldAppendAirspace() {
        return mSwitchAppendAirspace.isChecked();
    }

    @Override
    public void openLocationSettings() {
        // The result comes back in onActivityResult under the same code 2.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
    }

    @Override
    public void notifyParentOnLogDetails(boolean appendAirspace, boolean appendWeather) {
        // Notes are read when next is clicked; the two switch values come from the presenter.
        mCallback.setFlightDetails(mEditTextNotes.getText().toString(), appendAirspace, appendWeather);
    }

    /**
     * Each listener only forwards to the presenter, which decides whether the new state may stand.
     */
    private CompoundButton.OnCheckedChangeListener airspaceCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mPresenter.airspaceSwitched(isChecked);
        }
    };

    private CompoundButton.OnCheckedChangeListener weatherCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mPresenter.weatherSwitched(isChecked);
        }
    };

    @Override
    public void showAppendNotAvailableDialog() {
    }

    @Override
    public void askToEnabledLocation() {

        // A detached fragment has no activity to host the dialog, so the prompt is skipped.
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content("Location is currently disabled. Would you like to go to settings to change?")
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case NEGATIVE:
                            dialog.dismiss();
                            break;
                        case POSITIVE:
                            mPresenter.openLocationSettingsConfirmed();
                            break;
                    }
                })
                .show();

    }


    @OnClick(R.id.button_log_flight_next)
    public void next() {
        mPresenter.nextClicked();
    }

    @OnClick(R.id.text_view_log_flight_abort)
    public void abort() {
        mCallback.abortLogFlight();
    }


    /**
     * Takes no arguments because all of the screen's state is built in onCreateView.
     */
    public static FlightDetailsFragment newInstance() {
        return new FlightDetailsFragment();
    }

    /**
     * No toolbar menu is offered, and the toolbar shows the title Details.
     */
    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Details";
    }
}

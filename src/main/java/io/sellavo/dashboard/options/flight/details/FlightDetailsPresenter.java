/*
 * Decides whether the airspace and weather switches may be on, which depends on the device's
 * location setting, and hands both choices to the view when the user continues. Two flags mark
 * switch changes the presenter caused itself, so forcing a switch off after a location check does
 * not prompt again. The fragment's settings round trip sets these flags through
 * checkLocationSettings and clears them with locationEnabled.
 */
package io.sellavo.dashboard.options.flight.details;

import android.content.Context;

import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;

public class FlightDetailsPresenter implements FlightDetailsContract.UserActionListener {
    private FlightDetailsContract.View mView;
    private UserRepository userRepository;
    private Account accountEntity;
    /**
     * A flag is true between checkLocationSettings forcing its switch off and the listener
     * callback that follows. That callback then skips the location prompt and resets the flag.
     */
    private boolean mAirspaceSwitchLocationDetected, mWeatherSwitchLocationDetected;


    public FlightDetailsPresenter(Context context, FlightDetailsContract.View view, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.mView = view;
        this.accountEntity = userRepository.getCurrentSession().getAccount();

        this.mView.setAppendAirspaceSwitchChecked(true);
        this.mView.setAppendWeatherSwitchChecked(true);
    }


    @Override
    public void airspaceSwitched(boolean isChecked) {

        // With location on, the requested state is echoed back. Setting a switch to the value it
        // already has causes no further callback.
        if (mView.isLocationEnabled()) {
            mView.setAppendAirspaceSwitchChecked(isChecked);
        } else {
            // Example: with location off, the user turns airspace on. The prompt appears unless
            // the flag is set, the switch is forced back off, and the flag is cleared so the next
            // toggle by the user prompts again.
            if (!mAirspaceSwitchLocationDetected) {
                mView.askToEnabledLocation();
            }
            mView.setAppendAirspaceSwitchChecked(false);
            mAirspaceSwitchLocationDetected = false;
        }

    }

    @Override
    public void weatherSwitched(boolean isChecked) {

        if (mView.isLocationEnabled()) {
            mView.setAppendWeatherSwitchChecked(isChecked);
        } else {
            if (!mWeatherSwitchLocationDetected) {
                mView.askToEnabledLocation();
            }
            mView.setAppendWeatherSwitchChecked(false);
            mWeatherSwitchLocationDetected = false;
        }
    }

    @Override
    public void openLocationSettingsConfirmed() {
        mView.openLocationSettings();
    }

    @Override
    public void checkLocationSettings() {
        if (!mView.isLocationEnabled()) {
            mAirspaceSwitchLocationDetected = true;
            mWeatherSwitchLocationDetected = true;

            mView.setAppendWeatherSwitchChecked(false);
            mView.setAppendAirspaceSwitchChecked(false);
        }
    }

    @Override
    public void locationEnabled() {
        mWeatherSwitchLocationDetected = false;
        mAirspaceSwitchLocationDetected = false;
    }

    @Override
    public void nextClicked() {

        // Switch states are read from the view at click time, so the result matches what is on
        // screen.
        mView.notifyParentOnLogDetails(mView.shouldAppendAirspace(), mView.shouldAppendWeather());
    }
}

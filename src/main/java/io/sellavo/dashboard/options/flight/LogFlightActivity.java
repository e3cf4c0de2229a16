/*
 * Hosts a multi-step flight logging flow in which each navigateTo method swaps a step fragment
 * into one container through replace. replace also sets the toolbar and records the fragment's
 * class name on the back stack. Values entered in the steps arrive through the setter callbacks
 * and are passed unchanged to a LogFlightPresenter built in onCreate, which receives the activity
 * as its View. Intent extras read in handleIntent set the duration shown in the duration step and
 * decide whether the location step opens at target coordinates. Back handling reads the back stack
 * names that replace wrote, either to end the flow or to stay on the statistics screen.
 */
package io.sellavo.dashboard.options.flight;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.battery.FlightBatteryFragment;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;
import io.sellavo.dashboard.options.flight.date.FlightDateFragment;
import io.sellavo.dashboard.options.flight.details.FlightDetailsFragment;
import io.sellavo.dashboard.options.flight.drone.FlightDroneFragment;
import io.sellavo.dashboard.options.flight.duration.FlightDurationFragment;
import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;
import io.sellavo.dashboard.options.flight.statistics.StatisticsFragment;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.PilotStatisticsEntity;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.utils.SettingsUtils;

import java.util.List;

import javax.inject.Inject;

public class LogFlightActivity extends BaseActivity
        implements
        LogFlightContract.View,
        LogFlightCallback,
        CachedSelectedFlightLogs {

    /**
     * Extra keys read in handleIntent: the boolean flag turns on target coordinates for the
     * location step, and the two doubles supply them.
     */
    public static final String KEY_USE_TARGET_COORDINATES = "use-target-coords";
    public static final String KEY_LIVE_FLIGHT_LATITUDE = "live-flight-latitude";
    public static final String KEY_LIVE_FLIGHT_LONGITUDE = "live-flight-longitude";
    @Inject
    UserRepository mUserRepository;
    @Inject
    FlightRepository mFlightRepository;
    @Inject
    KpForecastRepository mKpForecastRepository;
    @Inject
    StatisticsRepository mStatisticsRepository;
    @Inject
    SharedPreferences sharedPreferences;
    @BindView(R.id.toolbar_log_flight) Toolbar mToolbar;

    private LogFlightPresenter mPresenter;
    private FragmentManager mFragmentManager;
    private MaterialDialog mLoadingDialog;
    /**
     * Timer values taken from the launching intent, 0 when absent, and passed unchanged to the
     * duration step.
     */
    private int mTimerDurationMinutes;
    private int mTimerDurationSeconds;
    /**
     * Used by navigateToLocation only when mUseTargetCoordinates is true; when the intent lacks
     * them they fall back to the last saved position.
     */
    private double mAirspaceLatitude;
    private double mAirspaceLongitude;
    private boolean mUseTargetCoordinates;
    /**
     * Last saved position read from preferences, used only as the fallback value for the
     * coordinate extras.
     */
    private Double defaultTargetLatitude;
    private Double defaultTargetLongitude;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_flight);
        // Binding has to come before any use of mToolbar, which replace and the end of onCreate
        // both touch.
        ButterKnife.bind(this);

        // Extras are read before the presenter exists, so the duration and coordinate fields are
        // already set whenever a navigate method runs.
        handleIntent(getIntent());

        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // The manager and its back-stack listener are set up before the presenter is created and
        // initialized, so a navigate call made during initLogFlight can already reach replace.
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.addOnBackStackChangedListener(new FragmentBackStackListener());
        mPresenter = new LogFlightPresenter(this, mFlightRepository, mStatisticsRepository, mKpForecastRepository);
        mPresenter.initLogFlight();
        mToolbar.setNavigationOnClickListener(new NavigationOnBackListener());
    }

    private void handleIntent(Intent intent) {
        try {
            mTimerDurationMinutes = intent.getIntExtra("Duration Minute Intent", 0);
            mTimerDurationSeconds = intent.getIntExtra("Duration Second Intent", 0);

            defaultTargetLatitude = SettingsUtils.getLastLat(sharedPreferences);
            defaultTargetLongitude = SettingsUtils.getLastLong(sharedPreferences);

            // getDoubleExtra returns the saved position when the extra is missing; for example,
            // with no live-flight latitude in the intent, mAirspaceLatitude becomes
            // defaultTargetLatitude.
            mAirspaceLatitude = intent.getDoubleExtra(KEY_LIVE_FLIGHT_LATITUDE, defaultTargetLatitude);
            mAirspaceLongitude = intent.getDoubleExtra(KEY_LIVE_FLIGHT_LONGITUDE, defaultTargetLongitude);

            mUseTargetCoordinates = intent.getBooleanExtra(KEY_USE_TARGET_COORDINATES, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back stack names are the class names written by replace. With one entry the first step is
     * showing, so the activity finishes instead of popping to an empty container. With more
     * entries it pops one step, e.g. [Duration, Date] pops back to Duration, unless the top is
     * StatisticsFragment. With no entries it finishes.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1).getName();
            if (mFragmentManager.getBackStackEntryCount() == 1){
                finish();
            } else {
                // Going back is not allowed from the statistics screen
                if (!fragmentName.equals(StatisticsFragment.class.getName())) {
                    super.onBackPressed();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Pre-fills the duration step with the timer values from the intent, e.g. 12 and 30 from a
     * 12:30 timer.
     */
    @Override
    public void navigateToDuration() {
        replace(FlightDurationFragment.newInstance(mTimerDurationMinutes, mTimerDurationSeconds));
    }

    @Override
    public void navigateToDate() {
        replace(FlightDateFragment.newInstance());
    }

    @Override
    public void navigateToDrone() {
        replace(FlightDroneFragment.newInstance());
    }

    @Override
    public void navigateToBattery() {
        replace(FlightBatteryFragment.newInstance());
    }

    @Override
    public void navigateToLocation() {
        if (mUseTargetCoordinates) {
            replace(LoggingLocationTabPagerFragment.newInstance(mAirspaceLatitude, mAirspaceLongitude));
        } else {
            replace(LoggingLocationTabPagerFragment.newInstance());
        }
    }

    @Override
    public void navigateToAppend() {
        replace(FlightDetailsFragment.newInstance());
    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * The one dialog built in onCreate is reused for every show and dismiss.
     */
    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setLoadingMessage(String message) {
    }

    /**
     * The statistics entity reaches the fragment as a Gson JSON string, not as an object.
     */
    @Override
    public void navigateToStatistics(PilotStatisticsEntity pilotStatisticsEntity) {
        replace(StatisticsFragment.newInstance(new Gson().toJson(pilotStatisticsEntity)));
    }

    @Override
    public void navigateToHistoryAfterStatistics() {
        Intent mainIntent = new Intent(LogFlightActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
        // activities above it; finishing afterwards keeps this activity from being left behind.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainIntent);
        finish();
    }

    /**
     * These step callbacks pass the user's choice straight to the presenter and make no checks of
     * their own.
     */
    @Override
    public void setDuration(int minutes, int seconds) {
        mPresenter.setDuration(minutes, seconds);
    }

    @Override
    public void setFlightDate(String date) {
        mPresenter.setFlightDate(date);
    }

    @Override
    public void setDrone(DroneEntity droneEntity, boolean checked) {
        mPresenter.setDrone(droneEntity, checked);
    }

    @Override
    public void setBatteries(List<BatteryEntity> batteries, boolean checked) {
        mPresenter.setBatteries(batteries, checked);
    }

    @Override
    public void setLocation(LocationEntity locationEntity) {
        mPresenter.setLocation(locationEntity);
    }

    @Override
    public void setFlightDetails(String notes, boolean waivers, boolean sharing) {
        mPresenter.setFlightDetails(notes, waivers, sharing);
    }

    @Override
    public void abortLogFlight() {
        finish();
    }

    private void replace(BaseFragment fragment) {
        // Nothing is committed while the activity is finishing; the fragment is simply dropped.
        if (isFinishing()) {
            Log.i("LogFlightActivity", "null and finishing");
            return;
        }

        // Fragments that implement ToolbarInfo set the title as "Log : <title>" and may hide the
        // toolbar; any other fragment leaves the toolbar as it was.
        if (BaseFragment.ToolbarInfo.class.isAssignableFrom(fragment.getClass())) {
            mToolbar.setTitle("Log : " + ((BaseFragment.ToolbarInfo) fragment).getTitle());
            boolean shouldShowToolbar = ((BaseFragment.ToolbarInfo) fragment).shouldShow();
            mToolbar.setVisibility(shouldShowToolbar ? View.VISIBLE : View.GONE);
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.layout_log_flight_stack, fragment, "Tag: " + fragment.getClass().getSimpleName());
        // The back stack name is the fully qualified class name, which onBackPressed compares
        // against StatisticsFragment; the tag uses the simple name instead.
        ft.addToBackStack(fragment.getClass().getName());
        // Allows the switch even after state has been saved; the price is that the transaction can
        // be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
        // Running pending transactions now updates the back stack count and the visible fragment
        // before replace returns.
        mFragmentManager.executePendingTransactions();
    }

    @Override
    public LogFlightPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The toolbar navigation icon goes through onBackPressed, so it follows the same finish rules
     * and the same statistics rule.
     */
    private class NavigationOnBackListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            onBackPressed();
        }
    }

    private class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {

        @Override
        public void onBackStackChanged() {
            // Only the title is refreshed after a back stack change; toolbar visibility stays as
            // the last replace set it.
            if (getTopmostFragment() != null && BaseFragment.ToolbarInfo.class.isAssignableFrom(getTopmostFragment().getClass())) {
                mToolbar.setTitle("Log" + ":" + ((BaseFragment.ToolbarInfo) getTopmostFragment()).getTitle());
            }
        }

        /**
         * Returns the first non-null visible fragment in getFragments order, or null when the list
         * is null, empty or has no visible fragment.
         */
        public Fragment getTopmostFragment() {
            List<Fragment> fragments = mFragmentManager.getFragments();
            if (fragments != null) {
                int size = fragments.size();
                if (size > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment == null) {
                            continue;
                        }

                        if (fragment.isVisible()) {
                            return fragment;
                        }
                    }
                }
            }
            return null;
        }
    }
}

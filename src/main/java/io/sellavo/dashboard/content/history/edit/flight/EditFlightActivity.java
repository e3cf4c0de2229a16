/*
 * Edits one flight through a stack of fragments over a single container. onCreate rebuilds the
 * flight from JSON in the launching intent and prepares a reusable loading dialog. It then hands
 * the flight and the repositories to a presenter and calls initEditFlight. Callback methods from
 * the child fragments pass edits and clicks on to the presenter, while the View methods push a
 * fragment for each sub-editor or viewer through addFragment. Back navigation pops that stack and
 * finishes the activity once the stack is empty.
 */
package io.sellavo.dashboard.content.history.edit.flight;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.battery.EditFlightBatteryFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;
import io.sellavo.dashboard.content.history.edit.flight.date.EditFlightDateFragment;
import io.sellavo.dashboard.content.history.edit.flight.drone.EditFlightDroneFragment;
import io.sellavo.dashboard.content.history.edit.flight.duration.EditFlightDurationFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.EditFlightLocationTabFragment;
import io.sellavo.dashboard.content.history.edit.flight.main.EditFlightMainFragment;
import io.sellavo.dashboard.content.history.edit.flight.main.listener.EditFlightMainUpdateListener;
import io.sellavo.dashboard.content.history.edit.flight.notes.EditFlightNoteFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.ViewFlightAirspaceFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.weather.ViewFlightWeatherFragment;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class EditFlightActivity extends BaseActivity implements EditFlightContract.View, EditFlightCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    UserRepository mUserRepository;
    @Inject
    FlightRepository mFlightRepository;
    @Inject
    BatteryRepository mBatteryRepository;
    @Inject
    DroneApiService mDroneApiService;
    @Inject
    LocationRepository mLocationRepository;
    @Inject
    DroneRepository mDroneRepository;

    /**
     * Set in onCreate before the presenter starts; addFragment, onBackPressed and the main-listing
     * update all depend on it.
     */
    private FragmentManager mFragmentManager;
    private EditFlightPresenter mPresenter;
    private MaterialDialog mLoadingDialog;
    /**
     * The flight parsed from the intent; the same object is passed to the presenter.
     */
    private FlightEntity mSelectedFlightEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_flight);
        ButterKnife.bind(this);

        // Gson turns a null string into a null result, so a launch without this extra leaves the
        // flight null.
        String jsonFlight = getIntent().getStringExtra("Serialized-Flight-Intent");
        Gson gson = new Gson();
        mSelectedFlightEntity = gson.fromJson(jsonFlight, FlightEntity.class);

        // Built once and reused, so showLoadingDialog only shows or dismisses this same
        // indeterminate spinner.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // The manager and the toolbar bound above are ready before initEditFlight runs, so any
        // View call it makes can add fragments and set the title.
        mFragmentManager = getSupportFragmentManager();
        mPresenter = new EditFlightPresenter(this,
                mFlightRepository, mDroneRepository, mBatteryRepository, mLocationRepository, mSelectedFlightEntity);
        mPresenter.initEditFlight();

        // The toolbar becomes the action bar only after the presenter starts, and its up arrow
        // goes to onSupportNavigateUp.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back: it pops one editor or closes the screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super pops one fragment first. For example, with only the main fragment on the stack the
        // count goes from 1 to 0, and the activity finishes instead of showing an empty container.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            this.finish();
        }
    }

    @Override
    public void setUpMain(FlightEntity flightEntity) {
        // The main fragment is pushed like any other, under the tag that
        // updateEditFlightMainPropertyListing later looks up.
        addFragment(EditFlightMainFragment.newInstance(flightEntity));
    }


    @Override
    public void navigateToFlightDroneList(FlightEntity mSelectedFlightEntity) {
        addFragment(EditFlightDroneFragment.newInstance(mSelectedFlightEntity));
    }

    @Override
    public void navigateToFlightBatteryList(FlightEntity mSelectedFlightEntity) {
        addFragment(EditFlightBatteryFragment.newInstance(mSelectedFlightEntity));
    }

    @Override
    public void navigateToEditFlightLocation(FlightEntity mSelectedFlightEntity) {
        addFragment(EditFlightLocationTabFragment.newInstance(mSelectedFlightEntity));
    }

    @Override
    public void navigateToFlightDateEdit(String date) {
        addFragment(EditFlightDateFragment.newInstance(date));
    }

    @Override
    public void navigateToEditFlightDuration(String date) {
        addFragment(EditFlightDurationFragment.newInstance(date));
    }

    @Override
    public void navigateToEditFlightNotes(String note) {
        addFragment(EditFlightNoteFragment.newInstance(note));
    }

    @Override
    public void navigateToViewFlightWeather(FlightEntity mSelectedFlightEntity) {
        addFragment(ViewFlightWeatherFragment.newInstance(mSelectedFlightEntity));
    }

    @Override
    public void navigateToViewFlightAirspace(FlightEntity mSelectedFlightEntity) {
        addFragment(ViewFlightAirspaceFragment.newInstance(mSelectedFlightEntity));
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // Both branches act on the one dialog built in onCreate.
        if (show)
            mLoadingDialog.show();
        else
            mLoadingDialog.dismiss();
    }

    @Override
    public void showErrorDialog(String message) {
        // Each call builds and shows its own new dialog.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void updateEditFlightMainPropertyListing(FlightEntity flightEntity) {
        // This tag must match the one addFragment builds from the simple class name, or the main
        // fragment is not found.
        String tag = "Tag: " + EditFlightMainFragment.class.getSimpleName();
        if (mFragmentManager.findFragmentByTag(tag) != null) {
            // Only when the main fragment exists and implements the listener does it receive the
            // new flight. After that, back pops the editor shown on top of it; otherwise nothing
            // happens.
            if (EditFlightMainUpdateListener.class.isAssignableFrom(mFragmentManager.findFragmentByTag(tag).getClass())) {
                ((EditFlightMainUpdateListener) mFragmentManager.findFragmentByTag(tag)).onUpdateFlight(flightEntity);

                onBackPressed();
            }
        }
    }

    @Override
    public void updateFlightDate(String newDate) {
        // Results reported by the child editors are passed to the presenter unchanged.
        mPresenter.updateNewFlightDate(newDate);
    }

    @Override
    public void updateFlightDrone(DroneEntity droneEntity) {
        mPresenter.updateNewFlightDrone(droneEntity);
    }

    @Override
    public void updateFlightBatteries(List<BatteryEntity> batteryEntityList) {
        mPresenter.updateNewBatteries(batteryEntityList);
    }

    @Override
    public void updateFlightLocation(LocationEntity locationEntity) {
        mPresenter.updateNewLocation(locationEntity);
    }

    @Override
    public void updateFlightDuration(int hours, int minutes, int seconds) {
        mPresenter.updateNewDuration(hours, minutes, seconds);
    }

    @Override
    public void updateFlightNotes(String s) {
        mPresenter.updateNewFlightNotes(s);
    }

    @Override
    public void editDrone() {
        // Click events are also passed on to the presenter without any handling here.
        mPresenter.editDroneClicked();
    }

    @Override
    public void editBattery() {
        mPresenter.editBatteryClicked();
    }

    @Override
    public void editLocation() {
        mPresenter.editLocationClicked();
    }

    @Override
    public void editDate(String string) {
        mPresenter.editDateClicked(string);
    }

    @Override
    public void editDuration(String string) {
        mPresenter.editDurationClicked(string);
    }

    @Override
    public void editFlightNotes(String string) {
        mPresenter.editFlightNotesClicked(string);
    }

    @Override
    public void viewFlightWeather() {
        mPresenter.viewFlightWeatherClicked();
    }

    @Override
    public void viewFlightAirspace() {
        mPresenter.viewFlightAirspaceClicked();
    }

    @Override
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void setLoadingMessage(String s) {

    }

    private void addFragment(Fragment fragment) {
        // Only fragments implementing ToolbarInfo change the toolbar; other fragments leave the
        // title and visibility as the previous one set them. For example, a title of Date becomes
        // Log:Date.
        if (BaseFragment.ToolbarInfo.class.isAssignableFrom(fragment.getClass())) {
            mToolbar.setTitle("Log:" + ((BaseFragment.ToolbarInfo) fragment).getTitle());
            boolean showActionBar = ((BaseFragment.ToolbarInfo) fragment).shouldShow();
            mToolbar.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Fragments are added over the earlier ones instead of replacing them, and each is tagged
        // with its simple class name.
        ft.add(R.id.layout_edit_flight_stack, fragment, "Tag: " + fragment.getClass().getSimpleName());
        // Each fragment gets its own back stack entry, so one back press removes exactly one
        // fragment.
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
        // Runs the commit now instead of later, so the new fragment can be found by its tag
        // straight away.
        mFragmentManager.executePendingTransactions();
    }
}

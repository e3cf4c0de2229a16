package io.sellavo.dashboard.content.assets.view.drone;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;
import io.sellavo.dashboard.content.assets.edit.drone.EditDroneActivity;
import io.sellavo.dashboard.content.assets.view.drone.edit.DroneEditFragment;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.listdrone.DroneListFragment;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

/**
 * Shows the drone list and drone edit fragments in one container and forwards user actions to the
 * presenter. Opened with EXTRA_GET_DRONE_ID = "true" (by PreFlightActivity) it is a picker: the
 * list fragment then returns the tapped drone's id with result code 1 and closes the screen.
 */
public class ViewAllDronesActivity extends BaseActivity implements ViewAllDronesContract.View {

    /**
     * Extra PreFlightActivity sends, as the string "true", when it wants a drone id back.
     */
    public static final String EXTRA_GET_DRONE_ID = "get_drone_id";

    /**
     * Preference DroneListFragment reads to decide whether a tap returns the drone to the caller.
     */
    private static final String PREF_LINKING_DRONE = "linking_drone";

    private static final int REQUEST_WIFI_SETTINGS = 1;
    private static final int REQUEST_ADD_DRONE = 3;
    private static final int REQUEST_EDIT_DRONE = 8;

    /**
     * Prefix for fragment tags, e.g. "Fragment Tag: DroneListFragment".
     */
    private static final String TAG_LABEL = "Fragment Tag: ";

    private Toolbar mToolbar;

    private MenuItem mMenuAddDrone;

    private MaterialDialog mLoadingDialog;

    private FragmentManager mFragmentManager;

    private DroneListFragment mDroneListFragment;

    private DroneEditFragment mDroneEditFragment;

    private ViewAllDronesPresenter mPresenter;

    private boolean mIsLinking;

    @Inject UserRepository mUserRepository;

    @Inject DroneRepository mDroneRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_view_drones);

        mIsLinking = "true".equals(getIntent().getStringExtra(EXTRA_GET_DRONE_ID));
        // Keeps the preference in step with how this screen was opened, so a picker left with
        // back does not turn a later plain list into a picker.
        SharedPreferenceUtility.getInstance(this).putBoolean(PREF_LINKING_DRONE, mIsLinking);

        mDroneListFragment = new DroneListFragment();
        mDroneEditFragment = new DroneEditFragment();
        mFragmentManager = getSupportFragmentManager();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
        // initializeView calls back into this view, so what it touches is created first.
        mPresenter = new ViewAllDronesPresenter(this, mDroneRepository, mIsLinking);
        mPresenter.initializeView();
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // A finished picker clears the flag, so other hosts of the drone list are not affected.
        if (mIsLinking && isFinishing()) {
            SharedPreferenceUtility.getInstance(this).putBoolean(PREF_LINKING_DRONE, false);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        mMenuAddDrone = menu.findItem(R.id.action_add);
        mMenuAddDrone.setVisible(!mIsLinking && !mDroneEditFragment.isVisible());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                mPresenter.addDroneClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list refreshes after adding or editing, whatever the result code.
        switch (requestCode) {
            case REQUEST_WIFI_SETTINGS:
                // Starts this screen over with its original intent after Wi-Fi settings.
                startActivity(getIntent());
                // The new instance owns the linking flag now, so this one leaves it set.
                mIsLinking = false;
                finish();
                break;
            case REQUEST_ADD_DRONE:
            case REQUEST_EDIT_DRONE:
                mDroneListFragment.refreshList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the top fragment entry first, so the checks below see the screen now shown.
        super.onBackPressed();
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            if (mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1)
                    .getName().equals(mDroneListFragment.getClass().getName())) {
                mPresenter.transactBackToDroneList();
            }
        } else {
            mPresenter.finishOnLastFragmentBackPressed();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) mLoadingDialog.show();
        else mLoadingDialog.dismiss();
    }

    @Override
    public void openWifiSettings() {
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
    }

    @Override
    public void showAskDialogForWifiSettings(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onAny((materialDialog, dialogAction) -> {
                    switch (dialogAction) {
                        case POSITIVE:
                            mPresenter.openWifiSettingsConfirmed();
                            break;
                        case NEGATIVE:
                            mPresenter.openWifiSettingsCancelled();
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    @Override
    public void setToolbarTitle(String title) {
        mToolbar.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showAddMenuItem(boolean display) {
        // Null until the options menu has been created; onCreateOptionsMenu sets it then.
        if (mMenuAddDrone != null) mMenuAddDrone.setVisible(display);
    }

    @Override
    public void navigateToDroneListFragment() {
        // If the edit form is showing, popping returns to the list already under it instead of
        // pushing a second list.
        if (!mDroneEditFragment.isVisible()) {
            setFragment(mDroneListFragment);
        } else {
            mFragmentManager.popBackStack();
        }
    }

    @Override
    public void navigateToEditDroneFragment(DroneEntity droneEntity) {
        // The form reads its drone in onResume, so it is handed over before the fragment shows.
        mDroneEditFragment.setDroneToEdit(droneEntity);
        setFragment(mDroneEditFragment);
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void navigateToAddDrone() {
        startActivityForResult(new Intent(this, AddDroneActivity.class), REQUEST_ADD_DRONE);
    }

    @Override
    public void navigateToEditDrone(DroneEntity droneEntity) {
        Intent intent = new Intent(this, EditDroneActivity.class);
        intent.putExtra(EditDroneActivity.JSON_DRONE_ENTITY_KEY, new Gson().toJson(droneEntity));
        startActivityForResult(intent, REQUEST_EDIT_DRONE);
    }

    private void setFragment(BaseFragment baseFragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_stack_assets_view_drones, baseFragment,
                TAG_LABEL + baseFragment.getClass().getSimpleName());
        // Named with the full class name; onBackPressed matches on this name.
        fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
        fragmentTransaction.commit();
        // Runs the commit at once, so isVisible and the back-stack checks see the new fragment.
        mFragmentManager.executePendingTransactions();
    }

    /**
     * Called by DroneListFragment when a drone is tapped outside linking mode.
     */
    public void setDroneToEdit(DroneEntity droneEntity) {
        mPresenter.editDroneSelected(droneEntity);
    }

    /**
     * Called by DroneEditFragment with the values its presenter checked.
     */
    public void setEditedDroneDetails(String identifier, String manufacturer, String model,
                                      Integer weight, Boolean isCommercial, String faaDroneId) {
        mPresenter.persistEditedDroneDetailsClicked(identifier, manufacturer, model, weight,
                isCommercial, faaDroneId);
    }

}

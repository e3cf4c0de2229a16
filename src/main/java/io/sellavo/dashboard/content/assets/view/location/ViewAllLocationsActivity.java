/*
 * Shows the location screens: a LocationListFragment and a LocationEditFragment swapped in one
 * container. A ViewAllLocationsPresenter decides what to show and calls back through the View
 * methods here. Adding or editing a location opens a separate activity for a result, and a return
 * on request code 5 or 7 refreshes the list. Wi-Fi settings open on request code 1, and the
 * activity restarts itself when they close. The retire panel opens a web page in a browser.
 */
package io.sellavo.dashboard.content.assets.view.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;
import io.sellavo.dashboard.content.assets.edit.location.EditLocationActivity;
import io.sellavo.dashboard.content.assets.view.location.edit.LocationEditFragment;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.listlocation.LocationListFragment;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class ViewAllLocationsActivity extends BaseActivity implements ViewAllLocationsContract.View {

    /**
     * Prefix of each fragment's tag in setFragment; the back-stack entry name uses the full class
     * name instead.
     */
    private static final String TAG_LABEL = "Fragment Tag: ";

    /**
     * Assigned in onCreateOptionsMenu and read by showAddLocationMenuItem, so it stays null until
     * the menu has been built.
     */
    private MenuItem mAddLocationMenuItem;
    private Toolbar mToolbar;
    private MaterialDialog mLoadingDialog;
    private FragmentManager mFragmentManager;
    private LocationListFragment mLocationListFragment;
    private LocationEditFragment mLocationEditFragment;

    private ViewAllLocationsPresenter mPresenter;

    @BindView(R.id.layout_retire_location) RelativeLayout mLayoutRetire;

    @Inject UserRepository userRepository;
    @Inject LocationRepository mLocationRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_view_locations);
        ButterKnife.bind(this);

        // Both fragments are created once and reused, so going back to the list shows the same
        // instance that refreshList updates.
        mLocationListFragment = LocationListFragment.newInstance(true);
        mLocationEditFragment = new LocationEditFragment();
        mFragmentManager = getSupportFragmentManager();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Built after the fragments and the toolbar exist, since initializeView below can call
        // back into setToolbarTitle or the navigate methods.
        mPresenter = new ViewAllLocationsPresenter(this, userRepository, mLocationRepository);

        // Built once and shown or dismissed by showLoadingDialog; progress(true, 0) makes it an
        // indeterminate spinner.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        mPresenter.initializeView();

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        mAddLocationMenuItem = menu.findItem(R.id.action_add);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add: {
                mPresenter.addLocationClicked();
                return true;
            }
            default : {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled add or edit still refreshes the list.
        switch (requestCode) {

            case 1 : {
                // Restart this activity after returning from the Wi-Fi settings.
                Intent intent = getIntent();
                startActivity(intent);
                finish();
                break;
            }

            // An empty block with no break, so request code 5 from navigateToAddLocation falls
            // through into case 7. Both add and edit returns therefore refresh the list.
            case 5 : {}

            case 7 : {
                mLocationListFragment.refreshList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the fragment back stack when it has entries, so the checks below see the
        // entry now on top. A top entry named after LocationListFragment's class means the list is
        // showing again.
        super.onBackPressed();
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            if (mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount()-1)
                    .getName().equals(mLocationListFragment.getClass().getName())) {
                mPresenter.transactBackToViewAllLocations();
            }
        }

        else {
            // Reached once the back stack is empty.
            mPresenter.finishOnLastFragmentBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void openWifiSettings() {
        // Request code 1 is matched in onActivityResult to restart this activity.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 1);
    }

    @Override
    public void showAskDialogForWifiSettings(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onAny((dialog, which) -> {
                    // Only positive and negative buttons are offered; any other value matches
                    // neither case and does nothing.
                    switch (which) {
                        case POSITIVE : {
                            mPresenter.openWifiSettingsConfirmed();
                            break;
                        }

                        case NEGATIVE : {
                            mPresenter.openWifiSettingsCancelled();
                            break;
                        }
                    }
                })
                .show();
    }

    private void setFragment(BaseFragment fragment) {

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container. The back-stack name is the full
        // class name, which onBackPressed compares against LocationListFragment.
        ft.replace(R.id.layout_stack_assets_view_locations, fragment,
                TAG_LABEL + fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
        // Applies the transaction at once, so isVisible and back-stack checks made right after see
        // the new fragment.
        mFragmentManager.executePendingTransactions();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        }

        else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showOkDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showOkDialogWithSuccessCallback(String message, ViewAllLocationsContract.View.ServiceSuccessCallback successCallback) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny(((dialog, which) -> {
                    // With cancelable(false) the user must press OK, which runs the callback and
                    // then always closes this activity.
                    successCallback.onSuccess();
                    finish();
                }))
                .show();
    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void setToolbarTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void navigateToLocationEditFragment() {
        setFragment(mLocationEditFragment);
    }

    @Override
    public void navigateToLocationListFragment() {
        // When the edit fragment is showing, popping returns to the list entry beneath it;
        // otherwise the list is pushed as a new back-stack entry.
        if (!mLocationEditFragment.isVisible()) {
            setFragment(mLocationListFragment);
        }

        else {
            mFragmentManager.popBackStack();
        }
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void showAddLocationMenuItem(boolean show) {
        mAddLocationMenuItem.setVisible(show);
    }

    @Override
    public void showRetireLocation(boolean show) {
        if (show) {
            mLayoutRetire.setVisibility(View.VISIBLE);
        }

        else {
            mLayoutRetire.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToAddLocation() {
        startActivityForResult(new Intent(this, AddLocationActivity.class),
                5);
    }

    @Override
    public void navigateToEditLocation(LocationEntity entity) {
        Intent intent = new Intent(this, EditLocationActivity.class);
        Gson gson = new Gson();
        // The receiving activity must read the JSON under this same key; on return, request code 7
        // refreshes the list.
        intent.putExtra("json-location-entity-key", gson.toJson(entity));
        startActivityForResult(intent, 7);
    }

    /**
     * Passes straight to the presenter; no view state changes here.
     */
    public void setLocationToEdit(LocationEntity entity) {
        mPresenter.editLocationSelected(entity);
    }

    public void setEditLocationDetails(String name, String address, String city, String state, String zipCode) {
        mPresenter.persistEditedLocationDetailsClicked(name, address, city, state, zipCode);
    }

    /**
     * Bound to both the retire panel and its arrow image, so either opens the same web page
     * through an ACTION_VIEW intent.
     */
    @OnClick({R.id.image_view_assets_view_locations_retire_location_panel,
            R.id.image_view_assets_view_locations_retire_location_arrow})
    public void retireDroneClicked() {

        // Open the web page in a browser.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://assets.example/?utm_source=mobileApp&utm_medium=Android")));
    }

    /**
     * The message is ignored; the loading dialog keeps its please-wait text.
     */
    @Override
    public void setLoadingMessage(String message) {}
}

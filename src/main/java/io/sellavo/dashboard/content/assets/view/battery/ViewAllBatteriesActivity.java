/*
 * Hosts the battery assets screen: it swaps a list fragment and an edit fragment inside one
 * container and forwards menu taps, back presses and fragment events to a presenter, which answers
 * through the view methods. Adding or editing a single battery runs in a separate activity started
 * for a result, and the request codes bring control back to onActivityResult, which refreshes the
 * list. The same request-code scheme covers the Wi-Fi settings screen, and returning from it
 * restarts the whole activity.
 */
package io.sellavo.dashboard.content.assets.view.battery;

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
import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;
import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryActivity;
import io.sellavo.dashboard.content.assets.view.battery.edit.BatteryEditFragment;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.listbattery.BatteryListFragment;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class ViewAllBatteriesActivity extends BaseActivity implements ViewAllBatteriesContract.View {

    /**
     * Prefix for fragment tags; the back stack itself is keyed by full class name, not by this
     * tag.
     */
    private static final String TAG_LABEL = "Fragment Tag: ";

    private Toolbar mToolbar;

    /**
     * Stays null until the options menu is inflated, which is why showAddMenuItem checks it first.
     */
    private MenuItem mMenuAddBattery;

    private MaterialDialog mLoadingDialog;

    private FragmentManager mFragmentManager;

    private BatteryListFragment mBatteryListFragment;

    private BatteryEditFragment mBatteryEditFragment;

    private ViewAllBatteriesPresenter mPresenter;

    @Inject UserRepository mUserRepository;

    @Inject BatteryRepository mBatteryRepository;

    @BindView(R.id.layout_retire_battery) RelativeLayout mLayoutRetire;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_view_batteries);
        ButterKnife.bind(this);
        // Both fragments are created once and reused, so each navigation puts the same instance
        // back into the container.
        mBatteryListFragment = new BatteryListFragment();
        mFragmentManager = getSupportFragmentManager();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
        mBatteryEditFragment = new BatteryEditFragment();
        // Receives the activity twice plus both injected repositories, so injection must be
        // complete by now; initializeView then runs before the action bar is set and before any
        // menu exists.
        mPresenter = new ViewAllBatteriesPresenter(this, this,
                mBatteryRepository, mUserRepository);
        mPresenter.initializeView();
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);

        mMenuAddBattery = menu.findItem(R.id.action_add);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                mPresenter.addBatteryClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes match the starters below: 1 from openWifiSettings, 3 from navigateToAddBattery and
        // 8 from navigateToEditBattery. The result code is ignored, so even a cancelled add or
        // edit refreshes the list.
        switch (requestCode) {
            case 1:
                // Relaunches this activity with its own intent and finishes the current instance,
                // rebuilding the screen from scratch.
                startActivity(getIntent());
                finish();
                break;
            case 3:
                //Flow from added Battery
                mBatteryListFragment.refreshList();
                break;
            case 8:
                //Flow from edited Battery
                mBatteryListFragment.refreshList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and pops the top fragment entry if there is one, so
        // the checks below see the stack after that pop.
        super.onBackPressed();
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            // When the entry now on top was added for the list fragment, the presenter is told to
            // go back to the list; when the stack is empty, the presenter decides how to finish.
            if (mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1)
                    .getName().equals(mBatteryListFragment.getClass().getName())) {
                mPresenter.transactBackToBatteryList();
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
    public void showOkDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // Shows or hides the single dialog built in onCreate, so repeated calls toggle the same
        // instance.
        if (show) mLoadingDialog.show();
        else mLoadingDialog.dismiss();
    }

    @Override
    public void openWifiSettings() {
        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivityForResult(wifiIntent, 1);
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
                        case NEUTRAL:
                            break;
                        case NEGATIVE:
                            mPresenter.openWifiSettingsCancelled();
                            break;
                    }
                })
                .show();
    }

    @Override
    public void showOkDialogWithServiceSuccessCallback(String message,
                                                       BatteryServiceSuccessCallback batteryServiceSuccessCallback) {
        new MaterialDialog.Builder(ViewAllBatteriesActivity.this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny((materialDialog, dialogAction) -> {
                    batteryServiceSuccessCallback.onSuccess();
                })
                .show();
    }

    @Override
    public void setToolbarTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void showAddMenuItem(boolean display) {
        if (mMenuAddBattery != null) mMenuAddBattery.setVisible(display);
    }

    @Override
    public void navigateToBatteryListFragment() {
        // When the edit fragment is on screen, the top back-stack entry is popped instead of
        // pushing another list entry.
        if (!mBatteryEditFragment.isVisible()) {
            setFragment(mBatteryListFragment);
        } else {
            mFragmentManager.popBackStack();
        }
    }

    @Override
    public void showRetireMessage(boolean display) {
        if (display) mLayoutRetire.setVisibility(View.VISIBLE);
        else mLayoutRetire.setVisibility(View.GONE);
    }

    @Override
    public void navigateToEditBatteryFragment() {
        setFragment(mBatteryEditFragment);
    }

    @Override
    public void setLoadingMessage(String message) {
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void navigateToAddBattery() {
        startActivityForResult(new Intent(this, AddBatteryActivity.class), 3);
    }

    @Override
    public void navigateToEditBattery(BatteryEntity batteryEntity) {
        Intent intent = new Intent(this, EditBatteryActivity.class);
        // The battery travels as JSON under this key, so the receiving activity must read the same
        // key and parse it back into a BatteryEntity.
        intent.putExtra("json-battery-entity-key", new Gson().toJson(batteryEntity));
        startActivityForResult(intent, 8);
    }

    @OnClick(R.id.layout_retire_battery)
    public void retireBatteryClicked() {
        // Opens the fixed address in whatever app handles ACTION_VIEW.
        String url = "https://dashboard.example/?utm_source=mobileApp&utm_medium=Android";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Replaces the container content and records the entry under the fragment's full class name,
     * the name onBackPressed compares against. executePendingTransactions applies the change at
     * once, so isVisible and the back-stack count reflect it as soon as this returns.
     */
    private void setFragment(BaseFragment baseFragment) {
        android.support.v4.app.FragmentTransaction fragmentTransaction
                = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_stack_assets_view_batteries, baseFragment,
                TAG_LABEL + baseFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
        fragmentTransaction.commit();
        mFragmentManager.executePendingTransactions();
    }

    /**
     * Forwards a chosen battery to the presenter; the activity does nothing else with it.
     */
    public void setBatteryToEdit(BatteryEntity batteryEntity) {
        mPresenter.editBatterySelected(batteryEntity);
    }

    /**
     * Forwards the edited values unchanged to the presenter; the boxed Integers may carry null.
     */
    public void setEditedBatteryDetails(String batteryName, String serialNumber, String partNumber,
                                        Integer cycleCountInteger, Integer capacityInteger) {
        mPresenter.persistEditedBatteryDetailsClicked(batteryName, serialNumber, partNumber,
                cycleCountInteger, capacityInteger);
    }

}

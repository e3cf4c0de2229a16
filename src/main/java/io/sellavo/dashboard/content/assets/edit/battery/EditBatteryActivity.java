/*
 * Shows an existing battery, decoded from the intent's JSON, in a form, and keeps one
 * BatteryEntity that the form, the presenter and the single-step editor share. Before saving and
 * before opening a single step, the form is copied into that entity. After a successful step, the
 * returned battery replaces the entity in both this screen and the presenter, and the form is
 * refilled. The presenter drives the dialogs through the View callbacks, and the success dialog
 * ends the screen.
 */
package io.sellavo.dashboard.content.assets.edit.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;
import io.sellavo.dashboard.content.assets.add.battery.AddBatteryContract;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

/**
 * Edits an existing battery. Each field can also be edited as a single step in AddBatteryActivity,
 * and the battery that step returns replaces the one here. Save sends the form through the
 * presenter.
 */
public class EditBatteryActivity extends BaseActivity implements EditBatteryContract.View {

    /**
     * Required extra holding the battery as JSON, as AddBatteryActivity and
     * ViewAllBatteriesActivity send it.
     */
    public static final String JSON_BATTERY_ENTITY_KEY = "json-battery-entity-key";
    /**
     * Marks replies from the single-step editor so onActivityResult can tell them apart; other
     * request codes are ignored here.
     */
    private static final int REQUEST_CODE_SINGLE_EDIT = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.edit_text_name)
    EditText mNameEditText;

    @BindView(R.id.edit_text_manufacturer)
    EditText mManufacturerEditText;

    @BindView(R.id.edit_text_model)
    EditText mModelEditText;

    @BindView(R.id.edit_text_cycle)
    EditText mCycleEditText;

    @BindView(R.id.edit_text_capacity)
    EditText mCapacityEditText;

    @BindView(R.id.edit_text_discard_rating)
    EditText mDiscardRatingEditText;

    @BindView(R.id.edit_text_connector)
    EditText mConnectorEditText;

    @Inject
    UserRepository mUserRepository;

    @Inject
    BatteryRepository mBatteryRepository;

    /**
     * The shared battery; a returning single step replaces this reference instead of changing the
     * old object.
     */
    private BatteryEntity mBatteryEntity;

    /**
     * Built once in onCreate and reused for every show and dismiss.
     */
    private MaterialDialog mLoadingDialog;

    private EditBatteryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_battery);
        ButterKnife.bind(this);

        String batteryJson = getIntent().getStringExtra(JSON_BATTERY_ENTITY_KEY);
        // Gson returns null for a null string, so the screen depends on the required extra being
        // present.
        mBatteryEntity = new Gson().fromJson(batteryJson, BatteryEntity.class);

        // The presenter gets the same instance that the save action fills from the form.
        mPresenter = new EditBatteryPresenter(this, mBatteryEntity, mBatteryRepository);

        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // The menu is inflated on the toolbar itself, so its clicks arrive in the listener set in
        // setToolbarActions.
        mToolbar.inflateMenu(R.menu.menu_edit_battery);
        setToolbarActions();

        // Runs last, after the entity is decoded and the views are bound.
        setupFields();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful single-step edit replaces the battery; a cancelled one keeps it.
        if (requestCode == REQUEST_CODE_SINGLE_EDIT && resultCode == Activity.RESULT_OK
                && data != null) {
            String batteryJson = data.getStringExtra(AddBatteryActivity.KEY_BATTERY_ENTITY);
            mBatteryEntity = new Gson().fromJson(batteryJson, BatteryEntity.class);
            // The presenter must get the new instance too; otherwise it would save the old battery
            // while the form shows the new one.
            mPresenter.setBatteryEntity(mBatteryEntity);
            setupFields();
        }
    }

    private void setToolbarActions() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_save) {
                    // Every field is copied from the form into the entity before the presenter
                    // checks and saves it. Blank number fields become null.
                    mBatteryEntity.setBatteryIdentifier(mNameEditText.getText().toString());
                    mBatteryEntity.setManufacturer(mManufacturerEditText.getText().toString());
                    mBatteryEntity.setModel(mModelEditText.getText().toString());
                    mBatteryEntity.setCycles(parseInteger(mCycleEditText));
                    mBatteryEntity.setCapacity(parseInteger(mCapacityEditText));
                    mBatteryEntity.setCrating(parseInteger(mDiscardRatingEditText));
                    mBatteryEntity.setConnector(mConnectorEditText.getText().toString());

                    mPresenter.editBattery();
                }
                // Returning false leaves the click unconsumed, but the save has already been
                // started.
                return false;
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes the screen without saving.
                finish();
            }
        });
    }

    /**
     * A null number gives null text, which an EditText shows as empty.
     */
    private void setupFields() {
        mNameEditText.setText(mBatteryEntity.getBatteryIdentifier());
        mManufacturerEditText.setText(mBatteryEntity.getManufacturer());
        mModelEditText.setText(mBatteryEntity.getModel());
        mCycleEditText.setText(toText(mBatteryEntity.getCycles()));
        mCapacityEditText.setText(toText(mBatteryEntity.getCapacity()));
        mDiscardRatingEditText.setText(toText(mBatteryEntity.getCrating()));
        mConnectorEditText.setText(mBatteryEntity.getConnector());
    }

    /**
     * "120" gives 120; blank or non-numeric text gives null.
     */
    private static Integer parseInteger(EditText editText) {
        // A null Editable counts as empty, and trimming lets " 42 " parse as 42.
        String text = editText.getText() != null ? editText.getText().toString().trim() : "";
        try {
            return text.isEmpty() ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String toText(Integer value) {
        // A null value stays null instead of becoming the text "null" that String.valueOf would
        // give.
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * Each edit link opens the single-step editor for its field.
     */
    @OnClick({R.id.text_view_edit_name, R.id.text_view_edit_manufacturer,
            R.id.text_view_edit_model, R.id.text_view_edit_cycles, R.id.text_view_edit_capacity,
            R.id.text_view_edit_discharge_rating, R.id.text_view_edit_connector})
    public void editsClicked(View view) {
        // The form is copied into the entity first, so typed changes go to the single step.
        mBatteryEntity.setBatteryIdentifier(mNameEditText.getText().toString());
        mBatteryEntity.setManufacturer(mManufacturerEditText.getText().toString());
        mBatteryEntity.setModel(mModelEditText.getText().toString());
        mBatteryEntity.setCycles(parseInteger(mCycleEditText));
        mBatteryEntity.setCapacity(parseInteger(mCapacityEditText));
        mBatteryEntity.setCrating(parseInteger(mDiscardRatingEditText));
        mBatteryEntity.setConnector(mConnectorEditText.getText().toString());
        // An id with no case opens nothing.
        switch (view.getId()) {
            case R.id.text_view_edit_name:
                navigateToAddBattery(AddBatteryContract.Step.NAME, mBatteryEntity);
                break;
            case R.id.text_view_edit_manufacturer:
                navigateToAddBattery(AddBatteryContract.Step.MANUFACTURER, mBatteryEntity);
                break;
            case R.id.text_view_edit_model:
                navigateToAddBattery(AddBatteryContract.Step.MODEL, mBatteryEntity);
                break;
            case R.id.text_view_edit_cycles:
                navigateToAddBattery(AddBatteryContract.Step.CYCLES, mBatteryEntity);
                break;
            case R.id.text_view_edit_capacity:
                navigateToAddBattery(AddBatteryContract.Step.CAPACITY, mBatteryEntity);
                break;
            case R.id.text_view_edit_discharge_rating:
                navigateToAddBattery(AddBatteryContract.Step.RATING, mBatteryEntity);
                break;
            case R.id.text_view_edit_connector:
                navigateToAddBattery(AddBatteryContract.Step.CONNECTOR, mBatteryEntity);
                break;
        }
    }

    @Override
    public void showProgressDialog(boolean shouldShow) {
        if (shouldShow) {
            // Both branches act on the single dialog built in onCreate, so repeated calls show or
            // dismiss that same dialog.
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showSuccessDialog(String message) {
        // Not cancelable, and any button finishes, so success always closes the screen.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny((dialog, which) -> finish())
                .show();
    }

    @Override
    public void showErrorDialog(String text) {
        // Unlike the success dialog, this one can be cancelled and leaves the screen open, so the
        // form can be corrected and saved again.
        new MaterialDialog.Builder(this)
                .content(text)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Opens AddBatteryActivity in single-edit mode at the given step. The battery and the step
     * are both passed as JSON, and the result comes back in onActivityResult.
     */
    @Override
    public void navigateToAddBattery(AddBatteryContract.Step step, BatteryEntity batteryEntity) {
        Intent intent = new Intent(this, AddBatteryActivity.class);
        intent.setAction(AddBatteryActivity.ACTION_SINGLE_EDIT);
        intent.putExtra(AddBatteryActivity.KEY_BATTERY_ENTITY, new Gson().toJson(batteryEntity));
        // The step enum is encoded with Gson, so the receiver has to decode it with Gson as well.
        intent.putExtra(AddBatteryActivity.KEY_BATTERY_STEP_STATE, new Gson().toJson(step));
        // The request code must equal REQUEST_CODE_SINGLE_EDIT, or onActivityResult ignores the
        // reply.
        startActivityForResult(intent, REQUEST_CODE_SINGLE_EDIT);
    }
}

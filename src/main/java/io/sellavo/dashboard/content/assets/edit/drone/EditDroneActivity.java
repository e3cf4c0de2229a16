/*
 * Shows a drone's details for editing and saves them through the presenter. onCreate reads the
 * drone from the intent as Gson JSON into mDroneEntity, the working copy shared by every handler,
 * and then fills the form. Tapping a field label sends the entity to AddDroneActivity for one
 * step, and that step's result replaces mDroneEntity, is handed to the presenter and is redrawn.
 * The save action copies the form into mDroneEntity before calling editDrone. The presenter
 * reports back through the progress, success and error dialogs.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.type.DroneType;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneContract;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.entity.DroneEntity;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditDroneActivity extends BaseActivity implements EditDroneContract.View {
    /**
     * Callers put the drone's Gson JSON under this extra, and onCreate deserializes it.
     */
    public static final String JSON_DRONE_ENTITY_KEY = "json-drone-entity-key";
    /**
     * Request code that ties navigateToAddDrone to the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE_SINGLE_EDIT = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.edit_text_name)
    EditText mNameEditText;

    @BindView(R.id.edit_text_type)
    EditText mTypeEditText;

    @BindView(R.id.switch_commercial_use)
    Switch mCommercialUseSwitch;

    @BindView(R.id.edit_text_commercial)
    EditText mCommercialEditText;

    @BindView(R.id.edit_text_manufacturer)
    EditText mManufacturerEditText;

    @BindView(R.id.edit_text_model)
    EditText mModelEditText;

    @BindView(R.id.switch_airworthy)
    Switch mAirWorthySwitch;

    @BindView(R.id.edit_text_weight)
    EditText mWeightEditText;

    @BindView(R.id.edit_text_propellers)
    EditText mProperllersEditText;

    @BindView(R.id.container_registration_number)
    ViewGroup mRegistrationNumberContainer;

    @BindView(R.id.edit_text_registration_number)
    EditText mRegistrationNumberEditText;

    @BindView(R.id.spinner_drone_type)
    Spinner mDroneTypSpinner;

    @Inject
    UserRepository mUserRepository;

    @Inject
    DroneApiService mDroneService;

    @Inject
    DroneRepository mDroneRepository;

    /**
     * Working copy of the drone: form values are written into it on save and before each
     * single-step edit, and it is replaced wholesale when a step returns.
     */
    private DroneEntity mDroneEntity;

    /**
     * Built once in onCreate and reused by showProgressDialog for every show and dismiss.
     */
    private MaterialDialog mLoadingDialog;

    private EditDroneContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_drone);

        ButterKnife.bind(this);

        String droneJson = getIntent().getStringExtra(JSON_DRONE_ENTITY_KEY);
        mDroneEntity = new Gson().fromJson(droneJson, DroneEntity.class);

        // The presenter gets the same entity object that the form edits, plus the injected drone
        // repository.
        mPresenter = new EditDronePresenter(this, mDroneEntity, mDroneRepository);

        // Indeterminate progress with a maximum of 0, since the length of the save is unknown.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // Registered before setupFields runs, so the setChecked call there also fires this
        // listener when the state changes; both paths set the same text and registration field.
        mCommercialUseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCommercialEditText.setText("Commercial");
                    mRegistrationNumberContainer.setVisibility(View.VISIBLE);
                    // Turning the switch on restores the registration number stored on the entity,
                    // not any text typed earlier and then cleared.
                    mRegistrationNumberEditText.setText(mDroneEntity.getFaaDroneId());
                }
                else {
                    mCommercialEditText.setText("Non Commercial");
                    mRegistrationNumberContainer.setVisibility(View.GONE);
                    // Turning it off clears the field, so a save afterwards stores no registration
                    // number.
                    mRegistrationNumberEditText.setText(null);
                }
            }
        });

        mToolbar.inflateMenu(R.menu.menu_edit_drone);

        setToolbarActions();

        setupFields();
        setupDroneTypeSpinner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the single-step edit result is handled, and a cancelled step leaves the current
        // entity and form as they were.
        if (requestCode == REQUEST_CODE_SINGLE_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the edited drone from the key-drone-entity extra, the same key that
                // navigateToAddDrone uses to send it.
                String droneJson = data.getStringExtra("key-drone-entity");
                mDroneEntity = new Gson().fromJson(droneJson, DroneEntity.class);
                // mDroneEntity now points to a new object, so the presenter is given it too, and
                // the form is then refilled from it.
                mPresenter.setDroneEntity(mDroneEntity);
                setupFields();
            }
        }
    }

    private void setupDroneTypeSpinner() {
        // These labels must match getDroneTypeText exactly, because the selection loop below
        // compares strings.
        List<String> list = new ArrayList<>();
        list.add("Fixed Wing");
        list.add("Helicopter");
        list.add("Multirotor");
        list.add("Others");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mDroneTypSpinner.setAdapter(dataAdapter);

        // Finds the label's index: a MULTIROTOR drone maps to "Multirotor", which sits at index 2,
        // so the spinner selects position 2. Every DroneType maps to one of these labels, so a
        // match is found.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(getDroneTypeText(mDroneEntity.getCraftType()))) {
                mDroneTypSpinner.setSelection(i);
                break;
            }
        }
    }

    private void setToolbarActions() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the save item triggers work: every field is copied into mDroneEntity, and
                // then the presenter's editDrone is called.
                if (item.getItemId() == R.id.action_save) {
                    mDroneEntity.setIdentifier(mNameEditText.getText().toString());
                    mDroneEntity.setManufacturer(mManufacturerEditText.getText().toString());
                    mDroneEntity.setModel(mModelEditText.getText().toString());
                    // Commercial status is stored as the string "true" or "false", and the
                    // registration number becomes null for non-commercial drones.
                    mDroneEntity.setCommercialStatus(mCommercialUseSwitch.isChecked() ? "true" : "false");
                    mDroneEntity.setFaaDroneId(mCommercialUseSwitch.isChecked() ? mRegistrationNumberEditText.getText().toString() : null);
                    // Airworthiness is stored as 1 or 0.
                    mDroneEntity.setAirworthy(mAirWorthySwitch.isChecked() ? 1 : 0);
                    // Blank weight text becomes null; otherwise the text is parsed as an integer
                    // of grams, so "1200" gives 1200.
                    mDroneEntity.setWeightInGrams((mWeightEditText.getText() != null && !mWeightEditText.getText().toString().trim().isEmpty()) ? Integer.valueOf(mWeightEditText.getText().toString()) : null);
                    mDroneEntity.setPropellers(mProperllersEditText.getText() != null ? mProperllersEditText.getText().toString() : null);

                    mPresenter.editDrone();
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through navigation discards unsaved form changes, because nothing is
                // written to mDroneEntity here.
                finish();
            }
        });
    }

    /**
     * Fills every form control from mDroneEntity; it is called on create and again after a
     * single-step edit returns.
     */
    private void setupFields() {
        mTypeEditText.setText(getDroneTypeText(mDroneEntity.getCraftType()));
        mNameEditText.setText(mDroneEntity.getIdentifier());
        // Only the exact string "true" counts as commercial, and any other value shows as
        // non-commercial.
        mCommercialUseSwitch.setChecked(mDroneEntity.getCommercialStatus().equals("true"));

        if (mDroneEntity.getCommercialStatus().equals("true")) {
            mCommercialEditText.setText("Commercial");
            mRegistrationNumberContainer.setVisibility(View.VISIBLE);
            mRegistrationNumberEditText.setText(mDroneEntity.getFaaDroneId());
        }
        else {
            mCommercialEditText.setText("Non Commercial");
            mRegistrationNumberContainer.setVisibility(View.GONE);
            mRegistrationNumberEditText.setText(null);
        }

        mManufacturerEditText.setText(mDroneEntity.getManufacturer());

        mModelEditText.setText(mDroneEntity.getModel());
        // A null airworthy value reads as off, as does 0.
        mAirWorthySwitch.setChecked(mDroneEntity.getAirworthy() != null && mDroneEntity.getAirworthy() != 0);
        // Weight is shown as its decimal digits, or the field is left empty when weight is unset.
        mWeightEditText.setText(mDroneEntity.getWeightInGrams() != null ? mDroneEntity.getWeightInGrams() + "" : null);
        mProperllersEditText.setText(mDroneEntity.getPropellers());
    }

    @OnClick({R.id.text_view_edit_type, R.id.text_view_edit_name, R.id.text_view_edit_registration_number,
            R.id.text_view_edit_model, R.id.text_view_edit_weight, R.id.text_view_edit_propellers,
            R.id.text_view_edit_manufacturer})
    public void onEditsClicked(View view) {
        // The switches are copied into the entity first, so their unsaved changes survive the
        // single step.
        mDroneEntity.setCommercialStatus(mCommercialUseSwitch.isChecked() ? "true" : "false");
        mDroneEntity.setAirworthy(mAirWorthySwitch.isChecked() ? 1 : 0);
        // Each label opens AddDroneActivity at its matching step; the registration number label
        // opens the IS_COMMERCIAL step, and the type label opens the TYPE step.
        switch (view.getId()) {
            case R.id.text_view_edit_name: {
                navigateToAddDrone(AddDroneContract.Step.NAME, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_type: {
                navigateToAddDrone(AddDroneContract.Step.TYPE, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_registration_number: {
                navigateToAddDrone(AddDroneContract.Step.IS_COMMERCIAL, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_manufacturer: {
                navigateToAddDrone(AddDroneContract.Step.MANUFACTURER_CUSTOM, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_model: {
                navigateToAddDrone(AddDroneContract.Step.MODEL, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_weight: {
                navigateToAddDrone(AddDroneContract.Step.WEIGHT, mDroneEntity);
                break;
            }
            case R.id.text_view_edit_propellers: {
                navigateToAddDrone(AddDroneContract.Step.PROPELLERS, mDroneEntity);
                break;
            }
        }
    }

    /**
     * HELICOPTER shares its branch with default, so any value without its own case shows as
     * "Helicopter".
     */
    private String getDroneTypeText(DroneType droneType) {
        String textType = null;

        switch (droneType) {
            case FIXED_WING: {
                textType = "Fixed Wing";
                break;
            }
            case HELICOPTER:
            default: {
                textType = "Helicopter";
                break;
            }
            case MULTIROTOR: {
                textType = "Multirotor";
                break;
            }
            case OTHER_CRAFT: {
                textType = "Others";
                break;
            }
        }

        return textType;
    }

    /**
     * Inverse of getDroneTypeText for the four spinner labels; any other string returns null.
     */
    private DroneType getDroneType(String droneType) {
        DroneType textType = null;

        switch (droneType) {
            case "Fixed Wing": {
                textType = DroneType.FIXED_WING;
                break;
            }
            case "Helicopter": {
                textType = DroneType.HELICOPTER;
                break;
            }
            case "Multirotor": {
                textType = DroneType.MULTIROTOR;
                break;
            }
            case "Others": {
                textType = DroneType.OTHER_CRAFT;
                break;
            }
        }

        return textType;
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        }
        else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showSuccessDialog(String message) {
        // Not cancelable, and any button closes the activity, so the screen closes only once the
        // user presses a button.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny((dialog, which) -> finish())
                .show();
    }

    @Override
    public void showErrorDialog(String message) {
        // The error dialog leaves the activity open so the user can try again.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void navigateToAddDrone(AddDroneContract.Step step, DroneEntity droneEntity) {
        Intent intent = new Intent(this, AddDroneActivity.class);
        // The entity and step both travel as Gson JSON strings, and the action marks the launch as
        // a single edit.
        intent.setAction("action-single-edit");
        intent.putExtra("key-drone-entity", new Gson().toJson(droneEntity));
        intent.putExtra("key-drone-step-state", new Gson().toJson(step));
        // Started for result so that onActivityResult receives the edited drone under
        // REQUEST_CODE_SINGLE_EDIT.
        startActivityForResult(intent, REQUEST_CODE_SINGLE_EDIT);
    }
}

/*
 * Shows a saved location's fields for editing and saves them through the presenter. The location
 * arrives as JSON in the launching intent. Tapping an edit label sends it as JSON to the
 * add-location screen at one step. The result coming back replaces the entity, updates the
 * presenter and refills the fields. Saving from the toolbar copies the text fields into the entity
 * before the presenter submits it, and coordinates are shown in decimal minutes when the user's
 * preferred unit asks for that, otherwise as stored.
 */
package io.sellavo.dashboard.content.assets.edit.location;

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
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;
import io.sellavo.dashboard.content.assets.add.location.AddLocationContract;
import io.sellavo.dashboard.content.assets.add.location.SetLocationFragment;
import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class EditLocationActivity extends BaseActivity implements EditLocationContract.View,
        SetLocationFragment.OnSetLocationListener {

    /**
     * Intent extra that carries the location as JSON; onCreate parses it and uses the entity
     * straight away.
     */
    public static final String JSON_LOCATION_ENTITY_KEY = "json-location-entity-key";
    /**
     * Request code that ties results back to the add-location screen opened by
     * navigateToAddLocation.
     */
    private static final int REQUEST_CODE_SINGLE_EDIT = 1;
    @Inject
    LocationRepository mLocationRepository;
    @Inject
    UserRepository mUserRepository;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_text_name)
    EditText mNameEditText;
    @BindView(R.id.edit_text_latitude)
    EditText mLatitudeEditText;
    @BindView(R.id.edit_text_longitude)
    EditText mLongitudeEditText;
    @BindView(R.id.edit_text_address)
    EditText mAddressEditText;
    @BindView(R.id.edit_text_notes)
    EditText mNotesEditText;
    /**
     * Shared with the presenter: the toolbar save writes field values into it before the presenter
     * runs, and onActivityResult replaces it.
     */
    private LocationEntity mLocationEntity;
    private MaterialDialog mLoadingDialog;
    private EditLocationContract.Presenter mPresenter;
    private SetLocationFragment mSetLocationFragment;
    /**
     * Last coordinates reported by the location fragment; the text fields receive their formatted
     * versions.
     */
    private String mLat;
    private String mLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_location);
        // Binding has to happen before anything below touches the views.
        ButterKnife.bind(this);

        final String json = getIntent().getStringExtra(JSON_LOCATION_ENTITY_KEY);
        mLocationEntity = new Gson().fromJson(json, LocationEntity.class);
        // The presenter receives this same object, so field values written into it on save are
        // seen without another call.
        mPresenter = new EditLocationPresenter(this, mLocationEntity, mLocationRepository);
        mSetLocationFragment = SetLocationFragment.newInstance();
        mSetLocationFragment.setOnSetLocationListener(this);
        // Both coordinates must be present and non-blank for the fragment to start at the saved
        // point; otherwise it starts at 0, 0.
        if (mLocationEntity.getLatitude() != null && !mLocationEntity.getLatitude().toString().isEmpty()
                && mLocationEntity.getLongitude() != null
                && !mLocationEntity.getLongitude().trim().isEmpty()) {
            mSetLocationFragment.setAsEditMode(mLocationEntity.getLatitude(), mLocationEntity.getLongitude());
        } else {
            mSetLocationFragment.setAsEditMode(String.valueOf(0), String.valueOf(0));
        }

        // Built once and reused, so showProgressDialog(false) dismisses the same dialog that was
        // shown.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // [BEGIN] - toolbar setup
        mToolbar.inflateMenu(R.menu.menu_edit_location);
        setToolbarActions();
        // [END] - toolbar setup

        setupFields();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the single-field edit is applied; a cancelled edit keeps
        // the current entity and fields.
        if (requestCode == REQUEST_CODE_SINGLE_EDIT && resultCode == RESULT_OK) {
            // This key matches the extra navigateToAddLocation sends, so the edited entity comes
            // back under the same name.
            final String json = data.getStringExtra("key-location-entity");
            mLocationEntity = new Gson().fromJson(json, LocationEntity.class);
            // The presenter holds its own reference, so it has to be given the new object or it
            // would keep the old one.
            mPresenter.setLocationEntity(mLocationEntity);
            // Refills every field from the returned entity, replacing any text typed here but not
            // yet saved.
            setupFields();
        }
    }

    @OnClick({R.id.text_view_edit_address,
            R.id.text_view_edit_latitude,
            R.id.text_view_edit_longitude,
            R.id.text_view_edit_name,
            R.id.text_view_edit_notes
    })
    public void editsClicked(View view) {
        // Latitude and longitude both open the same set-location step.
        switch (view.getId()) {
            case R.id.text_view_edit_address:
                navigateToAddLocation(AddLocationContract.Step.ADDRESS, mLocationEntity);
                break;
            case R.id.text_view_edit_latitude:
                navigateToAddLocation(AddLocationContract.Step.SET_LOCATION, mLocationEntity);
                break;
            case R.id.text_view_edit_longitude:
                navigateToAddLocation(AddLocationContract.Step.SET_LOCATION, mLocationEntity);
                break;
            case R.id.text_view_edit_name:
                navigateToAddLocation(AddLocationContract.Step.NAME, mLocationEntity);
                break;
            case R.id.text_view_edit_notes:
                navigateToAddLocation(AddLocationContract.Step.NOTES, mLocationEntity);
                break;
        }
    }

    private void setToolbarActions() {
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Field values are copied into the entity before editLocation, since the presenter
                // works on the entity and not on the views.
                if (item.getItemId() == R.id.action_save) {
                    mLocationEntity.setFriendlyName(mNameEditText.getText().toString());
                    mLocationEntity.setLatitude(mLatitudeEditText.getText().toString());
                    mLocationEntity.setLongitude(mLongitudeEditText.getText().toString());
                    mLocationEntity.setStreetAddress(mAddressEditText.getText() != null ? mAddressEditText.getText().toString() : null);
                    mLocationEntity.setNotes(mNotesEditText.getText() != null ? mNotesEditText.getText().toString() : null);
                    mPresenter.editLocation();
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top fragment first if one is stacked, and finishes the activity only
                // when the back stack is empty.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    private void setupFields() {
        mNameEditText.setText(mLocationEntity.getFriendlyName());
        // Only the coordinates pass through unit formatting; name, address and notes are shown as
        // stored.
        mLatitudeEditText.setText(getLatitudeStr(mLocationEntity.getLatitude()));
        mLongitudeEditText.setText(getLongitudeStr(mLocationEntity.getLongitude()));
        mAddressEditText.setText(mLocationEntity.getStreetAddress());
        mNotesEditText.setText(mLocationEntity.getNotes());
    }

    @Override
    public void showProgressDialog(boolean shouldShow) {
        if (shouldShow) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showSuccessDialog(String message) {
        // Any button closes the activity after a success, and cancelable(false) stops the dialog
        // from being dismissed another way.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny((dialog, which) -> EditLocationActivity.this.finish())
                .show();
    }

    @Override
    public void showErrorDialog(String message) {
        // The error dialog has no action, so the user stays on the screen to correct the fields.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void navigateToAddLocation(AddLocationContract.Step navigatedStep, LocationEntity locationEntity) {

        // The entity and the step both travel as JSON strings; the action marks a single-field
        // edit, and the result returns to onActivityResult under REQUEST_CODE_SINGLE_EDIT.
        final String json = new Gson().toJson(locationEntity);
        final String navigatedStepJson = new Gson().toJson(navigatedStep);

        final Intent intent = new Intent(EditLocationActivity.this, AddLocationActivity.class);
        intent.setAction("action-single-edit");
        intent.putExtra("key-location-entity", json);
        intent.putExtra("key-location-step-state", navigatedStepJson);
        startActivityForResult(intent, REQUEST_CODE_SINGLE_EDIT);
    }

    @Override
    public void onSkipSetLocation() {
        // Skipping only closes the fragment and leaves the coordinate fields unchanged.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSetLocation(String latitude, String longitude) {

        // Formatted for display the same way setupFields formats saved values; the entity itself
        // changes only when save reads the text fields.
        mLat = latitude;
        mLng = longitude;
        mLatitudeEditText.setText(getLatitudeStr(mLat));
        mLongitudeEditText.setText(getLongitudeStr(mLng));
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // Same back-stack rule as the toolbar's navigation button.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


    /**
     * Converts to decimal minutes only when the value is non-blank and a preferred unit exists
     * whose coordinate unit is DECIMAL_MINUTES; in every other case, null included, the input is
     * returned unchanged. Double.parseDouble needs a plain decimal such as "47.5" and throws on
     * anything else.
     */
    private String getLatitudeStr(String latitude) {
        return (latitude != null && latitude.trim().length() > 0
                && mUserRepository.getPreferredUnit() != null
                && mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit().equals(Unit.Coordinates.DECIMAL_MINUTES))
                ?
                UnitUtil.toLatitudeMinutes(Double.parseDouble(latitude))
                :
                latitude;
    }

    /**
     * Same rule as getLatitudeStr, using the longitude converter.
     */
    private String getLongitudeStr(String longitude) {
        return (longitude != null && longitude.trim().length() > 0
                && mUserRepository.getPreferredUnit() != null
                && mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit().equals(Unit.Coordinates.DECIMAL_MINUTES))
                ?
                UnitUtil.toLongitudeMinutes(Double.parseDouble(longitude))
                :
                longitude;
    }

}

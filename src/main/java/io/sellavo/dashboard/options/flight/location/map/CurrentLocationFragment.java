/*
 * Shows the current latitude and longitude, lets the user choose whether to save them as a named
 * location, and passes the result to the parent tab pager. onCreateView builds a loading dialog
 * and a CurrentLocationPresenter from the injected repositories, then reports whether device
 * location settings are on; the presenter answers by showing either the save section or the
 * tap-to-enable row. The checkboxes feed the save choice to the presenter, next and
 * getCurrentLocationForLogging send it the name and coordinate text, and the presenter calls back
 * through the View methods. mUserRepository and mLocationRepository must be injected before
 * onCreateView runs.
 */
package io.sellavo.dashboard.options.flight.location.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.NetworkUtil;
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;
import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.entity.LocationEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

/**
 * <p>
 * Selects current location for when the user completes the flight info
 */
public class CurrentLocationFragment extends BaseFragment implements CurrentLocationContract.View, LogAFlightCurrentLocationCallback
{
    /**
     * Built once in onCreateView and reused by showProgressDialog for every show and dismiss.
     */
    private MaterialDialog mLoadingDialog;

    private LocationApiService mLocationService;

    private CurrentLocationPresenter mPresenter;

    /**
     * Set in onAttach only when the host Context implements InvalidSessionCallback; otherwise it
     * stays null and the error path in onCreateView skips it.
     */
    private InvalidSessionCallback mInvalidSessionCallback;

    @BindView(R.id.layout_logging_location_should_save)
    RelativeLayout mLayoutShouldSave;
    @BindView(R.id.layout_logging_location_name)
    RelativeLayout mLayoutLoggingLocationName;
    @BindView(R.id.layout_logging_location_tap_settings)
    RelativeLayout mLayoutTapSettings;
    @BindView(R.id.edit_text_logging_location_save_name)
    EditText mEditTextSaveName;
    @BindView(R.id.check_box_logging_location_save_yes)
    CheckBox mCheckBoxSaveLocationYes;
    @BindView(R.id.check_box_logging_location_save_no)
    CheckBox mCheckBoxSaveLocationNo;
    @BindView(R.id.text_view_logging_location_latitude_value)
    TextView mTextViewLatitude;
    @BindView(R.id.text_view_logging_location_longitude_value)
    TextView mTextViewLongitude;

    @Inject
    UserRepository mUserRepository;
    @Inject
    LocationRepository mLocationRepository;

    // Lifecycle

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_current_location_tab, container, false);
        ButterKnife.bind(this, view);

        mLoadingDialog = new MaterialDialog.Builder(view.getContext())
            .content(R.string.please_wait)
            .progress(true, 0)
            .progressIndeterminateStyle(true)
            .build();

        mLocationService = mLocationRepository.getApiService();
        // The presenter constructor reads the current account id from the user repository. An
        // exception there or in the settings check is treated as an invalid session, and the view
        // is still returned, in which case mPresenter stays null.
        try
        {
            mPresenter = new CurrentLocationPresenter(this, mLocationService, mUserRepository);
            if (NetworkUtil.getInstance().isLocationSettingsEnabled())
                mPresenter.setLocationIsEnabled(true);
            else
                mPresenter.setLocationIsEnabled(false);
        }
        catch (final Exception e)
        {
            if (mInvalidSessionCallback != null) {
                mInvalidSessionCallback.onInvalidSession();
            }
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // True when the context's class implements InvalidSessionCallback, so the cast below
        // cannot fail.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback)context;
        }
    }

    @OnCheckedChanged(R.id.check_box_logging_location_save_yes)
    public void saveLocationYes(final boolean enabled) {
        // Yes and No behave as a pair: checking one unchecks the other, which fires the other
        // handler. Example: with No checked, the user checks Yes; No is unchecked first, calling
        // saveLocationNo(false) and shouldSave(false), and then this line sends shouldSave(true),
        // so saving ends up on.
        if (enabled) mCheckBoxSaveLocationNo.setChecked(false);
        mPresenter.shouldSave(enabled);
    }

    @OnCheckedChanged(R.id.check_box_logging_location_save_no)
    public void saveLocationNo(final boolean enabled) {
        if (enabled) mCheckBoxSaveLocationYes.setChecked(false);
        // Always reports false, whether No was checked or unchecked, so unchecking No never turns
        // saving on.
        mPresenter.shouldSave(false);
    }

    @OnClick(R.id.layout_logging_location_tap_settings)
    public void openLocationSettings() {
        final Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is started from the host activity with request code 100, so its
        // result reaches the activity's onActivityResult and not this fragment.
        getActivity().startActivityForResult(locationSettingsIntent, 100);
    }

    // View

    @Override
    public void hideLocationSavingDetails() {
        mLayoutShouldSave.setVisibility(View.GONE);
        mLayoutLoggingLocationName.setVisibility(View.GONE);
    }

    @Override
    public void showLocationSavingDetails() {
        mLayoutShouldSave.setVisibility(View.VISIBLE);
        mLayoutLoggingLocationName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnableLocationTapping() {
        mLayoutTapSettings.setVisibility(View.GONE);
    }

    @Override
    public void showEnableLocationTapping() {
        mLayoutTapSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // A null activity means the fragment is detached, e.g. when a save callback arrives after
        // leaving the screen; the dialog is then skipped.
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content(errorMessage)
                .positiveText(android.R.string.ok).show();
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
    public void showSuccessDialog(String successMessage, PersistNewLocationSuccessCallback persistNewLocationSuccessCallback) {
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content(successMessage)
                .positiveText(android.R.string.ok)
                .onAny((dialog, which) -> {
                    persistNewLocationSuccessCallback.successConfirmed();
                })
                .show();
    }

    @Override
    public void setLoggingLocation(LocationEntity loggingLocation)
    {
        if (getParentFragment() != null
                && getParentFragment().getClass().isAssignableFrom(LoggingLocationTabPagerFragment.class)) {
            ((LoggingLocationTabPagerFragment)getParentFragment()).setLoggingLocation(loggingLocation);
        }
    }

    public void next()
    {
        // Passes the coordinates as displayed, so in DECIMAL_MINUTES mode the presenter receives
        // the converted strings, not decimal degrees.
        mPresenter.setLoggingLocationFromCurrent(mEditTextSaveName.getText().toString(),
                mTextViewLatitude.getText().toString(), mTextViewLongitude.getText().toString());
    }

    /**
     * Sets the text into latitude/longitude TextView, converted to decimal minutes
     * if that is the user's preferred coordinates unit.
     */
    public void setLatLong(String latitude, String longitude) {
        // Conversion happens only when both values are non-blank and the preferred coordinates
        // unit is DECIMAL_MINUTES; otherwise the strings are shown as given. Double.parseDouble
        // throws NumberFormatException for non-numeric text.
        if (latitude != null && latitude.trim().length() > 0 && longitude != null && longitude.trim().length() > 0) {
            if (mUserRepository != null && mUserRepository.getPreferredUnit() != null) {
                Unit.Coordinates coordinates = mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit();
                if (coordinates != null && coordinates.equals(Unit.Coordinates.DECIMAL_MINUTES)) {
                    latitude = UnitUtil.toLatitudeMinutes(Double.parseDouble(latitude));
                    longitude = UnitUtil.toLongitudeMinutes(Double.parseDouble(longitude));
                }
            }
        }
        // The views are null before binding and after unbinding, and the values are then dropped,
        // not stored for later.
        if (mTextViewLatitude != null && mTextViewLongitude != null) {
            mTextViewLatitude.setText(latitude);
            mTextViewLongitude.setText(longitude);
        }
    }

    public LocationEntity getCurrentLocationForLogging() {
        // Each call rebuilds the entity, and with saving on it also starts a new save request; the
        // location id is set only in that save's success callback, so the returned entity may not
        // have it yet.
        mPresenter.setLoggingLocationFromCurrent(mEditTextSaveName.getText().toString(),
                mTextViewLatitude.getText().toString(), mTextViewLongitude.getText().toString());
        return mPresenter.getCurrentLocationForLogging();
    }

    @Override
    public void setLoadingMessage(String message) {

    }

    @Override
    public void setLatLang(String latitude, String longitude) {
        // Unlike setLatLong, the text is shown exactly as received, with no unit conversion.
        if (mTextViewLatitude != null && mTextViewLongitude != null) {
            mTextViewLatitude.setText(latitude);
            mTextViewLongitude.setText(longitude);
        }
    }
}

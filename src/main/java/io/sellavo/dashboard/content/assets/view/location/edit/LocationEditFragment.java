/*
 * Shows the name, address, coordinates and notes of a location in edit fields over a map, and
 * passes the edited values to the parent list activity when save is pressed. The owner must call
 * setSelectedLocationToEdit before the view is created. onCreateView parses that entity's latitude
 * and longitude to center the map, then hands the entity to a new LocationEditPresenter, which
 * fills the fields. Map position changes reported through LatLngViewUpdate rewrite the coordinate
 * fields, and a save click goes through the presenter back to
 * delegateEditedLocationDetailsToParent.
 */
package io.sellavo.dashboard.content.assets.view.location.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;
import io.sellavo.commons.app.BaseMapFragment;
import io.sellavo.commons.callback.LocationUpdateCallback;
import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class LocationEditFragment extends BaseMapFragment implements LocationEditContract.View {

    /**
     * Filled by injection; this class never reads it.
     */
    @Inject UserRepository mUserRepository;


    private LocationEditPresenter mPresenter;

    /**
     * Must be set before onCreateView runs; this class reads it but never replaces it.
     */
    private LocationEntity mLocationToEdit;

    private Unbinder mUnbinder;


    @BindView(R.id.edit_text_edit_location_name) EditText mEditTextName;
    @BindView(R.id.edit_text_edit_location_address) EditText mEditTextAddress;
    @BindView(R.id.edit_text_edit_location_latitude) EditText mEditTextLatitude;
    @BindView(R.id.edit_text_edit_location_longtitude) EditText mEditTextLongitude;
    @BindView(R.id.edit_text_edit_location_notes) EditText mEditTextNotes;
    @BindView(R.id.map_view_edit_location) MapView mapView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_location, container, false);

        // Binding has to come before map setup, because mapView is one of the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        // The coordinates are strings, so "52.52" becomes 52.52. A non-numeric value makes
        // Double.parseDouble throw NumberFormatException, and a null string makes it throw
        // NullPointerException.
        super.initializeMapBox(mapView, savedInstanceState, new LatLngViewUpdate(),
                Double.parseDouble(mLocationToEdit.getLatitude()), Double.parseDouble(mLocationToEdit.getLongitude()));
        super.animateCameraToSelectedTarget(false);
        super.setCenterMarker(true);
        mapView.getMapAsync(this);

        // Each new view gets a presenter, and initializeView fills all fields from the entity.
        mPresenter = new LocationEditPresenter(this);
        mPresenter.initializeView(mLocationToEdit);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so any field access after this point finds null
        // views.
        mUnbinder.unbind();
    }

    @OnClick(R.id.button_save_location_edit)
    public void saveLocationEdit() {
        // Sends the current text of all five fields, including coordinates that map movement may
        // have rewritten.
        mPresenter.saveEditedLocationClicked(mEditTextName.getText().toString(), mEditTextAddress.getText().toString(),
                mEditTextLatitude.getText().toString(), mEditTextLongitude.getText().toString(), mEditTextNotes.getText().toString());
    }

    public void setSelectedLocationToEdit(LocationEntity selectedLocationEntity) {
        mLocationToEdit = selectedLocationEntity;
    }


    /** View Method Implementations **/
    @Override
    public void setEditingLocationDetails(String name, String address, String latitude, String longitude, String notes) {
        mEditTextName.setText(name);
        mEditTextAddress.setText(address);
        mEditTextLatitude.setText(latitude);
        mEditTextLongitude.setText(longitude);
        mEditTextNotes.setText(notes);
    }

    @Override
    public void delegateEditedLocationDetailsToParent(String name, String address, String latitude, String longitude,
                                                      String notes) {
        // The check passes only when the host's class is ViewAllLocationsActivity or a superclass
        // of it; for any other host the values are dropped without notice.
        if (getActivity().getClass().isAssignableFrom(ViewAllLocationsActivity.class)) {
            ViewAllLocationsActivity parent = (ViewAllLocationsActivity) getActivity();
            parent.setEditLocationDetails(name, address, latitude, longitude, notes);
        }
    }


    /** Private Classes **/
    private class LatLngViewUpdate implements LocationUpdateCallback {

        @Override
        public void locationChanged(double lat, double lon, double bearing, double altitude) {

        }

        @Override
        public void locationChanged(String lat, String lon) {
            mEditTextLatitude.setText(lat);
            mEditTextLongitude.setText(lon);
        }
    }
}

/*
 * Shows the latitude, longitude and name a user picks for a flight location. Map coordinates
 * arrive through onLocationUpdate and go to CurrentLocationPresenter, which may turn them into
 * decimal minutes and then calls updateLatLongFields back. getCurrentLocation later reads the
 * stored values and the typed name into a LocationEntity. The presenter exists only after
 * onCreateView.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.map.callback.EditFlightCurrentLocationCallback;
import io.sellavo.dashboard.content.history.edit.flight.location.map.listener.EditFlightCurrentLocationListener;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class CurrentLocationFragment extends BaseFragment implements CurrentLocationContract.View, EditFlightCurrentLocationListener, EditFlightCurrentLocationCallback {
    @BindView(R.id.edit_text_edit_flight_location_name)
    EditText mEditTextName;

    @BindView(R.id.text_view_edit_flight_location_latitude_value)
    TextView mTextViewLatitude;

    @BindView(R.id.text_view_edit_flight_location_longitude_value)
    TextView mTextViewLongitude;

    /**
     * Must be injected before onCreateView, because the presenter captures it there.
     */
    @Inject
    UserRepository mUserRepository;

    private CurrentLocationPresenter mPresenter;

    public CurrentLocationFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_flight_current_location, container, false);
        ButterKnife.bind(this, view);

        mPresenter = new CurrentLocationPresenter(this, mUserRepository);

        return view;
    }

    /**
     * Updates that arrive before onCreateView has built the presenter are dropped, not queued.
     */
    @Override
    public void onLocationUpdate(String lat, String lng) {
        if(mPresenter != null) {
            mPresenter.onLocationChange(lat, lng);
        }
    }

    /**
     * Coordinates come from the presenter. They are the converted strings when the user prefers
     * decimal minutes, and null if no update has arrived yet.
     */
    @Override
    public LocationEntity getCurrentLocation() {
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.setLatitude(mPresenter.getLatitude());
        locationEntity.setLongitude(mPresenter.getLongitude());
        locationEntity.setFriendlyName(mEditTextName.getText().toString());

        return locationEntity;
    }

    @Override
    public void updateLatLongFields(String lat, String lng) {
        mTextViewLatitude.setText(lat);
        mTextViewLongitude.setText(lng);
    }
}

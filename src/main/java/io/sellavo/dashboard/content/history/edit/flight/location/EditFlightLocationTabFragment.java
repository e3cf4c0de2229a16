/*
 * Edits a flight's location using two tabs: a live GPS map at index 0 and a list of saved
 * locations at index 1. onCreateView rebuilds the flight from its JSON argument, binds views,
 * starts the map with a LatLngViewUpdate callback, builds the tabs, asks for location permission
 * if needed and creates the presenter. The presenter writes the label and value back through the
 * View methods and hands the chosen location to the host activity's EditFlightCallback.
 * mCurrentOpenTab is the shared state that picks the branch taken by update(), by incoming
 * location changes and by saved-location selection.
 */
package io.sellavo.dashboard.content.history.edit.flight.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;
import io.sellavo.commons.app.BaseMapFragment;
import io.sellavo.commons.callback.LocationUpdateCallback;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;
import io.sellavo.dashboard.content.history.edit.flight.location.components.EditFlightLocationTabPagerAdapter;
import io.sellavo.dashboard.content.history.edit.flight.location.map.callback.EditFlightCurrentLocationCallback;
import io.sellavo.dashboard.content.history.edit.flight.location.map.listener.EditFlightCurrentLocationListener;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.callback.SavedLocationSelectionCallback;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class EditFlightLocationTabFragment extends BaseMapFragment implements EditFlightLocationTabContract.View,SavedLocationSelectionCallback {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these are null until that call and must not
     * be used before it.
     */
    @BindView(R.id.map_view_edit_flight_location)MapView mMapView;
    @BindView(R.id.view_pager_edit_flight_location)ViewPager mViewPager;
    @BindView(R.id.tab_layout_edit_flight_location)TabLayout mTabLayout;
    @BindView(R.id.image_view_edit_flight_location)ImageView mImageViewMarker;
    @BindView(R.id.text_view_edit_flight_type)TextView mTextViewEditType;
    @BindView(R.id.text_view_edit_flight_value)TextView mTextViewValue;

    @Inject UserRepository mUserRepository;

    private EditFlightLocationTabPagerAdapter mAdapter;

    /**
     * Rebuilt from the JSON argument and handed only to the presenter, which reads its coordinates
     * and friendly name.
     */
    private FlightEntity mCurrentFlightEntity;

    /**
     * Index of the open tab, 0 for the GPS map and 1 for saved locations; it starts at the int
     * default 0, so onResume asks for a location before any tab is tapped.
     */
    private int mCurrentOpenTab;

    private EditFlightLocationTabPresenter mPresenter;
    /**
     * Set in onAttach only when the host activity implements EditFlightCallback;
     * notifyParentOnEditFlightLocation and back() both call it.
     */
    private EditFlightCallback mEditFlightCallback;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_edit_flight_location_tab, container, false);
        ButterKnife.bind(this,rootView);
        // The key is the one newInstance writes, so the fragment needs arguments from newInstance;
        // without them getArguments() returns null and this line throws.
        String serializedMapObject = getArguments().getString(EditFlightLocationTabFragment.EXTRA_SERIALIZED_FLIGHT);
        mCurrentFlightEntity = new Gson().fromJson(serializedMapObject, FlightEntity.class);

        // LatLngViewUpdate is the callback that receives location changes, which reach the GPS
        // child fragment and the presenter only while tab 0 is open.
        super.initializeMapBox(mMapView,savedInstanceState,new LatLngViewUpdate());
        mMapView.getMapAsync(this);

        // The fixed center marker starts on because the GPS tab is the first tab shown.
        super.setCenterMarker(true);

        setUpTabs();

        // Runtime permission applies only from Android M, and the request is made only when
        // neither coarse nor fine location is granted; if either one is held, nothing is asked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},EDIT_FLIGHT_LOCATION_PERMISSION_REQUEST);
        }

        // Created after setUpTabs; initEditFlightLocationTab then fills the label and the starting
        // value from the parsed flight.
        mPresenter = new EditFlightLocationTabPresenter(this);
        mPresenter.initEditFlightLocationTab(mCurrentFlightEntity);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A GPS fix is requested again on return only while the map tab is open.
        if (mCurrentOpenTab == 0){
            super.requestCurrentLocation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is optional; if it does not implement EditFlightCallback the field stays null.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = ((EditFlightCallback) context);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode){
            case EDIT_FLIGHT_LOCATION_PERMISSION_REQUEST:{
                // Only the first result is checked, and that is coarse location, the first
                // permission in the request. For example, if coarse is granted and fine is denied,
                // grantResults[0] is granted and a location is requested.
                if (permissions.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    super.requestCurrentLocation();
                }else {
                    Toast.makeText(this.getActivity(),"Permission to access location denied",Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }

    @Override
    public void setEditTypeLabel(String type) {
        this.mTextViewEditType.setText(type);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    @Override
    public void notifyParentOnEditFlightLocation(LocationEntity locationEntity) {
        mEditFlightCallback.updateFlightLocation(locationEntity);
    }

    @Override
    public void showErrorDialog(String message) {
        // A dialog needs an Activity, so nothing is shown once the fragment is detached.
        if (this.getActivity() == null) return;
        new MaterialDialog.Builder(this.getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @OnClick(R.id.button_update_log)
    public void update(){
        // On tab 0 the location comes from the GPS child fragment through
        // EditFlightCurrentLocationCallback, and nothing happens if the child does not implement
        // it. On tab 1 the presenter either uses the stored saved location or shows an error.
        if (mCurrentOpenTab == 0){
            if (EditFlightCurrentLocationCallback.class.isAssignableFrom(mAdapter.getItem(mCurrentOpenTab).getClass())){
                LocationEntity entity = ((EditFlightCurrentLocationCallback) mAdapter.getItem(mCurrentOpenTab)).getCurrentLocation();
                mPresenter.updateLocationUsingCurrentGps(entity);
            }
        } else  if (mCurrentOpenTab == 1) {
            mPresenter.updateLocationUsingSaved();
        }
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back(){
        mEditFlightCallback.backPressed();
    }

    private void setUpTabs(){
        // The order in which tabs are added sets the indices 0 and 1 that mCurrentOpenTab and the
        // adapter rely on.
        mTabLayout.addTab(mTabLayout.newTab().setText("Map Gps"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Saved Locations"));

        mAdapter = new EditFlightLocationTabPagerAdapter(getChildFragmentManager(), mTabLayout.getTabCount());
        mViewPager.setAdapter(mAdapter);
        // Swipes move the selected tab, and the tab listener below moves the pager on taps and
        // records the new index.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                mCurrentOpenTab = tab.getPosition();
                switch (mCurrentOpenTab){
                    case 0:
                        // Restores the last GPS value unless the flight has a name, then asks for
                        // a fresh fix, shows the fixed marker image and clears markers from the
                        // map.
                        mPresenter.currentLocationTabSelected();

                        EditFlightLocationTabFragment.super.requestCurrentLocation();

                        mImageViewMarker.setVisibility(android.view.View.VISIBLE);
                        EditFlightLocationTabFragment.super.setCenterMarker(true);
                        EditFlightLocationTabFragment.super.clearMarkers();
                        break;
                    case 1:
                        // Shows the saved selection's coordinates, if there is one, and hides the
                        // fixed center marker, since saved locations are shown by zooming instead.
                        mPresenter.savedLocationsSelected();
                        mImageViewMarker.setVisibility(android.view.View.GONE);
                        EditFlightLocationTabFragment.super.setCenterMarker(false);

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Argument key shared by newInstance, which writes it, and onCreateView, which reads it.
     */
    private static final String EXTRA_SERIALIZED_FLIGHT = "Serialized-Flight-Argument";

    /**
     * Request code that onRequestPermissionsResult matches to handle this fragment's permission
     * prompt.
     */
    private static final int EDIT_FLIGHT_LOCATION_PERMISSION_REQUEST = 102;

    /**
     * Receives string coordinates and acts only while the GPS tab is open, passing them to the
     * child fragment if it implements EditFlightCurrentLocationListener and then to the presenter.
     */
    private class LatLngViewUpdate implements LocationUpdateCallback{

        @Override
        public void locationChanged(String latitude,String longitude) {
            if (mCurrentOpenTab == 0){

                if (EditFlightCurrentLocationListener.class.isAssignableFrom(mAdapter.getItem(mCurrentOpenTab).getClass())){
                    EditFlightCurrentLocationListener listener = (EditFlightCurrentLocationListener) mAdapter.getItem(mCurrentOpenTab);
                    listener.onLocationUpdate(latitude,longitude);
                }

                // The presenter stores the coordinates and shows them as the value unless the
                // flight has a friendly name.
                mPresenter.currentLocationUpdate(latitude,longitude);

            }
        }

        /**
         * The numeric form with accuracy and time is received but ignored.
         */
        @Override
        public void locationChanged(double lat, double lon, double accuracy, double time) {

        }
    }


    /**
     * Called when a saved location is picked. The selection is stored and its value shown before
     * the tab check, so it is kept even if tab 1 is not open; zooming happens only on tab 1.
     */
    @Override
    public void onSavedLocationSelected(LocationEntity locationEntity) {
        mPresenter.setSelectedSavedLocation(locationEntity);
        mPresenter.savedLocationsSelected();
        if(mCurrentOpenTab == 1){
            try {
                // Coordinates are strings, so "47.5" parses but a non-numeric value throws
                // NumberFormatException, which leads to the dialog below. The stored selection
                // stays either way.
                double latitude = Double.parseDouble(locationEntity.getLatitude());
                double longitude = Double.parseDouble(locationEntity.getLongitude());
                super.zoomToSelectedLocation(latitude, longitude);
            } catch (NumberFormatException e){
                e.printStackTrace();
                if (this.getActivity() == null) return;
                new MaterialDialog.Builder(this.getActivity())
                        .content("Unable to parse coordinates.")
                        .positiveText(android.R.string.ok)
                        .show();
            }
        }
    }

    /**
     * Stores the flight as a JSON string in the arguments, so it survives recreation, and
     * onCreateView rebuilds it with Gson.
     */
    public static EditFlightLocationTabFragment newInstance(FlightEntity entity){
        EditFlightLocationTabFragment editFlightLocationFragment = new EditFlightLocationTabFragment();
        Bundle args = new Bundle();
        String serializedFlight = new Gson().toJson(entity);
        args.putString(EditFlightLocationTabFragment.EXTRA_SERIALIZED_FLIGHT, serializedFlight);
        editFlightLocationFragment.setArguments(args);
        return editFlightLocationFragment;
    }


}

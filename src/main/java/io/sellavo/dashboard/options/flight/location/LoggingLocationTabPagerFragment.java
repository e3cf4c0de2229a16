/*
 * Shows a Mapbox map above a two-tab pager and reports a chosen flight-logging location to the
 * host activity. Tab 0 follows the device or map position and writes it as text into
 * CurrentLocationFragment; tab 1 hides the center marker, zooms the map to entities passed to
 * animateMapToLocation, and keeps the entity given to setLoggingLocation. mCurrentOpenTab is state
 * shared by resume, map setup, location callbacks and next, which picks the tab-specific location
 * to hand to the callback. When built with coordinates, the map zooms to that point and device
 * location updates are ignored.
 */
package io.sellavo.dashboard.options.flight.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseMapFragment;
import io.sellavo.commons.callback.LocationUpdateCallback;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;
import io.sellavo.dashboard.options.flight.location.assets.AssetBasedLoggingLocationFragment;
import io.sellavo.dashboard.options.flight.location.map.CurrentLocationFragment;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class LoggingLocationTabPagerFragment extends BaseMapFragment implements BaseFragment.ToolbarInfo {

    /**
     * Argument keys written by newInstance(double, double) and read back in onCreateView and
     * onMapReady.
     */
    private static final String KEY_DEFAULT_TARGET_LAT = "default-target-lat";
    private static final String KEY_DEFAULT_TARGET_LONG = "default-target-long";
    private static final String KEY_USE_PROVIDED_LAT_LNG = "use-default-lat-lng";

    @Inject UserRepository mUserRepository;

    @BindView(R.id.map_view_logging_location) MapView mapView;
    @BindView(R.id.view_pager_logging_location) ViewPager mViewPagerLoggingLocation;
    @BindView(R.id.tab_layout_logging_location) TabLayout mTabLoggingLocation;
    @BindView(R.id.image_view_add_location_log) ImageView mImageViewMarker;

    /**
     * Taken from the adapter in setUpTabs, so calls here reach the same instance the pager shows.
     */
    private CurrentLocationFragment mCurrentLocationTab;

    private LogFlightCallback mCallback;
    private AssetBasedLoggingLocationFragment mSavedLocationsTab;
    private double lat;
    private double lng;
    /**
     * 0 for Current Gps, 1 for Saved Locations; it starts at 0 as a field default and only the tab
     * listener changes it.
     */
    private int mCurrentOpenTab;
    private LoggingLocationPagerAdapter mAdapter;

    /**
     * Set by setLoggingLocation; next passes it on as it stands when tab 1 is open, null if
     * nothing was chosen.
     */
    private LocationEntity mSelectedLocationForLogging;
    /**
     * True only for fragments built with coordinates; it switches onMapReady to the zoom-to-target
     * branch and makes onLocationChanged skip the base handling.
     */
    private boolean mUseProvidedLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logging_location_tab, container, false);
        ButterKnife.bind(this, view);

        // The no-argument newInstance sets no arguments, so the flag keeps its default of false.
        if (getArguments() != null) {
            mUseProvidedLocation = getArguments().getBoolean(KEY_USE_PROVIDED_LAT_LNG, false);
        }

        // LatLngViewUpdate is passed in so location text reported by the base map code reaches the
        // GPS tab.
        super.initializeMapBox(mapView, savedInstanceState, new LatLngViewUpdate());
        mapView.getMapAsync(this);
        super.setCenterMarker(true);
        // Must follow ButterKnife.bind because it uses the bound tab layout and view pager.
        setUpTabs();

        // Runtime permissions apply only from API 23; request code 102 is the one
        // onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 102);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Device location is re-requested only while the GPS tab is showing.
        if (mCurrentOpenTab == 0) {
            super.requestCurrentLocation();
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // mCallback stays null when the host does not implement LogFlightCallback.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (LogFlightCallback) context;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request made in onCreateView with code 102 is handled here; it counts as
        // granted when the first result is granted.
        if (requestCode == 102) {
            // If request is cancelled, the result arrays are empty.
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                super.requestCurrentLocation();
            } else {
                Toast.makeText(getActivity(), "Permission to access location denied",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override public void onMapReady(final MapboxMap mapboxMap) {
        if (mUseProvidedLocation) {
            if (getArguments() != null && mCurrentOpenTab == 0) {

                // This branch does not call super.onMapReady, so the map reference is stored here
                // before the delayed zoom uses it.
                mMapboxMap = mapboxMap;
                final double targetLat = getArguments().getDouble(KEY_DEFAULT_TARGET_LAT);
                final double targetLng = getArguments().getDouble(KEY_DEFAULT_TARGET_LONG);

                // Zoom runs after 1000 ms; the camera listener is registered only once the zoom
                // ends, whether it finishes or is cancelled.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        zoomToLocation(targetLat, targetLng,
                                new MapboxMap.CancelableCallback() {
                                    @Override public void onCancel() {
                                        mMapboxMap.setOnCameraChangeListener(
                                                LoggingLocationTabPagerFragment.this);
                                    }

                                    @Override public void onFinish() {
                                        mMapboxMap.setOnCameraChangeListener(
                                                LoggingLocationTabPagerFragment.this);
                                    }
                                });
                    }
                }, 1000);

                // Provided coordinates go to the GPS tab at once, without waiting for the zoom;
                // newInstance(51.5, -0.12) shows "51.5" and "-0.12".
                if (mCurrentOpenTab == 0) {
                    mCurrentLocationTab.setLatLong(String.valueOf(targetLat),
                            String.valueOf(targetLng));
                }
            }
        } else {
            // Without provided coordinates the base map setup is deferred by one second.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    LoggingLocationTabPagerFragment.super.onMapReady(mapboxMap);
                }
            }, 1000);
        }
    }

    private void setUpTabs() {
        // Tab order must match the adapter positions, 0 for the current-location page and 1 for
        // the saved-locations page.
        mTabLoggingLocation.addTab(mTabLoggingLocation.newTab().setText("Current Gps"));
        mTabLoggingLocation.addTab(mTabLoggingLocation.newTab().setText("Saved Locations"));

        mAdapter =
                new LoggingLocationPagerAdapter(getChildFragmentManager(), mTabLoggingLocation.getTabCount());

        // The casts rely on the adapter returning these two types at positions 0 and 1.
        mCurrentLocationTab = (CurrentLocationFragment)mAdapter.getItem(0);
        mSavedLocationsTab = (AssetBasedLoggingLocationFragment) mAdapter.getItem(1);
        mViewPagerLoggingLocation.setAdapter(mAdapter);

        // The page listener moves the tab strip on swipes, which selects the tab and so also
        // reaches onTabSelected; taps move the pager through setCurrentItem.
        mViewPagerLoggingLocation.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLoggingLocation));
        mTabLoggingLocation.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                mViewPagerLoggingLocation.setCurrentItem(tab.getPosition());
                mCurrentOpenTab = tab.getPosition();

                switch (mCurrentOpenTab) {
                    case 0:
                        // if current gps tab
                        requestCurrentLocation();
                        mImageViewMarker.setVisibility(View.VISIBLE);
                        setCenterMarker(true);
                        clearMarkers();
                        break;
                    case 1:
                        // if saved location tab
                        mImageViewMarker.setVisibility(View.GONE);
                        setCenterMarker(false);
                        break;
                    default:
                        break;
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only stores the choice; nothing is sent to the callback until next is clicked.
     */
    public void setLoggingLocation(LocationEntity entity) {
        mSelectedLocationForLogging = entity;
    }

    /**
     * Acts only while the saved-locations tab is open; coordinates arrive as strings, so "47.37"
     * becomes 47.37, and an unparseable value logs the exception and shows a dialog instead.
     */
    public void animateMapToLocation(final LocationEntity entity) {

        if (mCurrentOpenTab == 1) {

            try {
                final double lat = Double.parseDouble(entity.getLatitude());
                final double lng = Double.parseDouble(entity.getLongitude());

                super.zoomToSelectedLocation(lat, lng);
            } catch (NumberFormatException f) {
                f.printStackTrace();

                // A detached fragment has no activity to build the dialog with, so the error is
                // only logged.
                if (getActivity() == null) return;
                new MaterialDialog.Builder(getActivity())
                        .content("Unable to parse coordinates.")
                        .positiveText(android.R.string.ok)
                        .show();
            }
        }
    }

    @Override public void onLocationChanged(Location location) {
        // With provided coordinates the map stays on the given point rather than following the
        // device.
        if (!mUseProvidedLocation) {
            super.onLocationChanged(location);
        }
    }

    @OnClick(R.id.button_log_flight_next)
    public void next() {
        // Tab 0 asks the GPS page for its current location; tab 1 sends the entity stored by
        // setLoggingLocation.
        switch (mCurrentOpenTab) {
            case 0:
                // Current Gps tab
                mCallback.setLocation(mCurrentLocationTab.getCurrentLocationForLogging());
                break;
            case 1:
                // saved locations tab
                mCallback.setLocation(mSelectedLocationForLogging);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.text_view_log_flight_abort)
    public void abort() {
        mCallback.abortLogFlight();
    }

    /**
     * Stores the target and sets the flag that makes onMapReady zoom there and onLocationChanged
     * ignore device updates.
     */
    public static LoggingLocationTabPagerFragment newInstance(double latitude, double longitude) {
        LoggingLocationTabPagerFragment f = new LoggingLocationTabPagerFragment();

        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_DEFAULT_TARGET_LAT, latitude);
        bundle.putDouble(KEY_DEFAULT_TARGET_LONG, longitude);
        bundle.putBoolean(KEY_USE_PROVIDED_LAT_LNG, true);
        f.setArguments(bundle);

        return f;
    }

    /**
     * No arguments are set, so the fragment follows the device location.
     */
    public static LoggingLocationTabPagerFragment newInstance() {
        return new LoggingLocationTabPagerFragment();
    }

    /**
     * Callback to handle updated lat lng values
     */
    private class LatLngViewUpdate implements LocationUpdateCallback {

        /**
         * Text coordinates are forwarded only while the GPS tab is open, so map updates don't
         * overwrite it from the other tab.
         */
        @Override
        public void locationChanged(String latitude, String longitude) {
            if (mCurrentOpenTab == 0) {
                mCurrentLocationTab.setLatLong(latitude, longitude);
            }
        }

        /**
         * Bounds updates are ignored.
         */
        @Override public void locationChanged(double latNorth, double latSouth, double lonEast,
                double lonWest) {

        }
    }

    /**
     * Returns no menu listener and, below, no menu resource; only the title and shouldShow supply
     * real values.
     */
    @Override public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override public Integer getOptionsMenuResource() {
        return null;
    }

    @Override public String getTitle() {
        return "Location";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}

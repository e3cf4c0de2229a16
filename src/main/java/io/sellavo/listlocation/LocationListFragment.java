/*
 * Shows the user's saved locations as a list, optionally above a Mapbox map, and serves as the
 * view for LocationListPresenter. The presenter fetches and sorts the locations, then calls the
 * methods here to toggle the progress bar, list, map and empty message and to fill the list. The
 * adapter used depends on the marker-behavior argument and on whether the host activity is
 * ViewAllLocationsActivity, and only that host gets a map. Selections go out either to a parent
 * AssetBasedLoggingLocationFragment or to the host activity. The presenter is created in
 * onCreateView after the views are bound, and each onResume reloads the list.
 */
package io.sellavo.listlocation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseMapFragment;
import io.sellavo.commons.widget.decor.DividerItemDecoration;
import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;
import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;
import io.sellavo.dashboard.options.flight.location.assets.AssetBasedLoggingLocationFragment;
import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationListFragment extends BaseMapFragment implements LocationListContract.View, BaseFragment.ToolbarInfo {

    /**
     * Bundle key for the flag that newInstance stores and onCreate reads; a missing key reads as
     * false.
     */
    private static final String KEY_MARKER_BEHAVIOR_CONFIG = "marker-behavior-config";

    private LocationListPresenter mPresenter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set in onCreateView from the host activity's class; it decides whether the map is
     * initialised and shown along with the list.
     */
    private boolean mIsChildOfViewAllLocationActivity = false;
    /**
     * When false, populateList uses the sectioned Nearby/All adapter; when true, it uses the flat
     * editable adapter, but only inside ViewAllLocationsActivity.
     */
    private boolean mHandleMarkerIconClickBehavior;
    private List<LocationEntity> mNearByLocationEntities;
    /**
     * Last list handed over by populateList.
     */
    private List<LocationEntity> mLocationEntities;

    private InvalidSessionCallback mInvalidSessionCallback;

    @BindView(R.id.layout_no_location_message) RelativeLayout mLayoutNoLocations;
    @BindView(R.id.recycler_view_assets_locations) RecyclerView mRecyclerViewLocations;
    @BindView(R.id.progress_bar_loading_locations) ProgressBar mProgressBar;
    @BindView(R.id.map_container) RelativeLayout mMapContainer;
    @BindView(R.id.map_divider) View mMapDivider;
    @BindView(R.id.map_view) MapView mMapView;
    @BindView(R.id.image_view_list_location_marker) ImageView mImageViewMarker;

    @Inject LocationRepository mLocationRepository;
    @Inject UserRepository userRepository;

    private LocationListAdapter mLocationListAdapter;
    private LocationListExpandableAdapter mLocationListExpandableAdapter;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Use this instead of the constructor so the flag survives fragment re-creation through the
     * arguments Bundle.
     */
    public static LocationListFragment newInstance(boolean handleMarkerBehavior) {
        LocationListFragment fragment = new LocationListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_MARKER_BEHAVIOR_CONFIG, handleMarkerBehavior);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds two sections from one list: Nearby holds entries whose stored distance is at most 5
     * km, and All holds the same list object unchanged, so nearby entries appear in both. With the
     * presenter's distance sort, 5,999 m is stored as 5 and counts as nearby, while 6,000 m is
     * stored as 6 and does not. Within each section the input order is kept.
     */
    public static List<LocationListExpandableAdapter.LocationTypeSegment> getSections(List<LocationEntity> allLocations) {
        List<LocationListExpandableAdapter.LocationTypeSegment> sections = new ArrayList<>();

        List<LocationEntity> nearByLocations = new ArrayList<>();

        // Distance is stored in kilometres
        for (LocationEntity entity : allLocations) {
            if (entity.getDistanceTo() <= 5) {
                nearByLocations.add(entity);
            }
        }

        sections.add(new LocationListExpandableAdapter.LocationTypeSegment("Nearby", nearByLocations));
        sections.add(new LocationListExpandableAdapter.LocationTypeSegment("All", allLocations));
        return sections;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made with newInstance, because getArguments() is read without a
        // null check.
        mHandleMarkerIconClickBehavior = getArguments().getBoolean(KEY_MARKER_BEHAVIOR_CONFIG, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The callback is kept only when the host context implements InvalidSessionCallback;
        // otherwise the field stays null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass()))
            mInvalidSessionCallback = (InvalidSessionCallback) context;
    }

    @Override
    public void showMap() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with update set to true, whereas refreshList and
        // onActivityResult pass false. mPresenter must already exist, and onCreateView creates it
        // before resume in the fragment lifecycle.
        mPresenter.loadLocations(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_location, container, false);
        ButterKnife.bind(this, view);

        // Compares the host activity's class with ViewAllLocationsActivity. The result goes to the
        // presenter and also gates the map setup below, the map toggling in showList and hideList,
        // and swipe selection.
        mIsChildOfViewAllLocationActivity = getActivity().getClass().isAssignableFrom(ViewAllLocationsActivity.class);

        // Stays null unless the grandparent fragment is a LoggingLocationTabPagerFragment. When it
        // is null, the presenter falls back to the entities' natural order instead of sorting by
        // distance.
        LatLng currentLatlng = null;
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
            Fragment tabfragment = getParentFragment().getParentFragment();
            if (tabfragment instanceof LoggingLocationTabPagerFragment) {
                currentLatlng = ((LoggingLocationTabPagerFragment)tabfragment).getCurrentTemporaryLatLngLatLng();
            }
        }
        // Must come after ButterKnife.bind, because the presenter's constructor calls
        // hideMarkerOnCertainActivities, which touches mImageViewMarker.
        mPresenter = new LocationListPresenter(this, userRepository, mLocationRepository, mIsChildOfViewAllLocationActivity, currentLatlng);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewLocations.setLayoutManager(mLayoutManager);
        mRecyclerViewLocations.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_view_list_item_divider));

        if (mIsChildOfViewAllLocationActivity) {
            // Only this host gets a live map, and getMapAsync passes this fragment as the ready
            // callback.
            super.initializeMapBox(mMapView, savedInstanceState, null);
            mMapView.getMapAsync(this);
        }

        return view;
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        Log.d("LocationDebug", location.getLongitude() + ", " + location.getLatitude());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 5 reloads the list with update set to false; every result is
        // still passed to the base class first.
        if (requestCode == 5) {
            mPresenter.loadLocations(false);
        }
    }

    /**
     * Called by the presenter with the list already sorted. The unit may be null when the user has
     * no preferred unit.
     */
    @Override
    public void populateList(List<LocationEntity> locations, Unit.Coordinates preferredCoordinatesUnit) {

        mLocationEntities = locations;

        mRecyclerViewLocations.setVisibility(View.VISIBLE);

        if (!mHandleMarkerIconClickBehavior) {
            // A new sectioned adapter is built on every load, with its groups coming from
            // getSections.
            mLocationListExpandableAdapter = new LocationListExpandableAdapter(mPresenter, getContext(), getSections(locations), mHandleMarkerIconClickBehavior);
            mRecyclerViewLocations.setAdapter(mLocationListExpandableAdapter);
            mLocationListExpandableAdapter.notifyDataSetChanged();
        } else {
            // In marker-handling mode the list only gets an adapter inside
            // ViewAllLocationsActivity; elsewhere the recycler view keeps whatever adapter it had.
            if (getActivity() != null && getActivity().getClass().isAssignableFrom(ViewAllLocationsActivity.class)) {
                mLocationListAdapter = new LocationListAdapter(getActivity(), mPresenter, mHandleMarkerIconClickBehavior);
                mRecyclerViewLocations.setAdapter(mLocationListAdapter);
                mLocationListAdapter.update(locations, preferredCoordinatesUnit);
                mLocationListAdapter.isForEdit(true);
                mLocationListAdapter.isForSelecting(mIsChildOfViewAllLocationActivity);
                // The swipe handler is re-attached each time a new flat adapter is set.
                setUpItemSwiper();
                mLocationListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showNoLocationMessage(boolean show) {
        if (show) mLayoutNoLocations.setVisibility(View.VISIBLE);
        else mLayoutNoLocations.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerViewLocations.setVisibility(View.GONE);
        // The map and its divider are hidden and shown together with the list only in
        // ViewAllLocationsActivity, the one host where the map was initialised.
        if (mIsChildOfViewAllLocationActivity) {
            mMapDivider.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedLocationForLogging(LocationEntity locationEntity) {
        // Forwards the selection to a parent AssetBasedLoggingLocationFragment and, by a separate
        // check, to ViewAllLocationsActivity. A null passed in from removeSelectedLocation is
        // forwarded unchanged.
        if (getParentFragment() != null && getParentFragment().getClass().isAssignableFrom(AssetBasedLoggingLocationFragment.class)) {
            ((AssetBasedLoggingLocationFragment)getParentFragment()).setLoggingLocation(locationEntity);
        }

        if (getActivity() != null) {
            if (mIsChildOfViewAllLocationActivity) {
                ((ViewAllLocationsActivity)getActivity()).setLocationToEdit(locationEntity);
            }
        }
    }

    @Override
    public void moveMapCameraPosition(double latitude, double longitude) {
        super.zoomToSelectedLocation(latitude, longitude);
    }

    @Override
    public void hideMarkerOnCertainActivities() {
        if (getActivity() != null && getActivity().getClass().isAssignableFrom(ViewAllLocationsActivity.class))
            mImageViewMarker.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        mRecyclerViewLocations.setVisibility(View.VISIBLE);
        if (mIsChildOfViewAllLocationActivity) {
            mMapDivider.setVisibility(View.VISIBLE);
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpItemSwiper() {
        // Detaches any earlier helper first so that repeated loads do not stack several swipe
        // handlers on the same recycler view.
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        LocationListAdapter.SwipeLocationToEdit swipeLocationToEdit = new LocationListAdapter.SwipeLocationToEdit(getActivity(), mPresenter);
        mItemTouchHelper = new ItemTouchHelper(swipeLocationToEdit);
        mItemTouchHelper.attachToRecyclerView(mRecyclerViewLocations);
    }

    public void refreshList() {
        mPresenter.loadLocations(false);
    }

    /**
     * Relies on mLocationListAdapter, which only the ViewAllLocationsActivity branch of
     * populateList creates. Clears the adapter's selection, redraws, then sends a null selection
     * through the presenter.
     */
    public void clearSelection() {
        mLocationListAdapter.unselectAll();
        mLocationListAdapter.notifyDataSetChanged();
        mPresenter.removeSelectedLocation();
    }

    //region BaseFragment.ToolbarInfo implementation
    @Override
    public String getTitle() {
        // Toolbar setup: a fixed title, always shown, with no options menu and no click listener.
        return "Locations";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }
    //endregion
}

/*
 * Lists the user's saved locations in a RecyclerView and forwards a chosen one to the enclosing
 * fragment. onCreateView builds the presenter and adapter and starts a forced load. The presenter
 * sorts what LocationRepository returns and calls populateList. On a selection it calls
 * notifyUpdateListContent and then notifyParentOnSelectedSavedLocation. Host callbacks are found
 * in onAttach and onCreate, which both run before onCreateView.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.callback.SavedLocationSelectionCallback;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.components.SavedLocationsAdapter;
import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class SavedLocationsFragment extends BaseFragment implements SavedLocationsContract.View {
    @BindView(R.id.recycler_view_edit_flight_saved_locations)
    RecyclerView mRecyclerViewLocations;

    /**
     * Both repositories must be injected before onCreateView, because the presenter reads the
     * preferred coordinate unit from the user repository in its constructor.
     */
    @Inject
    UserRepository mUserRepository;

    @Inject
    LocationRepository mLocationRepository;

    private InvalidSessionCallback mInvalidSessionCallback;
    private SavedLocationSelectionCallback mSavedLocationSelectionCallback;
    private SavedLocationsAdapter mAdapter;
    private SavedLocationsPresenter mPresenter;

    private FlightEntity flightEntity;

    public SavedLocationsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_flight_saved_location, container, false);
        ButterKnife.bind(this, view);

        // The presenter comes first because the adapter takes it. The adapter must be set on the
        // RecyclerView before the load, since the load's result reaches mAdapter through
        // populateList.
        mPresenter = new SavedLocationsPresenter(this, mLocationRepository, mUserRepository);
        mAdapter = new SavedLocationsAdapter(mPresenter);

        mRecyclerViewLocations.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewLocations.setAdapter(mAdapter);

        mPresenter.initSavedLocations(true);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checks the runtime class, so a host activity that does not implement the callback leaves
        // the field null instead of failing a cast.
        if(InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a parent fragment that implements SavedLocationSelectionCallback is kept.
        // Selections are forwarded to it in notifyParentOnSelectedSavedLocation.
        if (getParentFragment() != null && SavedLocationSelectionCallback.class.isAssignableFrom(getParentFragment().getClass())) {
            mSavedLocationSelectionCallback = (SavedLocationSelectionCallback) getParentFragment();
        }
    }

    @Override
    public void populateList(List<LocationEntity> userLocations, Unit.Coordinates preferredUnit) {
        mAdapter.updateItems(userLocations, preferredUnit);
    }

    @Override
    public void notifyUpdateListContent() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyParentOnSelectedSavedLocation(LocationEntity location) {
        mSavedLocationSelectionCallback.onSavedLocationSelected(location);
    }
}

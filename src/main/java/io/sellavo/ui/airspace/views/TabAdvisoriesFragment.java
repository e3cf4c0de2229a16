/*
 * Shows the list of airspace advisories for the location picked on the map. onCreateView inflates
 * the data-bound layout. onActivityCreated then takes the map and airspace view models from the
 * host activity, wires the recycler view, and observes the selected location. Each non-null
 * location is wrapped in a Geometry, converted to GeoJSON and passed to fetchAdvisories. The list
 * reports an expanded item back through onItemExpandedListener, which stores that advisory in the
 * airspace view model.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.AirspaceTabAdvisoriesBinding;
import io.sellavo.pojo.airspace.Advisory;
import io.sellavo.pojo.airspace.Geometry;
import io.sellavo.ui.airspace.adapters.AdvisoriesListAdapter;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;

import javax.inject.Inject;

public class TabAdvisoriesFragment extends BaseFragment implements ItemExpandedListener {

    /**
     * Must be set by injection before onActivityCreated runs, because both ViewModelProviders
     * calls there take it as their factory.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AirspaceViewModel airspaceViewModel;
    private MapViewModel mapViewModel;
    private AirspaceTabAdvisoriesBinding airspaceTabAdvisoriesBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        airspaceTabAdvisoriesBinding = DataBindingUtil.inflate(inflater, R.layout.airspace_tab_advisories, container, false);
        // With the fragment as lifecycle owner, LiveData expressions in the layout update the
        // views while the fragment is active.
        airspaceTabAdvisoriesBinding.setLifecycleOwner(this);
        return airspaceTabAdvisoriesBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view models are scoped to the activity rather than the fragment, so this tab gets
        // the same MapViewModel and AirspaceViewModel instances as any other code keyed to that
        // activity.
        mapViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MapViewModel.class);
        airspaceViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AirspaceViewModel.class);
        airspaceTabAdvisoriesBinding.setAirspaceViewModel(airspaceViewModel);

        initRecyclerView();

        // A null location is ignored, so no fetch happens until the map has a selection, and every
        // later non-null selection starts a new fetch.
        mapViewModel.getSelectedLocation().observe(this, location -> {
            if (location != null) {
                LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

                Geometry geometry = new Geometry(currentLocation);

                airspaceViewModel.fetchAdvisories(geometry.toGeoJson());
            }
        });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = airspaceTabAdvisoriesBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The fragment passes itself as the ItemExpandedListener, so an expansion in the list ends
        // up in onItemExpandedListener below.
        AdvisoriesListAdapter advisoriesListAdapter = new AdvisoriesListAdapter(this);
        recyclerView.setAdapter(advisoriesListAdapter);
    }

    @Override
    public void onItemExpandedListener(Advisory advisory) {
        airspaceViewModel.setExpandedAdvisory(advisory);
    }
}

/*
 * Drives the marker-mode panel by binding activity-scoped airspace, marker-mode and map view
 * models to a tabbed layout. Clicks from the airspace and marker-mode event streams are merged
 * into one handler that changes the map selection or the bottom sheet. The map's selected place
 * and selected coordinates are combined in a mediator map, and its observer hands the place, or
 * the coordinates when no place is held, to the marker-mode view model. Each new selected location
 * also resets the tabs to the advisory list.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentMarkerModeBinding;
import io.sellavo.ui.airspace.adapters.TabsViewPagerAdapter;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.utils.WeatherUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class MarkerModeFragment extends BaseFragment {
  public static final String INFO_PLACE = "INFO_PLACE";
  public static final String INFO_COORD = "INFO_COORD";
  private FragmentMarkerModeBinding fragmentMarkerModeBinding;
  private MarkerModeViewModel markerModeViewModel;
  private MapViewModel mapViewModel;
  private AirspaceViewModel airspaceViewModel;
  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  WeatherUtils weatherUtils;

  public static MarkerModeFragment newInstance() {
    MarkerModeFragment markerModeFragment = new MarkerModeFragment();
    // A retained instance keeps this fragment object and its fields when the activity is recreated
    // on a configuration change, while its view is still rebuilt.
    markerModeFragment.setRetainInstance(true);
    return markerModeFragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                           @Nullable Bundle savedInstanceState) {
    fragmentMarkerModeBinding = DataBindingUtil.inflate(layoutInflater,
        R.layout.fragment_marker_mode, viewGroup, false);
    // The lifecycle owner lets LiveData used in the layout bindings update the views.
    fragmentMarkerModeBinding.setLifecycleOwner(this);
    return fragmentMarkerModeBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    //noinspection ConstantConditions
    markerModeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MarkerModeViewModel.class);
    // All three view models come from the activity's store, so other fragments of the same
    // activity asking for these classes share their state. The injected factory must already be
    // set by this point.
    mapViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MapViewModel.class);
    airspaceViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AirspaceViewModel.class);

    fragmentMarkerModeBinding.setAirspaceViewModel(airspaceViewModel);
    fragmentMarkerModeBinding.setMarkerModeViewModel(markerModeViewModel);
    fragmentMarkerModeBinding.tabsViewpager.setAdapter(new TabsViewPagerAdapter(getChildFragmentManager()));
    fragmentMarkerModeBinding.tabs.setupWithViewPager(fragmentMarkerModeBinding.tabsViewpager);

    // The popup is shown exactly when the map reports the pin outside its visible bounds.
    mapViewModel.getPinInMapBounds().observe(this, inBounds -> {
      airspaceViewModel.setShowPopup(!inBounds);
    });

    // Both subjects feed one subscription whose handler runs on the main thread. Only event type 0
    // is handled, and its data is the id of the clicked view.
    disposables.add(airspaceViewModel.getViewEventSubject().mergeWith(markerModeViewModel.getViewEventSubject())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(viewEvent -> {
          switch (viewEvent.getViewEventType()) {
            // click interaction carrying the clicked view id
            case 0:
              int viewId = (int) viewEvent.getData();
              if (viewId == R.id.try_again_button) {
                // Setting a new LatLng with the same coordinates pushes a fresh value, so every
                // observer of the selected location runs again, including the page reset and the
                // info mediator below.
                mapViewModel.setSelectedLocation(new LatLng(
                    mapViewModel.getSelectedLocation().getValue().getLatitude(),
                    mapViewModel.getSelectedLocation().getValue().getLongitude()
                ));
              } else if (viewId == R.id.weather_button) {
                // The weather and advisory buttons both request bottom sheet state 3.
                airspaceViewModel.setBottomSheetState(3);
              } else if (viewId == R.id.advisory_button) {
                airspaceViewModel.setBottomSheetState(3);
              } else if (viewId == R.id.button_exit_mode) {
                mapViewModel.clearSelectedLocation();
              }
              break;
          }
        }));

    markerModeViewModel.getSelectedPage().observe(this, page -> {
      // A page that was never set falls back to the advisory list.
      if (page == null) page = MarkerModeViewModel.ADVISORY_LIST;
      fragmentMarkerModeBinding.tabsViewpager.setCurrentItem(page);
    });
    mapViewModel.getSelectedLocation().observe(this, location -> {
      markerModeViewModel.setSelectedPage(MarkerModeViewModel.ADVISORY_LIST);
    });

    // The map holds the latest non-null value of each source under INFO_PLACE or INFO_COORD, and a
    // null from a source removes its key instead of storing null. The same map object is set again
    // after each change so that the observer fires.
    MediatorLiveData<HashMap> infoMediatorLiveData = new MediatorLiveData<>();
    infoMediatorLiveData.addSource(mapViewModel.getSelectedCarmenFeature(), carmenFeature -> {
      HashMap<String, Object> dataMap = infoMediatorLiveData.getValue();
      if (dataMap == null) dataMap = new HashMap<>();
      if (carmenFeature == null) dataMap.remove(INFO_PLACE);
      else dataMap.put(INFO_PLACE, carmenFeature);
      infoMediatorLiveData.setValue(dataMap);
    });
    infoMediatorLiveData.addSource(mapViewModel.getSelectedLocation(), selectedLocation -> {
      HashMap<String, Object> dataMap = infoMediatorLiveData.getValue();
      if (dataMap == null) dataMap = new HashMap<>();
      if (selectedLocation == null) dataMap.remove(INFO_COORD);
      else dataMap.put(INFO_COORD, selectedLocation);
      infoMediatorLiveData.setValue(dataMap);
    });
    // The place wins over the coordinates. With both keys present, only setLocation(CarmenFeature)
    // is called; with only INFO_COORD present, that value is cast to Location; an empty map calls
    // nothing.
    infoMediatorLiveData.observe(this, infoMap -> {
      if (infoMap == null) return;
      if (infoMap.containsKey(INFO_PLACE) && infoMap.get(INFO_PLACE) != null) {
        markerModeViewModel.setLocation((CarmenFeature) infoMap.get(INFO_PLACE));
      } else if (infoMap.containsKey(INFO_COORD) && infoMap.get(INFO_COORD) != null) {
        markerModeViewModel.setLocation((Location) infoMap.get(INFO_COORD));
      }
    });
  }
}

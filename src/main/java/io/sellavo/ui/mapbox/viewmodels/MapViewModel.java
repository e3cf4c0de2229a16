/*
 * Holds map screen UI state as LiveData for views to observe: the map mode, the chosen location
 * with the geocoding feature it came from, bottom layout measures, and whether the pin is inside
 * the map bounds. Layer and my-location clicks are sent out as ViewEvents carrying the clicked
 * view id through viewEventSubject from ObservableViewModel. Every selection setter writes
 * selectedCarmenFeature before selectedLocation, so when a location observer fires the feature
 * already matches that location, or is null.
 */
package io.sellavo.ui.mapbox.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.location.Location;
import android.support.annotation.NonNull;
import android.view.View;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.ui.ViewEvent;
import io.sellavo.viewmodel.ObservableViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class MapViewModel extends ObservableViewModel {

  @Retention(RetentionPolicy.SOURCE)
  public @interface MapMode {
  }

  /**
   * Values written to mapMode; the constructor starts in BASIC.
   */
  public static final int BASIC = 0;
  public static final int INTERACTIVE = 1;

  private final MutableLiveData<Integer> mapMode = new MutableLiveData<>();
  private final MutableLiveData<Location> selectedLocation = new MutableLiveData<>();
  private final MutableLiveData<CarmenFeature> selectedCarmenFeature = new MutableLiveData<>();

  private final MutableLiveData<Integer> bottomOffset = new MutableLiveData<>();
  private final MutableLiveData<Integer> bottomBounds = new MutableLiveData<>();
  private final MutableLiveData<Boolean> pinInMapBounds = new MutableLiveData<>();

  /**
   * Seeds every LiveData except the two selection ones, so mode, offset, bounds and the pin flag
   * are non-null from the start. MutableLiveData.setValue must run on the main thread, so this
   * view model has to be created there.
   */
  @Inject
  public MapViewModel() {
    getMapMode().setValue(BASIC);

    bottomOffset.setValue(0);
    bottomBounds.setValue(0);
    pinInMapBounds.setValue(true);
  }

  public MutableLiveData<Integer> getMapMode() {
    return mapMode;
  }

  public void setMapMode(int mode) {
    mapMode.setValue(mode);
  }

  public void onBtnLayersClicked(View view) {
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }

  public void onBtnMyLocationClicked(View view) {
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }

  public LiveData<CarmenFeature> getSelectedCarmenFeature() {
    return selectedCarmenFeature;
  }

  public LiveData<Location> getSelectedLocation() {
    return selectedLocation;
  }

  public void clearSelectedLocation() {
    selectedCarmenFeature.setValue(null);
    selectedLocation.setValue(null);
  }

  public void setSelectedLocation(Location location) {
    // A null Location is ignored and leaves the previous selection and feature in place;
    // clearSelectedLocation is the way to reset both.
    if (location == null) {
      return;
    }

    selectedCarmenFeature.setValue(null);
    selectedLocation.setValue(location);
  }

  /**
   * Converts a map point into a Location tagged with the provider name "PROVIDER_MAPBOX".
   * Latitude, longitude and altitude are taken from the point, and the other Location fields keep
   * their defaults.
   */
  public void setSelectedLocation(LatLng latLng) {
    selectedCarmenFeature.setValue(null);

    final Location loc = new Location("PROVIDER_MAPBOX");
    loc.setLatitude(latLng.getLatitude());
    loc.setLongitude(latLng.getLongitude());
    loc.setAltitude(latLng.getAltitude());
    selectedLocation.setValue(loc);
  }

  /**
   * Keeps the feature and derives the Location from its center point in the same way as the LatLng
   * overload.
   */
  public void setSelectedLocation(@NonNull CarmenFeature carmenFeature) {
    selectedCarmenFeature.setValue(carmenFeature);

    final Location loc = new Location("PROVIDER_MAPBOX");
    loc.setLatitude(carmenFeature.center().latitude());
    loc.setLongitude(carmenFeature.center().longitude());
    loc.setAltitude(carmenFeature.center().altitude());
    selectedLocation.setValue(loc);
  }

  public void setBottomBounds(Integer bottom) {
    bottomBounds.setValue(bottom);
  }

  public LiveData<Integer> getBottomBounds() {
    return bottomBounds;
  }

  public void setBottomOffset(Integer offset) {
    bottomOffset.setValue(offset);
  }

  public LiveData<Integer> getBottomOffset() {
    return bottomOffset;
  }

  public void setPinInMapBounds(boolean inBounds) {
    pinInMapBounds.setValue(inBounds);
  }

  public LiveData<Boolean> getPinInMapBounds() {
    return pinInMapBounds;
  }
}

/*
 * Shows a map that centres on the device location, draws a single pin for the selected location,
 * and keeps the my-location button tinted and positioned. View models obtained from the activity
 * share the map mode, selected location, bottom padding and location-permission state with other
 * screens, and their LiveData observers drive camera moves and pin placement. Setup runs in order:
 * onCreateView inflates the binding, onViewCreated requests the map asynchronously, and onMapReady
 * stores the map, follows the style state, watches the selected location, checks location
 * permission and attaches camera listeners. The location layer is built only once permission
 * exists, either right away, after a grant callback, or after returning from app settings.
 */
package io.sellavo.ui.mapbox.mapfragment.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import io.sellavo.R;
import io.sellavo.api.Status;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentMapBinding;
import io.sellavo.pojo.MapboxState;
import io.sellavo.ui.LocationLiveData;
import io.sellavo.ui.LocationViewModel;
import io.sellavo.ui.mapbox.mapfragment.viewmodels.MapboxStateViewModel;
import io.sellavo.ui.mapbox.mapsettings.views.MapSettingsDialogFragment;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.utils.UIUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import timber.log.Timber;

/**
 * The fragment is itself the map's camera and click listener and the EasyPermissions callback
 * target, so all of these events arrive as methods of this class.
 */
public class MapFragment extends BaseFragment implements
    OnMapReadyCallback,
    MapboxMap.OnMapClickListener,
    MapboxMap.OnCameraMoveListener,
    MapboxMap.OnCameraMoveStartedListener,
    MapboxMap.OnCameraIdleListener,
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

  /**
   * Read in onCreate with Bundle.getInt, so if the key is missing the map mode is set to 0.
   */
  public static final String ARG_MAP_START_MODE = "arg_map_start_mode";

  /**
   * Used both for the runtime request and to filter onPermissionsDenied, so denials of other
   * requests are ignored.
   */
  private static final int RC_LOCATION_PERMISSIONS = 44;
  /**
   * Returned through onActivityResult when the user comes back from the app settings screen, which
   * triggers a new permission check.
   */
  private static final int RC_SETTINGS_PERMISSIONS = 144;
  /**
   * Computed once from 8 dp and added to the bottom offset when the my-location button's margin is
   * laid out.
   */
  private static final int MY_LOCATION_MARGIN_BOTTOM = UIUtils.convertDpToPixel(8.0f);

  /**
   * Both injected fields must be set before onCreate, which passes viewModelFactory to
   * ViewModelProviders.
   */
  @Inject SharedPreferences sp;
  @Inject ViewModelProvider.Factory viewModelFactory;
  private MapViewModel mapViewModel;
  private LocationViewModel locationViewModel;
  private MapboxStateViewModel mapboxStateViewModel;

  /**
   * Null until onMapReady runs; mapNotReady treats null as not ready.
   */
  private MapboxMap mapboxMap;
  /**
   * The only pin on the map; addLocationMarker removes the previous one before adding a new one.
   */
  private Marker marker;
  /**
   * True between a camera move frame and the next idle event; while it is true, moveCamera and
   * onMapClick return without acting.
   */
  private boolean isCameraMoving = false;
  /**
   * Once true, moveCamera keeps the map's current zoom instead of applying the default of 11 or
   * 13.
   */
  private boolean setInitialZoom = false;
  /**
   * Set after the first location fix centres the camera, so later calls to initLocationLayer skip
   * the centring step unless the mode is BASIC.
   */
  private boolean setInitialLocation = false;
  /**
   * Marks the next camera move as a move to the user's location; onCameraMoveStarted reads it,
   * tints the button blue and clears it.
   */
  private boolean movingToUserLocation = false;
  /**
   * True only for the check started from onMapReady; a permanent denial opens the app settings
   * dialog only while it is true.
   */
  private boolean firstPermissionCheck = false;
  private FragmentMapBinding fragmentMapBinding;
  private Icon mapMarkerIcon;
  /**
   * Half the display height in pixels, used as the upper limit for the my-location button's bottom
   * margin.
   */
  private int displayHeightHalf;

  /**
   * Callers pass ARG_MAP_START_MODE in the arguments to choose the map mode.
   */
  public static MapFragment newInstance(final Bundle arguments) {

    final MapFragment mapFragment = new MapFragment();

    mapFragment.setArguments(arguments);

    return mapFragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // All three view models are scoped to the activity, so their state is shared with other
    // fragments of the same activity and survives this fragment's view.
    mapboxStateViewModel =
        ViewModelProviders.of(getActivity(), viewModelFactory).get(MapboxStateViewModel.class);
    mapViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MapViewModel.class);
    locationViewModel =
        ViewModelProviders.of(getActivity(), viewModelFactory).get(LocationViewModel.class);

    // Without arguments the view model keeps whatever mode it already holds.
    if (getArguments() != null) {
      int mapMode = getArguments().getInt(ARG_MAP_START_MODE);
      mapViewModel.setMapMode(mapMode);
    }

    // Events are subscribed on the io scheduler but handled on the main thread, because the
    // handler opens dialogs and moves the map camera.
    disposables.add(
        mapViewModel
            .getViewEventSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                event -> {
                  // Only events of type 0 carry a button id in their data; other events are
                  // ignored.
                  if (event.getViewEventType() == 0) {
                    int buttonId = (int) event.getData();
                    if (buttonId == R.id.btnLayers) {
                      MapSettingsDialogFragment.newInstance()
                          .show(getChildFragmentManager(), "Map Settings");
                    } else if (buttonId == R.id.btnMyLocation) {
                      // This return leaves only the lambda, so the subscription stays active for
                      // later clicks.
                      if (mapNotReady()) {
                        return;
                      }
                      focusCurrentLocation(false);
                      // Setting the flag makes the next onCameraMoveStarted tint the button blue
                      // instead of black.
                      movingToUserLocation = true;
                    }
                  }
                }));
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {

    fragmentMapBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);

    // Uses the whole display's metrics from the system resources rather than this fragment's
    // window size.
    displayHeightHalf = Resources.getSystem().getDisplayMetrics().heightPixels / 2;

    // The pin icon is built once for each view creation and reused for every pin that
    // addLocationMarker draws.
    mapMarkerIcon =
        IconFactory.getInstance(container.getContext())
            .fromBitmap(
                BitmapUtils.getBitmapFromDrawable(getResources().getDrawable(R.drawable.ic_pin_marker)));

    // With a translucent status bar, the top guideline is pushed down by the status bar height so
    // the controls sit below it.
    if (getActivity() != null && UIUtils.isTranslucentStatusBar(getActivity().getWindow())) {
      fragmentMapBinding.guidelineTop.setGuidelineBegin(
          UIUtils.getStatusBarHeight(fragmentMapBinding.getRoot().getContext()));
    }

    fragmentMapBinding.setMapViewModel(mapViewModel);
    // The style URL comes from preferences that onMapReady saved after an earlier state fetch, so
    // a later launch starts with the last known style.
    fragmentMapBinding.mapView.setStyleUrl(SettingsUtils.getMapStyleUrl(sp));

    return fragmentMapBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fragmentMapBinding.mapView.onCreate(savedInstanceState);
  }

  /**
   * True when the map has not been delivered yet, the bound MapView is missing, or the MapView has
   * been destroyed; callers return early in these cases.
   */
  private boolean mapNotReady() {
    return mapboxMap == null
        || fragmentMapBinding.mapView == null
        || fragmentMapBinding.mapView.isDestroyed();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    fragmentMapBinding.mapView.onCreate(savedInstanceState);
    // Triggers onMapReady once the map is ready.
    fragmentMapBinding.mapView.getMapAsync(this);
  }

  @Override
  public void onMapReady(final MapboxMap mapboxMap) {
    // The fragment may have been detached by the time the map arrives; in that case the map is not
    // stored and no listeners are added.
    if (getContext() == null) {
      return;
    }
    this.mapboxMap = mapboxMap;

    // On a successful state that has a map style, this fetches that style's spec, saves the style
    // URL for future launches, and applies the spec JSON to the map when it arrives.
    mapboxStateViewModel
        .fetchMapboxState()
        .observe(
            this,
            stateResource -> {
              if (stateResource != null && stateResource.status.equals(Status.SUCCESS)) {
                if (stateResource.data != null && stateResource.data.getMapStyle() != null) {
                  MapboxState mapboxState = stateResource.data;

                  mapboxStateViewModel.fetchStyleSpec(
                      mapboxState.getMapStyle().getId(), mapboxState.getMapSourcesIdsCVS());

                  // The URL is the base from the system property sellavo.atlas.url, or the
                  // built-in default, followed by the style-spec path and the style id.
                  SettingsUtils.setMapStyleUrl(
                      sp,
                      System.getProperty("sellavo.atlas.url", "https://app.maps-service.example/api/") + "atlas/mapbox/style-spec?style="
                          + mapboxState.getMapStyle().getId());

                  mapboxStateViewModel
                      .getStyleSpec()
                      .observe(
                          this,
                          styleSpecResource -> {
                            // Readiness is checked again because the spec arrives asynchronously,
                            // possibly after the view has been destroyed.
                            if (!mapNotReady()
                                && styleSpecResource.status == Status.SUCCESS) {
                              this.mapboxMap.setStyleJson(styleSpecResource.data.toString());
                            }
                          });
                }
              }
            });

    // The selected-location observer is registered before the permission check, which may set a
    // selected location inside initLocationLayer.
    initMapMode();
    checkLocationPermissions(true);
    // Listeners are attached last, and the click listener is added only if the mode is INTERACTIVE
    // at this moment.
    addMapListeners();
  }

  /**
   * Each lifecycle callback below forwards to the MapView, which needs these calls to manage its
   * rendering and resources.
   */
  @Override
  public void onStart() {
    super.onStart();
    fragmentMapBinding.mapView.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    fragmentMapBinding.mapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    fragmentMapBinding.mapView.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    fragmentMapBinding.mapView.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // State is saved only once the map exists and the view is alive.
    if (mapNotReady()) {
      return;
    }
    fragmentMapBinding.mapView.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Listeners are removed before the MapView is destroyed, because afterwards mapNotReady is
    // true and removeMapListeners would skip the removal.
    removeMapListeners();
    fragmentMapBinding.mapView.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (mapNotReady()) {
      return;
    }
    fragmentMapBinding.mapView.onLowMemory();
  }

  /**
   * The mode is read only once here, so a later change to INTERACTIVE does not add the click
   * listener.
   */
  private void addMapListeners() {
    if (mapNotReady()) {
      return;
    }
    mapboxMap.addOnCameraMoveStartedListener(this);
    mapboxMap.addOnCameraMoveListener(this);
    mapboxMap.addOnCameraIdleListener(this);
    if (mapViewModel.getMapMode().getValue() == MapViewModel.INTERACTIVE) {
      mapboxMap.addOnMapClickListener(this);
    }
  }

  private void removeMapListeners() {
    if (mapNotReady()) {
      return;
    }
    mapboxMap.removeOnCameraMoveStartedListener(this);
    mapboxMap.removeOnCameraMoveListener(this);
    mapboxMap.removeOnCameraIdleListener(this);
    mapboxMap.removeOnMapClickListener(this);
  }

  /**
   * Called on a granted check, on a grant callback, and from the permission observer, so it can
   * run more than once and adds new observers each time. First it centres the camera and seeds the
   * location puck and selection, then it turns on the location component and follows padding
   * changes.
   */
  private void initLocationLayer() {
    if (getActivity() == null) {
      return;
    }

    // so location is centred on device location ASAP
    if (!setInitialLocation || mapViewModel.getMapMode().getValue() == MapViewModel.BASIC) {
      locationViewModel
          .getCurrentLocation()
          .observe(
              this,
              location -> {
                // Only the first non-null fix moves the camera; the observer then removes itself
                // so later fixes do not re-centre the map.
                if (location != null && !mapNotReady()) {
                  movingToUserLocation = true;
                  setInitialLocation = true;
                  mapboxMap.setCameraPosition(
                      new CameraPosition.Builder()
                          .target(
                              new LatLng(
                                  location.getLatitude(),
                                  location.getLongitude(),
                                  location.getAltitude()))
                          .zoom(
                              mapViewModel.getMapMode().getValue() == MapViewModel.BASIC
                                  ? 11d
                                  : 13d)
                          .bearing(0)
                          .build());
                  setInitialZoom = true;
                  locationViewModel.getCurrentLocation().removeObservers(this);
                }
              });

      // Falls back to the location saved in preferences when the location engine has no last fix.
      Location location = locationViewModel.getCurrentLocationEngine().getLastLocation();
      if (location == null) {
        location = SettingsUtils.getLastLocation(sp);
      }
      mapboxMap.getLocationComponent().forceLocationUpdate(location);

      // Runs only when nothing is selected yet: INTERACTIVE mode stores the location as the
      // selection, and both modes jump the camera there without animation.
      if (mapViewModel.getSelectedLocation().getValue() == null && location != null) {
        // so current location is the default location selected in select mode
        LatLng latLng = new LatLng(location);
        if (mapViewModel.getMapMode().getValue() == MapViewModel.INTERACTIVE) {
          mapViewModel.setSelectedLocation(latLng);
        }
        moveCamera(null, latLng, false);
      }
    }

    // Top padding clears the status bar; the bottom padding stays 0 until getBottomBounds emits a
    // value.
    if (!mapNotReady()) {
      mapboxMap.setPadding(0, UIUtils.getStatusBarHeight(getActivity()), 0, 0);
    }
    mapboxMap
        .getLocationComponent()
        .activateLocationComponent(
            getActivity(),
            locationViewModel.getCurrentLocationEngine(),
            buildLocationComponentOptions(getActivity(), 0));
    mapboxMap.getLocationComponent().setLocationComponentEnabled(true);
    mapboxMap.getLocationComponent().setCameraMode(8);
    mapboxMap.getLocationComponent().setRenderMode(18);

    // When the bottom bound changes, the map padding and the location component's padding are
    // updated together. If the pin is then visible, the camera eases to the pin's latitude.
    mapViewModel
        .getBottomBounds()
        .observe(
            this,
            bottomBound -> {
              mapboxMap.setPadding(0, UIUtils.getStatusBarHeight(getActivity()), 0, bottomBound);
              mapboxMap
                  .getLocationComponent()
                  .activateLocationComponent(
                      getActivity(),
                      locationViewModel.getCurrentLocationEngine(),
                      buildLocationComponentOptions(getActivity(), bottomBound));

              Location selectedLocation = mapViewModel.getSelectedLocation().getValue();
              if (selectedLocation != null) {
                LatLng markerLocation =
                    new LatLng(
                        selectedLocation.getLatitude(),
                        selectedLocation.getLongitude(),
                        selectedLocation.getAltitude());

                LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion(true).latLngBounds;
                if (latLngBounds.contains(markerLocation)) {
                  moveCameraUpdate(markerLocation, true);
                }
              }
            });
    mapViewModel
        .getBottomOffset()
        .observe(
            this,
            bottomOffset -> {
              ConstraintLayout.LayoutParams layoutParams =
                  (ConstraintLayout.LayoutParams)
                      fragmentMapBinding.btnMyLocation.getLayoutParams();
              // Example: bottomOffset 300 px at density 3 gives 300 + 24 = 324; on a 1920 px
              // display the cap is 960, so the margin is 324. A larger offset such as 1000 would
              // be capped at 960.
              layoutParams.bottomMargin =
                  Math.min((bottomOffset + MY_LOCATION_MARGIN_BOTTOM), displayHeightHalf);
              fragmentMapBinding.btnMyLocation.setLayoutParams(layoutParams);
            });
  }

  /**
   * A non-null selection draws or replaces the pin; a null selection removes the pin from the map,
   * although the marker field keeps its reference.
   */
  private void initMapMode() {

    mapViewModel
        .getSelectedLocation()
        .observe(
            this,
            selectedLocation -> {
              if (selectedLocation != null) {
                addLocationMarker(
                    new LatLng(selectedLocation.getLatitude(), selectedLocation.getLongitude()));
              } else {
                if (marker != null) {
                  marker.remove();
                }
              }
            });
  }

  /**
   * The padding matches the map's padding (status bar at the top, the given offset at the bottom),
   * and layerBelow draws the location layers beneath the layer with that id so pins render above
   * the location puck.
   */
  private LocationComponentOptions buildLocationComponentOptions(Context context, int bottomOffset) {
    return LocationComponentOptions.builder(context)
        .padding(new int[] {0, UIUtils.getStatusBarHeight(context), 0, bottomOffset})
        .foregroundDrawable(R.drawable.ic_current_location_marker)
        .foregroundDrawableStale(R.drawable.ic_current_location_marker_stale)
        .backgroundDrawable(R.drawable.transparent)
        .backgroundDrawableStale(R.drawable.transparent)
        .foregroundStaleTintColor(R.color.kitty_blue_30)
        .accuracyColor(getResources().getColor(R.color.kitty_blue))
        .accuracyAlpha(0.16f)
        .accuracyAnimationEnabled(true)
        .layerBelow("com.mapbox.annotations.points")
        .build();
  }

  /**
   * Consumes the flag: a move started by a my-location action tints the button blue, and any other
   * move tints it black.
   */
  @Override
  public void onCameraMoveStarted(int reason) {
    if (movingToUserLocation) {
      fragmentMapBinding.btnMyLocation.getDrawable().setTint(getResources().getColor(R.color.kitty_blue));
      movingToUserLocation = false;
    } else {
      fragmentMapBinding
          .btnMyLocation
          .getDrawable()
          .setTint(getResources().getColor(android.R.color.black));
    }
  }

  @Override
  public void onCameraMove() {
    isCameraMoving = true;
  }

  @Override
  public void onCameraIdle() {
    isCameraMoving = false;
    // Once the camera settles, the pin's visibility is recomputed from the new viewport.
    processMapBounds();
  }

  /**
   * In non-INTERACTIVE modes the pin is always reported as outside the bounds; in INTERACTIVE mode
   * with no pin yet, nothing is reported.
   */
  private void processMapBounds() {
    if (getActivity() == null || mapNotReady()) {
      return;
    }

    LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion(false).latLngBounds;

    if (mapViewModel.getMapMode().getValue() != MapViewModel.INTERACTIVE) {
      mapViewModel.setPinInMapBounds(false);
    } else if (marker != null) {
      mapViewModel.setPinInMapBounds(latLngBounds.contains(marker.getPosition()));
    }
  }

  public void focusCurrentLocation(boolean animate) {
    if (getActivity() == null || mapNotReady() || locationViewModel == null) {
      return;
    }

    // Uses the latest value the LiveData holds; if there has been no fix yet, the camera does not
    // move.
    Location currentLocation = locationViewModel.getCurrentLocation().getValue();

    if (currentLocation == null) {
      return;
    }
    moveCamera(null, new LatLng(currentLocation), animate);
  }

  @Override
  public void onMapClick(@NonNull final LatLng point) {

    // Taps are ignored while the camera is moving, so the end of a drag does not select a point.
    if (isCameraMoving) {
      return;
    }

    switch (mapViewModel.getMapMode().getValue()) {
      // Mode 0 ignores taps; mode 1 stores the tapped point as the selection, and the
      // selected-location observer then draws it as a pin.
      case 0:
        // do nothing
        break;

      case 1:
        mapViewModel.setSelectedLocation(point);
    }
  }

  /**
   * Replaces any existing pin with one whose snippet reads "lat, lng". The camera eases over 500
   * ms if the point is already visible and jumps there otherwise.
   */
  public void addLocationMarker(LatLng latLng) {
    if (getActivity() == null || mapNotReady()) {
      return;
    }

    if (marker != null) {
      marker.remove();
    }

    marker =
        mapboxMap.addMarker(
            new MarkerOptions()
                .icon(mapMarkerIcon)
                .title(getString(R.string.location))
                .snippet(
                    String.format(
                        "%s, %s", latLng.getLatitude(), latLng.getLongitude()))
                .position(latLng));

    LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion(false).latLngBounds;
    moveCamera(null, latLng, latLngBounds.contains(marker.getPosition()));
  }

  /**
   * With no position given, this builds one that only sets the target, adding the default zoom on
   * the first call only. focus chooses a 500 ms ease over an instant jump.
   */
  public void moveCamera(
      @Nullable final CameraPosition cameraPosition, LatLng latLng, boolean focus) {
    if (isCameraMoving || mapNotReady() || latLng == null) {
      return;
    }

    CameraPosition camPos = cameraPosition;
    if (camPos == null) {
      CameraPosition.Builder camPosBuilder = new CameraPosition.Builder().target(latLng);
      // Example: the first call in BASIC mode zooms to 11; later calls leave the zoom out of the
      // builder, so the map keeps its current zoom.
      if (!setInitialZoom) {
        camPosBuilder.zoom(
            mapViewModel.getMapMode().getValue() == MapViewModel.BASIC ? 11d : 13d);
        setInitialZoom = true;
      }
      camPos = camPosBuilder.build();
    }

    if (focus) {
      mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(camPos), 500);
    } else {
      mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(camPos));
    }
  }

  // keeps the current camera longitude and moves only to the given latitude
  public void moveCameraUpdate(LatLng latLng, boolean focus) {
    if (getActivity() == null || mapNotReady()) {
      return;
    }

    // This overwrites the longitude of the LatLng object that was passed in, so the caller sees
    // the change; for example, a camera at lng 10 with target (50, 20) becomes (50, 10).
    latLng.setLongitude(mapboxMap.getCameraPosition().target.getLongitude());
    CameraPosition camPos =
        new CameraPosition.Builder(mapboxMap.getCameraPosition()).target(latLng).build();

    moveCamera(camPos, latLng, focus);
  }

  /**
   * With permission, this builds the location layer and records the permission in the view model.
   * Without it, the camera is placed at a fixed default position and the permission is requested
   * through EasyPermissions with a rationale dialog.
   */
  public void checkLocationPermissions(boolean firstCheck) {
    if (getContext() == null) {
      return;
    }
    firstPermissionCheck = firstCheck;
    if (EasyPermissions.hasPermissions(getContext(), LocationLiveData.LOCATION_PERMISSIONS)) {
      initLocationLayer();
      locationViewModel.setHasLocationPermission(true);
    } else {
      // default camera position while the current location is unavailable
      mapboxMap.setCameraPosition(
          new CameraPosition.Builder()
              .target(new LatLng(37.757541, -122.443440, 0.0d))
              .zoom(mapViewModel.getMapMode().getValue() == MapViewModel.BASIC ? 11d : 13d)
              .bearing(0)
              .build());
      // Marking the zoom as already set makes later moveCamera calls keep this default zoom.
      setInitialZoom = true;
      EasyPermissions.requestPermissions(
          new PermissionRequest.Builder(this, RC_LOCATION_PERMISSIONS, LocationLiveData.LOCATION_PERMISSIONS)
              .setRationale(R.string.location_rationale)
              .setTheme(R.style.AppTheme_Dialog)
              .build());
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions turns the raw result into calls to onPermissionsGranted or
    // onPermissionsDenied on this fragment.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    Timber.tag("EasyPermissions").d("onPermissionsGranted: %d:%d", requestCode, perms.size());

    initLocationLayer();
    locationViewModel.setHasLocationPermission(true);
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    Timber.tag("EasyPermissions").d("onPermissionsDenied: %d:%d", requestCode, perms.size());
    // The settings dialog appears only on the first check and only when a permission is
    // permanently denied; its result comes back as RC_SETTINGS_PERMISSIONS in onActivityResult.
    if (requestCode == RC_LOCATION_PERMISSIONS) {
      if (firstPermissionCheck && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

        new AppSettingsDialog.Builder(this)
            .setRequestCode(RC_SETTINGS_PERMISSIONS)
            .setRationale(getString(R.string.location_rationale) + "\n\n" + getString(R.string.tap_ok_app_settings))
            .setThemeResId(R.style.AppTheme_Dialog)
            .build()
            .show();
      }
      // Cleared so that a later denial does not open the settings dialog again; the observer
      // builds the location layer if the permission flag becomes true later.
      firstPermissionCheck = false;
      // initialise the location layer once the permission is granted later
      locationViewModel
          .getHasLocationPermission()
          .observe(
              this,
              hasPermission -> {
                if (hasPermission) {
                  initLocationLayer();
                }
              });
    }
  }

  /**
   * The rationale callbacks only log the request code.
   */
  @Override
  public void onRationaleAccepted(int requestCode) {
    Timber.tag("EasyPermissions").d("onRationaleAccepted: %d", requestCode);
  }

  @Override
  public void onRationaleDenied(int requestCode) {
    Timber.tag("EasyPermissions").d("onRationaleDenied: %d", requestCode);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.tag("EasyPermissions").d("onActivityResult: %d:%d", requestCode, resultCode);
    super.onActivityResult(requestCode, resultCode, data);

    // On app settings return we want to re-attempt retrieving permission in case they enabled it
    if (requestCode == RC_SETTINGS_PERMISSIONS) {
      // Passing false means a further denial will not open the settings dialog again.
      checkLocationPermissions(false);
    }
  }
}

/*
 * Shows a map for picking a point and reports the chosen latitude and longitude, as strings,
 * through OnSetLocationListener. In the default mode it centres a marker and requests the device's
 * current location. In edit mode, entered by calling setAsEditMode before the view is created, the
 * controls read Update Location and Back, the map starts at the given coordinates, and the
 * latitude and longitude labels are updated whenever locationChanged is called. locationChanged
 * keeps mLat and mLng current, and both click handlers report those values.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.sellavo.R;
import io.sellavo.commons.app.BaseMapFragment;
import io.sellavo.commons.callback.LocationUpdateCallback;
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class SetLocationFragment extends BaseMapFragment implements LocationUpdateCallback {


  /**
   * Argument key under which newInstance stores the entity as JSON.
   */
  private static final String KEY_LOCATION_ENTITY = "LOCATION_ENTITY";

  @BindView(R.id.map)
  MapView mMap;
  @BindView(R.id.button_next)
  Button mButtonNext;
  @BindView(R.id.text_view_skip)
  TextView mTextViewSkip;
  @BindView(R.id.bottom_set_divider)
  View mBotttomSetDivider;
  @BindView(R.id.bottom_update_divider)
  View mBottonUpdateDivider;
  @BindView(R.id.container_update_header)
  ViewGroup mUpdateHeaderContainer;
  @BindView(R.id.text_view_longitude)
  TextView mLngTextView;
  @BindView(R.id.text_view_latitude)
  TextView mLatTextView;

  @Inject
  UserRepository mUserRepository;


  private OnSetLocationListener mOnSetLocationListener;
  private LocationEntity mLocationEntity;
  /**
   * Coordinates are kept as strings; they start as "0" and are replaced by the entity,
   * setAsEditMode or locationChanged.
   */
  private String mLat = "0", mLng = "0";
  /**
   * Read in onCreateView, so setAsEditMode must be called before the view is created to take
   * effect.
   */
  private boolean mEditMode = false;

  public static SetLocationFragment newInstance(LocationEntity locationEntity) {
    SetLocationFragment fragment = new SetLocationFragment();
    Bundle args = new Bundle();
    // The entity travels in the arguments as a JSON string, and onCreate parses it back.
    String locationEntityJSON = new Gson().toJson(locationEntity, LocationEntity.class);
    args.putString(KEY_LOCATION_ENTITY, locationEntityJSON);
    fragment.setArguments(args);
    return fragment;
  }

  public static SetLocationFragment newInstance() {
    return new SetLocationFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the newInstance overload that takes an entity sets arguments, so the no-argument form
    // keeps the "0" defaults here.
    if (getArguments() != null) {

      String json = getArguments().getString(KEY_LOCATION_ENTITY, null);
      mLocationEntity = new Gson().fromJson(json, LocationEntity.class);
      // The entity's coordinates replace mLat and mLng at creation.
      mLat = mLocationEntity.getLatitude();
      mLng = mLocationEntity.getLongitude();
    }


  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_set_lcoation, container, false);
    ButterKnife.bind(this, view);

    if (!mEditMode) {
      super.initializeMapBox(mMap, savedInstanceState, this);
      super.setCenterMarker(true);
      super.animateCameraToSelectedTarget(true);
      super.requestCurrentLocation();
    } else {
      mButtonNext.setText("Update Location");
      mTextViewSkip.setText("Back");
      mBotttomSetDivider.setVisibility(View.GONE);
      mBottonUpdateDivider.setVisibility(View.VISIBLE);
      mUpdateHeaderContainer.setVisibility(View.VISIBLE);


      double lat;
      double lng;

      // When an entity was passed, its coordinates are used rather than mLat and mLng; parseDouble
      // throws if either string is null or not a number.
      if (mLocationEntity != null) {
        lat = Double.parseDouble(mLocationEntity.getLatitude());
        lng = Double.parseDouble(mLocationEntity.getLongitude());
      } else {
        lat = Double.parseDouble(mLat);
        lng = Double.parseDouble(mLng);
      }

      mLatTextView.setText(String.valueOf(lat));
      mLngTextView.setText(String.valueOf(lng));

      // The map is set up at lat and lng with camera animation to the selected target turned off,
      // so the marker starts on the given point.
      super.initializeMapBox(mMap, savedInstanceState, this, lat, lng);
      super.animateCameraToSelectedTarget(false);
      super.setCenterMarker(true);
    }

    // onMapReady runs once the map has loaded, after the setup above.
    mMap.getMapAsync(this);

    return view;
  }

  @Override
  public void onMapReady(MapboxMap mapboxMap) {
    mMapboxMap = mapboxMap;
    zoomToSelectedLocation(Double.parseDouble(mLat), Double.parseDouble(mLng));
  }

  @OnClick(R.id.text_view_skip)
  public void skipCliked() {
    if (mOnSetLocationListener != null) {
      // In edit mode the skip control reads Back, but it reports the current coordinates through
      // onSetLocation instead of signalling a skip.
      if (mEditMode) {
        mOnSetLocationListener.onSetLocation(mLat, mLng);
      } else {
        mOnSetLocationListener.onSkipSetLocation();
      }
    }
  }

  @OnClick(R.id.button_next)
  public void nextClicked() {
    if (mOnSetLocationListener != null) {
      mOnSetLocationListener.onSetLocation(mLat, mLng);
    }
  }

  public void setOnSetLocationListener(OnSetLocationListener mOnSetLocationListener) {
    this.mOnSetLocationListener = mOnSetLocationListener;
  }

  public void setAsEditMode(String lat, String lng) {
    mEditMode = true;
    mLat = lat;
    mLng = lng;
  }

  public void setTransitionButtonsEnable(boolean isEnabled) {
    mButtonNext.setEnabled(isEnabled);
    mTextViewSkip.setEnabled(isEnabled);
  }

  @Override
  public void locationChanged(String latitude, String longitude) {
    mLat = latitude;
    mLng = longitude;

    if (mEditMode) {
      // Only in edit mode, and only when the user's preferred coordinates unit is decimal minutes,
      // are the stored strings converted, so the listener then receives formatted values rather
      // than plain decimals.
      if (mUserRepository.getPreferredUnit() != null
          && mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit()
          .equals(Unit.Coordinates.DECIMAL_MINUTES)) {
        mLat = UnitUtil.toLatitudeMinutes(Double.parseDouble(latitude));
        mLng = UnitUtil.toLongitudeMinutes(Double.parseDouble(longitude));
      }

      mLatTextView.setText(mLat);
      mLngTextView.setText(mLng);
    }
  }

  @Override
  public void locationChanged(double latiture, double longitude, double altitude, double accuracy) {

  }


  /**
   * Implemented by the host: onSetLocation carries the chosen point, and onSkipSetLocation signals
   * a skip outside edit mode.
   */
  public interface OnSetLocationListener {
    void onSetLocation(String latitude, String longitude);

    void onSkipSetLocation();
  }
}

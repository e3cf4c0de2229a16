/*
 * Connects the fragment's @BindView fields to views in an inflated layout and releases them again.
 * The constructor looks up each ID in the given root view and casts it, so binding needs a view
 * that contains all seven IDs. unbind nulls the same fields and can run only once per binding.
 */
package io.sellavo.listlocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class LocationListFragment_ViewBinding implements Unbinder {
  private LocationListFragment target;

  @UiThread
  public LocationListFragment_ViewBinding(LocationListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mLayoutNoLocations = Utils.findRequiredViewAsType(source, R.id.layout_no_location_message, "field 'mLayoutNoLocations'", RelativeLayout.class);
    target.mRecyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recycler_view_assets_locations, "field 'mRecyclerViewLocations'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading_locations, "field 'mProgressBar'", ProgressBar.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", RelativeLayout.class);
    // The divider needs no cast, so it is looked up as a plain View.
    target.mMapDivider = Utils.findRequiredView(source, R.id.map_divider, "field 'mMapDivider'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mImageViewMarker = Utils.findRequiredViewAsType(source, R.id.image_view_list_location_marker, "field 'mImageViewMarker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationListFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the fragment's view is gone, while
    // the fragment object itself lives on.
    target.mLayoutNoLocations = null;
    target.mRecyclerViewLocations = null;
    target.mProgressBar = null;
    target.mMapContainer = null;
    target.mMapDivider = null;
    target.mMapView = null;
    target.mImageViewMarker = null;
  }
}

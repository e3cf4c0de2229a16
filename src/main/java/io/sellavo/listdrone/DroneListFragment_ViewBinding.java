/*
 * Binds DroneListFragment's three view fields (the no-drones layout, the RecyclerView and the
 * progress bar) to views found by id in the inflated layout. unbind clears them again. The
 * constructor runs through ButterKnife.bind in onCreateView, and the lookups fail if a view is
 * missing or has another type.
 */
package io.sellavo.listdrone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class DroneListFragment_ViewBinding implements Unbinder {
  private DroneListFragment target;

  @UiThread
  public DroneListFragment_ViewBinding(DroneListFragment target, View source) {
    this.target = target;

    target.mLayoutNoDrones = Utils.findRequiredViewAsType(source, R.id.layout_no_drones_message, "field 'mLayoutNoDrones'", RelativeLayout.class);
    target.mRecyclerViewDrones = Utils.findRequiredViewAsType(source, R.id.recycler_view_assets_drones, "field 'mRecyclerViewDrones'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading_drones, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DroneListFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views after unbinding.
    target.mLayoutNoDrones = null;
    target.mRecyclerViewDrones = null;
    target.mProgressBar = null;
  }
}

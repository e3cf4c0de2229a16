/*
 * Connects a BatteryListFragment's three view fields to the views with matching ids in an inflated
 * layout, and clears them again on unbind. The source view must be the root of the fragment's
 * layout, because every lookup is required.
 */
package io.sellavo.listbattery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class BatteryListFragment_ViewBinding implements Unbinder {
  private BatteryListFragment target;

  @UiThread
  public BatteryListFragment_ViewBinding(BatteryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mLayoutNoBatteries = Utils.findRequiredViewAsType(source, R.id.layout_no_batteries_message, "field 'mLayoutNoBatteries'", RelativeLayout.class);
    target.mRecyclerViewBatteries = Utils.findRequiredViewAsType(source, R.id.recycler_view_assets_battery, "field 'mRecyclerViewBatteries'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading_batteries, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryListFragment target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch those views
    // again.
    target.mLayoutNoBatteries = null;
    target.mRecyclerViewBatteries = null;
    target.mProgressBar = null;
  }
}

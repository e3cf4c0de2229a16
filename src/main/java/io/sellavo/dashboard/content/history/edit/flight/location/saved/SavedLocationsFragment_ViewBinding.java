/*
 * Connects SavedLocationsFragment's RecyclerView field to the view in an inflated layout, and
 * clears it on unbind.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class SavedLocationsFragment_ViewBinding implements Unbinder {
  private SavedLocationsFragment target;

  @UiThread
  public SavedLocationsFragment_ViewBinding(SavedLocationsFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or if that view is not a
    // RecyclerView.
    target.mRecyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_saved_locations, "field 'mRecyclerViewLocations'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedLocationsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLocations = null;
  }
}

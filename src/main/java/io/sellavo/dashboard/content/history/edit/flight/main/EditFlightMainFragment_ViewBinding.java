/*
 * ButterKnife binding that finds the fragment's RecyclerView by id when constructed and clears
 * that field on unbind. The lookup is required, so a layout without this id fails at bind time.
 * unbind may be called only once.
 */
package io.sellavo.dashboard.content.history.edit.flight.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditFlightMainFragment_ViewBinding implements Unbinder {
  private EditFlightMainFragment target;

  @UiThread
  public EditFlightMainFragment_ViewBinding(EditFlightMainFragment target, View source) {
    this.target = target;

    target.mRecyclerViewEditFlight = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_log, "field 'mRecyclerViewEditFlight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightMainFragment target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewEditFlight = null;
  }
}

/*
 * Connects FlightDroneFragment's layout to its fields and click handlers. The constructor looks up
 * the recycler view and progress bar into the fragment, and routes clicks on the next and abort
 * controls to next() and abort(). It keeps references to the two clickable views so unbind can
 * remove their listeners and drop every reference it set.
 */
package io.sellavo.dashboard.options.flight.drone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightDroneFragment_ViewBinding implements Unbinder {
  private FlightDroneFragment target;

  private View view2131361962;

  private View view2131363513;

  @UiThread
  public FlightDroneFragment_ViewBinding(final FlightDroneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerDrones = Utils.findRequiredViewAsType(source, R.id.recycler_view_log_flight_drone, "field 'mRecyclerDrones'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_flight_drone, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
    view2131361962 = view;
    // The debouncing listener ignores a repeat click that comes in before the previous click has
    // been processed, so a quick double tap calls next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_log_flight_abort, "method 'abort'");
    view2131363513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDroneFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerDrones = null;
    target.mProgress = null;

    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131363513.setOnClickListener(null);
    view2131363513 = null;
  }
}

/*
 * Wires the fragment's annotated view fields to views found by id in the inflated layout, and
 * later clears them. The constructor fills each field and fails if a required id is missing or has
 * the wrong view type. unbind nulls those same five fields so the fragment no longer holds the
 * views.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewFlightAirspaceFragment_ViewBinding implements Unbinder {
  private ViewFlightAirspaceFragment target;

  @UiThread
  public ViewFlightAirspaceFragment_ViewBinding(ViewFlightAirspaceFragment target, View source) {
    this.target = target;

    target.mRecyclerViewStats = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_stats, "field 'mRecyclerViewStats'", RecyclerView.class);
    target.mRecyclerViewAdvisories = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_advisories, "field 'mRecyclerViewAdvisories'", RecyclerView.class);
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    target.mTextViewAdvisoriesHeader = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_airspace_advisories_header, "field 'mTextViewAdvisoriesHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFlightAirspaceFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so afterwards the binding keeps no
    // reference to the fragment.
    this.target = null;

    target.mRecyclerViewStats = null;
    target.mRecyclerViewAdvisories = null;
    target.mTextViewEditType = null;
    target.mTextViewValue = null;
    target.mTextViewAdvisoriesHeader = null;
  }
}

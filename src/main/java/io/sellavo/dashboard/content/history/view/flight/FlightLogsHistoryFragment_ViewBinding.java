/*
 * Looks up the fragment's seven annotated views in an inflated layout and assigns them to its
 * fields, then clears them again on unbind; ButterKnife.bind in the fragment creates this binding.
 */
package io.sellavo.dashboard.content.history.view.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightLogsHistoryFragment_ViewBinding implements Unbinder {
  private FlightLogsHistoryFragment target;

  @UiThread
  public FlightLogsHistoryFragment_ViewBinding(FlightLogsHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name goes into that error message.
    target.mLayoutNoLogs = Utils.findRequiredViewAsType(source, R.id.layout_no_logs_message, "field 'mLayoutNoLogs'", RelativeLayout.class);
    target.mRecyclerViewFlightLogs = Utils.findRequiredViewAsType(source, R.id.recycler_view_flight_logs, "field 'mRecyclerViewFlightLogs'", RecyclerView.class);
    target.mTextViewHoursLogged = Utils.findRequiredViewAsType(source, R.id.text_view_value_left, "field 'mTextViewHoursLogged'", TextView.class);
    target.mTextViewTotalFlights = Utils.findRequiredViewAsType(source, R.id.text_view_value_right, "field 'mTextViewTotalFlights'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewGroupCountHeader = Utils.findRequiredViewAsType(source, R.id.layout_count_header, "field 'mViewGroupCountHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightLogsHistoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without keeping the old view tree
    // reachable.
    target.mLayoutNoLogs = null;
    target.mRecyclerViewFlightLogs = null;
    target.mTextViewHoursLogged = null;
    target.mTextViewTotalFlights = null;
    target.mScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mViewGroupCountHeader = null;
  }
}

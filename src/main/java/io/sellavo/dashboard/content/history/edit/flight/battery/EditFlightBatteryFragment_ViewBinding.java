/*
 * Connects the fragment's four view fields and two click handlers to the inflated layout, and
 * clears them again in unbind. The constructor looks up each view by id, and ButterKnife throws if
 * a view is missing or has the wrong type. Clicks on the update button reach target.update(), and
 * clicks on the back text reach target.back(), both through debouncing listeners.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditFlightBatteryFragment_ViewBinding implements Unbinder {
  private EditFlightBatteryFragment target;

  /**
   * Kept so that unbind can detach the update button's listener.
   */
  private View view2131361978;

  /**
   * Kept so that unbind can detach the back text's listener.
   */
  private View view2131363359;

  @UiThread
  public EditFlightBatteryFragment_ViewBinding(final EditFlightBatteryFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the exception thrown when the view cannot be
    // found.
    target.mRecyclerViewBatteries = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_batteries, "field 'mRecyclerViewBatteries'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_edit_flight_battery, "field 'mProgress'", ProgressBar.class);
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    view2131361978 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap calls update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back_update_log, "method 'back'");
    view2131363359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightBatteryFragment target = this.target;
    // A second unbind throws instead of running on fields that are already cleared. Nulling target
    // first makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBatteries = null;
    target.mProgress = null;
    target.mTextViewEditType = null;
    target.mTextViewValue = null;

    // Removing the listeners drops their references to the fragment.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131363359.setOnClickListener(null);
    view2131363359 = null;
  }
}

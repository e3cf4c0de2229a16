package io.sellavo.dashboard.content.history.edit.flight.drone;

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

public class EditFlightDroneFragment_ViewBinding implements Unbinder {
  private EditFlightDroneFragment target;

  private View viewButtonUpdateLog;

  private View viewTextViewBackUpdateLog;

  @UiThread
  public EditFlightDroneFragment_ViewBinding(final EditFlightDroneFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mRecyclerViewDrones = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_drones, "field 'mRecyclerViewDrones'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_edit_flight_drone, "field 'mProgress'", ProgressBar.class);
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    viewButtonUpdateLog = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not reach
    // update() twice.
    viewButtonUpdateLog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.update();
      }
    });
    viewTextViewBackUpdateLog = Utils.findRequiredView(source, R.id.text_view_back_update_log, "method 'back'");
    viewTextViewBackUpdateLog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightDroneFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewDrones = null;
    target.mProgress = null;
    target.mTextViewEditType = null;
    target.mTextViewValue = null;

    // Listeners are removed before the view references are dropped, because the anonymous
    // listeners capture the fragment and would otherwise keep it reachable from the views.
    viewButtonUpdateLog.setOnClickListener(null);
    viewButtonUpdateLog = null;
    viewTextViewBackUpdateLog.setOnClickListener(null);
    viewTextViewBackUpdateLog = null;
  }
}

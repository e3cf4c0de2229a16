/*
 * Connects EditFlightDateFragment's @BindView fields and @OnClick methods to views in its inflated
 * layout, and disconnects them in unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, which fails with an exception naming the field or method if a required view
 * is missing or has the wrong type. The two clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls the target first, so any later call fails with
 * IllegalStateException.
 */
package io.sellavo.dashboard.content.history.edit.flight.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditFlightDateFragment_ViewBinding implements Unbinder {
  private EditFlightDateFragment target;

  /**
   * Update button view, kept so unbind can remove its listener.
   */
  private View view2131361978;

  /**
   * Back text view, kept for the same reason.
   */
  private View view2131363359;

  @UiThread
  public EditFlightDateFragment_ViewBinding(final EditFlightDateFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker_edit_flight_date, "field 'mDatePicker'", DatePicker.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timer_picker_edit_flight_date, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    view2131361978 = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so fast repeated taps call update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back_update_log, "method 'back'");
    view2131363359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightDateFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to views of the destroyed layout.
    target.mTextViewEditType = null;
    target.mTextViewValue = null;
    target.mDatePicker = null;
    target.mTimePicker = null;

    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131363359.setOnClickListener(null);
    view2131363359 = null;
  }
}

/*
 * Connects the duration fragment to its layout. The constructor finds the two pickers and two text
 * views by id and stores them in the fragment's fields. It also wires the update button and the
 * back text to the fragment's update and back methods. unbind reverses this and may be called once
 * per binding.
 */
package io.sellavo.dashboard.content.history.edit.flight.duration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditFlightDurationFragment_ViewBinding implements Unbinder {
  private EditFlightDurationFragment target;

  private View buttonUpdateLog;
  private View textViewBackUpdateLog;

  @UiThread
  public EditFlightDurationFragment_ViewBinding(final EditFlightDurationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view is missing or has another type, and the
    // message names the field.
    target.mNumberPickerMinutes = Utils.findRequiredViewAsType(source, R.id.number_picker_minutes, "field 'mNumberPickerMinutes'", NumberPicker.class);
    target.mNumberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.number_picker_seconds, "field 'mNumberPickerSeconds'", NumberPicker.class);
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    // Kept so that unbind can remove the listener later.
    buttonUpdateLog = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not run
    // update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back_update_log, "method 'back'");
    textViewBackUpdateLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightDurationFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberPickerMinutes = null;
    target.mNumberPickerSeconds = null;
    target.mTextViewEditType = null;
    target.mTextViewValue = null;

    // Removing the listeners drops their reference to the fragment.
    buttonUpdateLog.setOnClickListener(null);
    buttonUpdateLog = null;
    textViewBackUpdateLog.setOnClickListener(null);
    textViewBackUpdateLog = null;
  }
}

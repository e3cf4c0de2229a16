/*
 * Connects FlightDurationFragment to its inflated layout. The constructor looks up the two labels
 * and two number pickers by id, casts them and stores them in the fragment's fields, then wires
 * three views to editTimeClicked, next and abort. It keeps the clicked views so unbind can remove
 * their listeners and clear every reference; unbind may run only once.
 */
package io.sellavo.dashboard.options.flight.duration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightDurationFragment_ViewBinding implements Unbinder {
  private FlightDurationFragment target;

  /**
   * Kept only so unbind can remove the listener from the edit-time button; the next two fields do
   * the same for the next and abort views.
   */
  private View view2131361961;

  private View view2131361962;

  private View view2131363513;

  @UiThread
  public FlightDurationFragment_ViewBinding(final FlightDurationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mTextViewMinutes = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_minutes, "field 'mTextViewMinutes'", TextView.class);
    target.mTextViewSeconds = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_seconds, "field 'mTextViewSeconds'", TextView.class);
    target.mNumberPickerMinutes = Utils.findRequiredViewAsType(source, R.id.number_picker_minutes, "field 'mNumberPickerMinutes'", NumberPicker.class);
    target.mNumberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.number_picker_seconds, "field 'mNumberPickerSeconds'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.button_log_flight_edit_time, "method 'editTimeClicked'");
    view2131361961 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call the
    // fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
    view2131361962 = view;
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
    FlightDurationFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMinutes = null;
    target.mTextViewSeconds = null;
    target.mNumberPickerMinutes = null;
    target.mNumberPickerSeconds = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131363513.setOnClickListener(null);
    view2131363513 = null;
  }
}

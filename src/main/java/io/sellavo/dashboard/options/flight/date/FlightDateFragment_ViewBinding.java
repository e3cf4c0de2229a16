/*
 * Binds FlightDateFragment's ButterKnife-annotated fields and click handlers to views found under
 * the given root, and undoes that binding in unbind. The constructor looks up six views and stores
 * them in the fragment. It then attaches debounced click listeners for Next, Abort and Edit Date,
 * which call the matching fragment methods. The three clickable views are kept in fields so that
 * unbind can later detach their listeners.
 */
package io.sellavo.dashboard.options.flight.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightDateFragment_ViewBinding implements Unbinder {
  private FlightDateFragment target;

  private View view2131361962;

  private View view2131363513;

  private View view2131361960;

  @UiThread
  public FlightDateFragment_ViewBinding(final FlightDateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewDay = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_day, "field 'mTextViewDay'", TextView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_year, "field 'mTextViewYear'", TextView.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker_log_flight_date, "field 'mDatePicker'", DatePicker.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timer_picker_log_flight_time, "field 'mTimePicker'", TimePicker.class);
    target.mLayoutDateTIme = Utils.findRequiredViewAsType(source, R.id.layout_log_flight_date_time, "field 'mLayoutDateTIme'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
    view2131361962 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a double tap does not run next twice.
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
    view = Utils.findRequiredView(source, R.id.button_log_flight_edit_date, "method 'showPickers'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDateFragment target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means neither the fragment nor the old views
    // keep the other reachable.
    target.mTextViewMonth = null;
    target.mTextViewDay = null;
    target.mTextViewYear = null;
    target.mDatePicker = null;
    target.mTimePicker = null;
    target.mLayoutDateTIme = null;

    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131363513.setOnClickListener(null);
    view2131363513 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
  }
}

/*
 * Wires the fragment's layout to its fields and click handlers. The constructor looks up both
 * switches, the notes field and the two buttons in the inflated view, and unbind reverses all of
 * it. ButterKnife.bind in the fragment's onCreateView leads here, before the presenter is built.
 */
package io.sellavo.dashboard.options.flight.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightDetailsFragment_ViewBinding implements Unbinder {
  private FlightDetailsFragment target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View view2131361962;

  private View view2131363513;

  @UiThread
  public FlightDetailsFragment_ViewBinding(final FlightDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when an id is missing from the layout or its view has the
    // wrong type.
    target.mSwitchAppendAirspace = Utils.findRequiredViewAsType(source, R.id.switch_append_airspace, "field 'mSwitchAppendAirspace'", SwitchCompat.class);
    target.mSwitchAppendWeather = Utils.findRequiredViewAsType(source, R.id.switch_append_weather, "field 'mSwitchAppendWeather'", SwitchCompat.class);
    target.mEditTextNotes = Utils.findRequiredViewAsType(source, R.id.edit_text_log_flight_note, "field 'mEditTextNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
    view2131361962 = view;
    // Debouncing listeners ignore a click that arrives right after another, so a quick double tap
    // on next reports the details once.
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
    FlightDetailsFragment target = this.target;
    // The target reference also marks whether the binding is still active, so a second unbind is
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchAppendAirspace = null;
    target.mSwitchAppendWeather = null;
    target.mEditTextNotes = null;

    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131363513.setOnClickListener(null);
    view2131363513 = null;
  }
}

/*
 * Connects CurrentLocationFragment's name, latitude and longitude fields to views in an inflated
 * layout, and releases them again on unbind.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class CurrentLocationFragment_ViewBinding implements Unbinder {
  private CurrentLocationFragment target;

  /**
   * Each lookup fails if the id is absent from source or the view is not of the requested type, so
   * the layout must contain all three views.
   */
  @UiThread
  public CurrentLocationFragment_ViewBinding(CurrentLocationFragment target, View source) {
    this.target = target;

    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_flight_location_name, "field 'mEditTextName'", EditText.class);
    target.mTextViewLatitude = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_location_latitude_value, "field 'mTextViewLatitude'", TextView.class);
    target.mTextViewLongitude = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_location_longitude_value, "field 'mTextViewLongitude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    CurrentLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextName = null;
    target.mTextViewLatitude = null;
    target.mTextViewLongitude = null;
  }
}

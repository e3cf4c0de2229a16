/*
 * Butter Knife binding that finds the fragment's three bound views in the inflated layout, assigns
 * them to its fields, and clears them again on unbind.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewFlightWeatherFragment_ViewBinding implements Unbinder {
  private ViewFlightWeatherFragment target;

  @UiThread
  public ViewFlightWeatherFragment_ViewBinding(ViewFlightWeatherFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or points to a view of another type, and the
    // message names the quoted field.
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    target.mRecyclerViewWeather = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_flight_view_weather, "field 'mRecyclerViewWeather'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFlightWeatherFragment target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewEditType = null;
    target.mTextViewValue = null;
    target.mRecyclerViewWeather = null;
  }
}

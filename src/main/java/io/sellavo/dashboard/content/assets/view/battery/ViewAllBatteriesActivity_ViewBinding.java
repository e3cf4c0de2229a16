/*
 * Connects the battery screen's retire layout to its activity: one lookup both stores the layout
 * in the activity's field and attaches a click handler that calls retireBatteryClicked, and unbind
 * reverses both.
 */
package io.sellavo.dashboard.content.assets.view.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewAllBatteriesActivity_ViewBinding implements Unbinder {
  private ViewAllBatteriesActivity target;

  private View retireLayoutView;

  @UiThread
  public ViewAllBatteriesActivity_ViewBinding(ViewAllBatteriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllBatteriesActivity_ViewBinding(final ViewAllBatteriesActivity target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves the field and the click method, so the view is cast to
    // RelativeLayout afterwards and binding fails if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.layout_retire_battery, "field 'mLayoutRetire' and method 'retireBatteryClicked'");
    target.mLayoutRetire = Utils.castView(view, R.id.layout_retire_battery, "field 'mLayoutRetire'", RelativeLayout.class);
    retireLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retireBatteryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllBatteriesActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRetire = null;

    retireLayoutView.setOnClickListener(null);
    retireLayoutView = null;
  }
}

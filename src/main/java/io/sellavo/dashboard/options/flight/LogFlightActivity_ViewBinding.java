/*
 * Binds and releases the activity's toolbar field. The one-argument constructor looks the view up
 * in the window's decor view, the two-argument one in any given root, and unbind clears the field.
 */
package io.sellavo.dashboard.options.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class LogFlightActivity_ViewBinding implements Unbinder {
  private LogFlightActivity target;

  @UiThread
  public LogFlightActivity_ViewBinding(LogFlightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogFlightActivity_ViewBinding(LogFlightActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_log_flight, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFlightActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

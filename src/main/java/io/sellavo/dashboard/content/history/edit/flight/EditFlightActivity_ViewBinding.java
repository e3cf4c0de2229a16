package io.sellavo.dashboard.content.history.edit.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

/**
 * Binds EditFlightActivity's @BindView fields to their views in the inflated layout; unbind clears them.
 */
public class EditFlightActivity_ViewBinding implements Unbinder {
  private EditFlightActivity target;

  @UiThread
  public EditFlightActivity_ViewBinding(EditFlightActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFlightActivity_ViewBinding(EditFlightActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

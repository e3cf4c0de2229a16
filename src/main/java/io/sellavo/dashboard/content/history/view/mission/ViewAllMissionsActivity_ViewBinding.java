/*
 * Binds the activity's recycler view and toolbar by id and clears them on unbind. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set. Both
 * lookups throw if a view is missing or has the wrong type.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewAllMissionsActivity_ViewBinding implements Unbinder {
  private ViewAllMissionsActivity target;

  @UiThread
  public ViewAllMissionsActivity_ViewBinding(ViewAllMissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllMissionsActivity_ViewBinding(ViewAllMissionsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_all_missions, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar_all_missions, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllMissionsActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}

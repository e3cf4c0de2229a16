package io.sellavo.dashboard.content.assets.view.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

/**
 * Binds ChecklistDetailsActivity's @BindView fields to their views in the inflated layout; unbind clears them.
 */
public class ChecklistDetailsActivity_ViewBinding implements Unbinder {
  private ChecklistDetailsActivity target;

  @UiThread
  public ChecklistDetailsActivity_ViewBinding(ChecklistDetailsActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChecklistDetailsActivity_ViewBinding(ChecklistDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_checklist_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}

package io.sellavo.dashboard.content.history.view.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

/**
 * Binds MissionDetailsActivity's @BindView fields to their views in the inflated layout; unbind clears them.
 */
public class MissionDetailsActivity_ViewBinding implements Unbinder {
  private MissionDetailsActivity target;

  @UiThread
  public MissionDetailsActivity_ViewBinding(MissionDetailsActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionDetailsActivity_ViewBinding(MissionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mRecyclerViewMissionDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_mission_details, "field 'mRecyclerViewMissionDetails'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMissionDetails = null;
    target.mToolbar = null;
  }
}

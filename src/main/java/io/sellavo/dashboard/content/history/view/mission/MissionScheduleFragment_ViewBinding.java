/*
 * Binds five views from a MissionScheduleFragment's layout to the fragment's fields and clears
 * them again. The constructor looks each view up by id under the given source view and casts it to
 * the field's type. A missing view or a wrong type makes findRequiredViewAsType throw, naming the
 * field in the message. unbind may be called at most once after construction.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class MissionScheduleFragment_ViewBinding implements Unbinder {
  private MissionScheduleFragment target;

  @UiThread
  public MissionScheduleFragment_ViewBinding(MissionScheduleFragment target, View source) {
    this.target = target;

    target.mRecyclerViewMissionSchedule = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_missions_schedule, "field 'mRecyclerViewMissionSchedule'", RecyclerView.class);
    target.mCurrentMissions = Utils.findRequiredViewAsType(source,
        R.id.text_view_value_left, "field 'mCurrentMissions'", TextView.class);
    target.mTotalMissions = Utils.findRequiredViewAsType(source,
        R.id.text_view_value_right, "field 'mTotalMissions'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewGroupCountHeader = Utils.findRequiredViewAsType(source,
        R.id.layout_count_header, "field 'mViewGroupCountHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionScheduleFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The fragment reference is dropped before its fields are nulled, so this binding stops
    // holding the fragment.
    this.target = null;

    target.mRecyclerViewMissionSchedule = null;
    target.mCurrentMissions = null;
    target.mTotalMissions = null;
    target.mSwipeRefreshLayout = null;
    target.mViewGroupCountHeader = null;
  }
}

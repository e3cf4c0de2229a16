/*
 * Connects the fragment's annotated view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor fills all six fields at once, and unbind may run
 * only once per binding.
 */
package io.sellavo.dashboard.content.history.view.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ChecklistHistoryFragment_ViewBinding implements Unbinder {
  private ChecklistHistoryFragment target;

  @UiThread
  public ChecklistHistoryFragment_ViewBinding(ChecklistHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mLayoutCreateNewChecklist = Utils.findRequiredViewAsType(source, R.id.layout_no_completed_checklist, "field 'mLayoutCreateNewChecklist'", RelativeLayout.class);
    target.mRecyclerViewChecklist = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_checklist, "field 'mRecyclerViewChecklist'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextViewListsRuns = Utils.findRequiredViewAsType(source, R.id.text_view_value_left, "field 'mTextViewListsRuns'", TextView.class);
    target.mTextViewUniqueLists = Utils.findRequiredViewAsType(source, R.id.text_view_value_right, "field 'mTextViewUniqueLists'", TextView.class);
    target.mViewGroupCountHeader = Utils.findRequiredViewAsType(source, R.id.layout_count_header, "field 'mViewGroupCountHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistHistoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind hits this null check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be collected while the fragment instance
    // itself lives on.
    target.mLayoutCreateNewChecklist = null;
    target.mRecyclerViewChecklist = null;
    target.mRefreshLayout = null;
    target.mTextViewListsRuns = null;
    target.mTextViewUniqueLists = null;
    target.mViewGroupCountHeader = null;
  }
}

/*
 * Looks up the four views the activity marks with @BindView and stores them in its fields, then
 * clears them on unbind. findRequiredViewAsType throws if an id is missing from the layout or the
 * view has another type, so setContentView must run before binding.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewAllChecklistsActivity_ViewBinding implements Unbinder {
  private ViewAllChecklistsActivity target;

  @UiThread
  public ViewAllChecklistsActivity_ViewBinding(ViewAllChecklistsActivity target) {
    // With no source view given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllChecklistsActivity_ViewBinding(ViewAllChecklistsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutCreateNewChecklist = Utils.findRequiredViewAsType(source, R.id.layout_create_your_first_available_checklist, "field 'mLayoutCreateNewChecklist'", RelativeLayout.class);
    target.mProgressBarAvailableChecklist = Utils.findRequiredViewAsType(source, R.id.progress_bar_available_checklist, "field 'mProgressBarAvailableChecklist'", ProgressBar.class);
    target.mRecyclerViewChecklist = Utils.findRequiredViewAsType(source, R.id.recycler_view_available_checklist, "field 'mRecyclerViewChecklist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllChecklistsActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; any later use of them
    // gives a NullPointerException.
    target.mToolbar = null;
    target.mLayoutCreateNewChecklist = null;
    target.mProgressBarAvailableChecklist = null;
    target.mRecyclerViewChecklist = null;
  }
}

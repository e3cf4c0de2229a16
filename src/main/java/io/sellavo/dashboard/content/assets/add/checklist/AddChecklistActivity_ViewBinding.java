/*
 * Finds the toolbar view in the activity's layout and assigns it to mToolbar, and clears that
 * field again on unbind.
 */
package io.sellavo.dashboard.content.assets.add.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AddChecklistActivity_ViewBinding implements Unbinder {
  private AddChecklistActivity target;

  @UiThread
  public AddChecklistActivity_ViewBinding(AddChecklistActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChecklistActivity_ViewBinding(AddChecklistActivity target, View source) {
    this.target = target;

    // Throws an exception naming mToolbar if the id is missing or the view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_checklist, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChecklistActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

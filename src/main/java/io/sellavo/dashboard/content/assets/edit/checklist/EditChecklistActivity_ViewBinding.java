/*
 * Binds the checklist toolbar from a view tree into the activity and clears it on unbind. The
 * one-argument constructor searches the activity's window decor view. A second unbind throws
 * because the target is nulled by the first.
 */
package io.sellavo.dashboard.content.assets.edit.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditChecklistActivity_ViewBinding implements Unbinder {
  private EditChecklistActivity target;

  @UiThread
  public EditChecklistActivity_ViewBinding(EditChecklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditChecklistActivity_ViewBinding(EditChecklistActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_checklist, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChecklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

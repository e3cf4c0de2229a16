/*
 * Wires the checklist-type fragment's five type buttons and its back label to the matching
 * fragment methods, and undoes that wiring on unbind. The constructor looks up each view by id and
 * fails if the view is absent. It keeps each view in a field and installs a debouncing click
 * listener on it that calls the target. unbind may run only once: it drops the target and clears
 * every listener and view reference.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditChecklistTypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private EditChecklistTypeFragment target;

  private View view2131361938;

  private View view2131361941;

  private View view2131361937;

  private View view2131361940;

  private View view2131361939;

  private View view2131363419;

  @UiThread
  public EditChecklistTypeFragment_ViewBinding(final EditChecklistTypeFragment target, View source) {
    this.target = target;

    // Reused for each lookup, while the per-view fields keep the references that unbind needs
    // later.
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // method that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.button_checklist_type_maintenance, "method 'maintenanceClicked'");
    view2131361938 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, which
    // keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintenanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_pre_flight, "method 'preFlightClicked'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_in_flight, "method 'inFlightClicked'");
    view2131361937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_post_flight, "method 'postFlightClicked'");
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_other, "method 'otherClicked'");
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_checklist_type_back, "method 'back'");
    view2131363419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners removes the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131363419.setOnClickListener(null);
    view2131363419 = null;
  }
}

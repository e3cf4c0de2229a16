/*
 * Connects EditChecklistMainFragment's annotated fields and click handlers to views in the
 * inflated layout, and undoes that on unbind. The constructor finds each required view by id,
 * casting it where a typed field needs it. It gives each clickable view a debouncing listener that
 * calls the matching fragment method. Views that carry listeners are kept in fields so unbind can
 * clear them. unbind may run once; a second call throws IllegalStateException.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditChecklistMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private EditChecklistMainFragment target;

  /**
   * This field and the three below hold the click targets: the status switch and the name, type
   * and new-item rows. unbind removes their listeners.
   */
  private View view2131363297;

  private View view2131362676;

  private View view2131362679;

  private View view2131362677;

  @UiThread
  public EditChecklistMainFragment_ViewBinding(final EditChecklistMainFragment target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    target.mRecyclerViewProperties = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit_checklist_properties, "field 'mRecyclerViewProperties'", RecyclerView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_edit_checklist_name_value, "field 'mTextViewName'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_checklist_type_value, "field 'mTextViewType'", TextView.class);
    // The switch is both a bound field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.switch_edit_checklist_status, "field 'mSwitchStatus' and method 'sharingSwitched'");
    target.mSwitchStatus = Utils.castView(view, R.id.switch_edit_checklist_status, "field 'mSwitchStatus'", SwitchCompat.class);
    view2131363297 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharingSwitched();
      }
    });
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_edit_checklist_status_value, "field 'mTextViewStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_edit_checklist_name, "method 'editNameClicked'");
    view2131362676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_checklist_type, "method 'editTypeClicked'");
    view2131362679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_checklist_new_item, "method 'newItemClicked'");
    view2131362677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChecklistMainFragment target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewProperties = null;
    target.mTextViewName = null;
    target.mTextViewType = null;
    target.mSwitchStatus = null;
    target.mTextViewStatus = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // captured.
    view2131363297.setOnClickListener(null);
    view2131363297 = null;
    view2131362676.setOnClickListener(null);
    view2131362676 = null;
    view2131362679.setOnClickListener(null);
    view2131362679 = null;
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
  }
}

/*
 * Looks up the battery edit screen's toolbar and seven text fields in a view tree and stores them
 * on the activity. It also wires seven text views so that a click on any of them calls the
 * activity's editsClicked with the clicked view. Those seven views are kept in fields so that
 * unbind can detach their listeners. The constructor must run once the layout is in place, and
 * unbind may run only once.
 */
package io.sellavo.dashboard.content.assets.edit.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditBatteryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private EditBatteryActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its click listener later.
   */
  private View view2131363451;

  private View view2131363449;

  private View view2131363450;

  private View view2131363423;

  private View view2131363411;

  private View view2131363424;

  private View view2131363422;

  @UiThread
  public EditBatteryActivity_ViewBinding(EditBatteryActivity target) {
    // Searches the activity's whole window through its decor view, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBatteryActivity_ViewBinding(final EditBatteryActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent from the tree.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_name, "field 'mNameEditText'", EditText.class);
    target.mManufacturerEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_manufacturer, "field 'mManufacturerEditText'", EditText.class);
    target.mModelEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_model, "field 'mModelEditText'", EditText.class);
    target.mCycleEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_cycle, "field 'mCycleEditText'", EditText.class);
    target.mCapacityEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_capacity, "field 'mCapacityEditText'", EditText.class);
    target.mDiscardRatingEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_discard_rating, "field 'mDiscardRatingEditText'", EditText.class);
    target.mConnectorEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_connector, "field 'mConnectorEditText'", EditText.class);
    // The quoted text names the handler in the error raised when this view is missing.
    view = Utils.findRequiredView(source, R.id.text_view_edit_name, "method 'editsClicked'");
    view2131363451 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap triggers one edit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same handler, which gets only the clicked view to tell them
        // apart.
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_manufacturer, "method 'editsClicked'");
    view2131363449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_model, "method 'editsClicked'");
    view2131363450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_cycles, "method 'editsClicked'");
    view2131363423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_capacity, "method 'editsClicked'");
    view2131363411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_discharge_rating, "method 'editsClicked'");
    view2131363424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_connector, "method 'editsClicked'");
    view2131363422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBatteryActivity target = this.target;
    // A second unbind fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to the bound views so they are not used after unbinding.
    target.mToolbar = null;
    target.mNameEditText = null;
    target.mManufacturerEditText = null;
    target.mModelEditText = null;
    target.mCycleEditText = null;
    target.mCapacityEditText = null;
    target.mDiscardRatingEditText = null;
    target.mConnectorEditText = null;

    // The listeners hold the activity, so each one is removed before the view reference is dropped
    // and later clicks no longer reach the activity.
    view2131363451.setOnClickListener(null);
    view2131363451 = null;
    view2131363449.setOnClickListener(null);
    view2131363449 = null;
    view2131363450.setOnClickListener(null);
    view2131363450 = null;
    view2131363423.setOnClickListener(null);
    view2131363423 = null;
    view2131363411.setOnClickListener(null);
    view2131363411 = null;
    view2131363424.setOnClickListener(null);
    view2131363424 = null;
    view2131363422.setOnClickListener(null);
    view2131363422 = null;
  }
}

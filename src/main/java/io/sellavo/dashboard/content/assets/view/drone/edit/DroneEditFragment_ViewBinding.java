/*
 * Connects DroneEditFragment's fields and click handlers to the views of its inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id, assigns it into the
 * fragment's fields and wires click listeners that call the fragment's handler methods. The three
 * clicked views are kept so unbind can remove their listeners.
 */
package io.sellavo.dashboard.content.assets.view.drone.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class DroneEditFragment_ViewBinding implements Unbinder {
  private DroneEditFragment target;

  /**
   * Holds the Yes checkbox so its click listener can be cleared in unbind; the two fields below do
   * the same for the No checkbox and the save button.
   */
  private View view2131362057;

  private View view2131362056;

  private View view2131361971;

  @UiThread
  public DroneEditFragment_ViewBinding(final DroneEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText, so a layout change shows up here rather than as a later null field.
    target.mEditTextIdentifier = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_drone_identifier, "field 'mEditTextIdentifier'", EditText.class);
    target.mEditTextManufacturer = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_drone_manufacturer, "field 'mEditTextManufacturer'", EditText.class);
    target.mEditTextModel = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_drone_model, "field 'mEditTextModel'", EditText.class);
    target.mEditTextWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_drone_craft_weight, "field 'mEditTextWeight'", EditText.class);
    target.mEditTextFaaId = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_drone_faa_id, "field 'mEditTextFaaId'", EditText.class);
    // The Yes checkbox is both a field and a click source, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.check_box_edit_drone_commercial_yes, "field 'mCheckBoxYes' and method 'askFaaIdOnCheckChanged'");
    target.mCheckBoxYes = Utils.castView(view, R.id.check_box_edit_drone_commercial_yes, "field 'mCheckBoxYes'", CheckBox.class);
    view2131362057 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a double tap does not call askFaaIdOnCheckChanged twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askFaaIdOnCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_edit_drone_commercial_no, "field 'mCheckBoxNo' and method 'unCheckYesOnClick'");
    target.mCheckBoxNo = Utils.castView(view, R.id.check_box_edit_drone_commercial_no, "field 'mCheckBoxNo'", CheckBox.class);
    view2131362056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unCheckYesOnClick();
      }
    });
    // The save button is kept only as a click source for saveEdit, not as a fragment field.
    view = Utils.findRequiredView(source, R.id.button_save_drone_edit, "method 'saveEdit'");
    view2131361971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DroneEditFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextIdentifier = null;
    target.mEditTextManufacturer = null;
    target.mEditTextModel = null;
    target.mEditTextWeight = null;
    target.mEditTextFaaId = null;
    target.mCheckBoxYes = null;
    target.mCheckBoxNo = null;

    // Listeners are removed so the views no longer call into a fragment whose fields are now null.
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
    view2131362056.setOnClickListener(null);
    view2131362056 = null;
    view2131361971.setOnClickListener(null);
    view2131361971 = null;
  }
}

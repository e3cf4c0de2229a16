/*
 * Connects BatteryEditFragment to its layout. The constructor finds the five EditTexts and the
 * save button in the given root view, assigns the text fields onto the fragment, and routes button
 * clicks to saveEditedBattery. unbind reverses this by clearing the fragment's fields and the
 * click listener, and it can succeed only once per binding.
 */
package io.sellavo.dashboard.content.assets.view.battery.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class BatteryEditFragment_ViewBinding implements Unbinder {
  private BatteryEditFragment target;

  /**
   * Holds the save button so unbind can detach its click listener.
   */
  private View view2131361970;

  @UiThread
  public BatteryEditFragment_ViewBinding(final BatteryEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is not in the layout or the
    // view is not an EditText, and the quoted field name is used in that message.
    target.mEditTextIdentifier = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_battery_identifier, "field 'mEditTextIdentifier'", EditText.class);
    target.mEditTextManufacturer = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_battery_manufacturer, "field 'mEditTextManufacturer'", EditText.class);
    target.mEditTextModel = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_battery_model, "field 'mEditTextModel'", EditText.class);
    target.mEditTextCapacity = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_battery_capacity, "field 'mEditTextCapacity'", EditText.class);
    target.mEditTextCycles = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_battery_cycles, "field 'mEditTextCycles'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save_battery_edit, "method 'saveEditedBattery'");
    view2131361970 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap starts
    // one save rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveEditedBattery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryEditFragment target = this.target;
    // target is cleared straight away, so a second unbind fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextIdentifier = null;
    target.mEditTextManufacturer = null;
    target.mEditTextModel = null;
    target.mEditTextCapacity = null;
    target.mEditTextCycles = null;

    // Removing the listener stops the button from holding the fragment through the click callback.
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
  }
}

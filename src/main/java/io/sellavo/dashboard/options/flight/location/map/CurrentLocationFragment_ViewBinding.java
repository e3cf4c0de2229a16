/*
 * Binds the annotated fields of CurrentLocationFragment to views found under the given root view
 * and wires the tap-settings row and both checkboxes to the fragment's handlers. The constructor
 * does every lookup and sets every listener, and unbind clears the fields and listeners again, so
 * it can run only once per binding.
 */
package io.sellavo.dashboard.options.flight.location.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class CurrentLocationFragment_ViewBinding implements Unbinder {
  private CurrentLocationFragment target;

  /**
   * Holds the tap-settings row so unbind can remove its click listener.
   */
  private View view2131362698;

  /**
   * Holds the No checkbox so unbind can remove its listener.
   */
  private View view2131362058;

  /**
   * Holds the Yes checkbox so unbind can remove its listener.
   */
  private View view2131362059;

  @UiThread
  public CurrentLocationFragment_ViewBinding(final CurrentLocationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has the wrong type, so a layout change fails at bind time.
    target.mLayoutShouldSave = Utils.findRequiredViewAsType(source, R.id.layout_logging_location_should_save, "field 'mLayoutShouldSave'", RelativeLayout.class);
    target.mLayoutLoggingLocationName = Utils.findRequiredViewAsType(source, R.id.layout_logging_location_name, "field 'mLayoutLoggingLocationName'", RelativeLayout.class);
    // This view backs both a field and a click handler, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.layout_logging_location_tap_settings, "field 'mLayoutTapSettings' and method 'openLocationSettings'");
    target.mLayoutTapSettings = Utils.castView(view, R.id.layout_logging_location_tap_settings, "field 'mLayoutTapSettings'", RelativeLayout.class);
    view2131362698 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap opens the settings
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openLocationSettings();
      }
    });
    target.mEditTextSaveName = Utils.findRequiredViewAsType(source, R.id.edit_text_logging_location_save_name, "field 'mEditTextSaveName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_box_logging_location_save_yes, "field 'mCheckBoxSaveLocationYes' and method 'saveLocationYes'");
    target.mCheckBoxSaveLocationYes = Utils.castView(view, R.id.check_box_logging_location_save_yes, "field 'mCheckBoxSaveLocationYes'", CheckBox.class);
    view2131362059 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.saveLocationYes(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_logging_location_save_no, "field 'mCheckBoxSaveLocationNo' and method 'saveLocationNo'");
    target.mCheckBoxSaveLocationNo = Utils.castView(view, R.id.check_box_logging_location_save_no, "field 'mCheckBoxSaveLocationNo'", CheckBox.class);
    view2131362058 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.saveLocationNo(isChecked);
      }
    });
    target.mTextViewLatitude = Utils.findRequiredViewAsType(source, R.id.text_view_logging_location_latitude_value, "field 'mTextViewLatitude'", TextView.class);
    target.mTextViewLongitude = Utils.findRequiredViewAsType(source, R.id.text_view_logging_location_longitude_value, "field 'mTextViewLongitude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentLocationFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of acting on
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the null checks in setLatLong and setLatLang make those calls do nothing.
    target.mLayoutShouldSave = null;
    target.mLayoutLoggingLocationName = null;
    target.mLayoutTapSettings = null;
    target.mEditTextSaveName = null;
    target.mCheckBoxSaveLocationYes = null;
    target.mCheckBoxSaveLocationNo = null;
    target.mTextViewLatitude = null;
    target.mTextViewLongitude = null;

    // Removing the listeners keeps the views from calling back into the fragment after unbinding.
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
    ((CompoundButton) view2131362059).setOnCheckedChangeListener(null);
    view2131362059 = null;
    ((CompoundButton) view2131362058).setOnCheckedChangeListener(null);
    view2131362058 = null;
  }
}

/*
 * ButterKnife binding that finds the two name fields in the pilot layout, assigns them to the
 * fragment and nulls them again on unbind.
 */
package io.sellavo.dashboard.content.profile.pilot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class PilotFragment_ViewBinding implements Unbinder {
  private PilotFragment target;

  @UiThread
  public PilotFragment_ViewBinding(PilotFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText, so a layout without
    // both fields fails at bind time.
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_pilot_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_pilot_last_name, "field 'mEditTextLastName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PilotFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextFirstName = null;
    target.mEditTextLastName = null;
  }
}

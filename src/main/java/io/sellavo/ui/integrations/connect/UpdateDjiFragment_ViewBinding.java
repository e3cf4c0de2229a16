/*
 * Wires the views of the UpdateDjiFragment layout into the fragment's fields and sends taps on the
 * sign-in button to saveDji() through a debouncing click listener. unbind() undoes this by nulling
 * those fields and removing the listener. The constructor must run first, and unbind() may run
 * only once, because a second call finds target already null and throws.
 */
package io.sellavo.ui.integrations.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class UpdateDjiFragment_ViewBinding implements Unbinder {
  private UpdateDjiFragment target;

  /**
   * Kept so unbind() can detach the click listener, because the fragment's own btnSave reference
   * is nulled before that step.
   */
  private View btnSignInView;

  @UiThread
  public UpdateDjiFragment_ViewBinding(final UpdateDjiFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    // A single lookup serves both the btnSave field and the click handler, so the view is found as
    // a plain View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSave' and method 'saveDji'");
    target.btnSave = Utils.castView(view, R.id.btn_sign_in, "field 'btnSave'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveDji();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind() call fail the check above.
    this.target = null;

    target.root = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.btnSave = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}

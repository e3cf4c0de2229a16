/*
 * Binds ConnectDjiFragment's view fields to the views in its layout and routes clicks on the
 * sign-in button to signInDji; unbind reverses both. The binding holds the target until unbind,
 * which may be called only once.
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

public class ConnectDjiFragment_ViewBinding implements Unbinder {
  private ConnectDjiFragment target;

  private View view2131361927;

  @UiThread
  public ConnectDjiFragment_ViewBinding(final ConnectDjiFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so a layout
    // change fails at bind time rather than later.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'signInDji'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    view2131361927 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to signInDji.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInDji();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDjiFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.btnSignIn = null;

    // The click listener is removed so the button no longer refers to the fragment.
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
  }
}

/*
 * ButterKnife binding for PreLoginFragment. The constructor looks up the two layouts and two
 * buttons in the inflated view and stores them in the fragment's fields. It also attaches
 * debounced click listeners that call login and register. unbind reverses all of this and may run
 * only once per binding.
 */
package io.sellavo.ui.quickstart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class PreLoginFragment_ViewBinding implements Unbinder {
  private PreLoginFragment target;

  /**
   * Kept only so unbind can detach the listener from the login button.
   */
  private View view7f080146;
  private View view7f080147;

  @UiThread
  public PreLoginFragment_ViewBinding(final PreLoginFragment target, View source) {
    this.target = target;

    View view;
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.prelogin_placeholder, "field 'placeholder'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.prelogin_root, "field 'root'", ConstraintLayout.class);
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnPremium' and method 'login'");
    target.btnPremium = Utils.castView(view, R.id.btn_login, "field 'btnPremium'", Button.class);
    view7f080146 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.root = null;
    target.btnPremium = null;
    target.btnRegister = null;

    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}

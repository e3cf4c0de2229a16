/*
 * Abstract binding for the phone-verification screen. It holds the new-code button, the toolbar,
 * the code input field and the bound PhoneVerificationViewModel. Its static inflate and bind
 * methods build or wrap the activity_phone_verification layout through DataBindingUtil and return
 * a subclass instance, since this class is abstract, and that subclass wires the input and button
 * to the model.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel;

public abstract class ActivityPhoneVerificationBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final Button newCodeButton;
  @NonNull
  public final Toolbar phoneVerificationToolbar;
  @NonNull
  public final EditText verificationCodeEdittext;
  /**
   * Null until the subclass setter runs; the getter returns it as is.
   */
  @Bindable
  protected PhoneVerificationViewModel mPhoneVerificationViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the three views are stored
   * once in final fields.
   */
  protected ActivityPhoneVerificationBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button newCodeButton, Toolbar phoneVerificationToolbar, EditText verificationCodeEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCodeButton = newCodeButton;
    this.phoneVerificationToolbar = phoneVerificationToolbar;
    this.verificationCodeEdittext = verificationCodeEdittext;
  }

  /**
   * Implemented by the subclass, which also registers for the model's change notices and schedules
   * a rebind.
   */
  public abstract void setPhoneVerificationViewModel(@Nullable PhoneVerificationViewModel phoneVerificationViewModel);

  @Nullable
  public PhoneVerificationViewModel getPhoneVerificationViewModel() {
    return mPhoneVerificationViewModel;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityPhoneVerificationBinding)android.databinding.DataBindingUtil.<ActivityPhoneVerificationBinding>inflate(inflater, io.sellavo.R.layout.activity_phone_verification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must attach getRoot() to a hierarchy.
    return (ActivityPhoneVerificationBinding)android.databinding.DataBindingUtil.<ActivityPhoneVerificationBinding>inflate(inflater, io.sellavo.R.layout.activity_phone_verification, null, false, bindingComponent);
  }

  public static ActivityPhoneVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_phone_verification; the layout id selects the
    // binding to create.
    return (ActivityPhoneVerificationBinding)bind(bindingComponent, view, io.sellavo.R.layout.activity_phone_verification);
  }
}

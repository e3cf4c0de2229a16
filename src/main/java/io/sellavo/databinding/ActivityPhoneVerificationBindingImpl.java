/*
 * Forwards user input to the bound PhoneVerificationViewModel. The first pass installs two fixed
 * callbacks: an after-text-changed hook on the code field and a click listener on the new-code
 * button. Both callbacks call back into this binding, which reads the current model when the event
 * fires and does nothing while it is null. Because of this, swapping the model needs no rewiring.
 */
package io.sellavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel;

public class ActivityPhoneVerificationBindingImpl extends ActivityPhoneVerificationBinding implements io.sellavo.generated.callback.AfterTextChanged.Listener, io.sellavo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only the toolbar, which has no binding expression, is looked up by id, into slot 3.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.phone_verification_toolbar, 3);
  }
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
  /**
   * Both callbacks route to this binding's _internalCallback methods, tagged with ids 1 and 2.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityPhoneVerificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: root, code field, button and toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPhoneVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the view model itself is observed, in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[3]
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newCodeButton.setTag(null);
    this.verificationCodeEdittext.setTag(null);
    setRootTag(root);
    // Built once, before invalidateAll schedules the first pass that installs them.
    mCallback2 = new io.sellavo.generated.callback.AfterTextChanged(this, 1);
    mCallback3 = new io.sellavo.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only one executeBindings tests, so listeners are installed on the first
        // pass and on later full refreshes.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 30: phoneVerificationViewModel
    if (30 == variableId) {
      setPhoneVerificationViewModel((PhoneVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoneVerificationViewModel(@Nullable PhoneVerificationViewModel phoneVerificationViewModel) {
    updateRegistration(0, phoneVerificationViewModel);
    this.mPhoneVerificationViewModel = phoneVerificationViewModel;
    synchronized(this) {
      // Bit 0x1 marks the new model, but no view reads it during binding; the callbacks look up
      // the model when events fire.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePhoneVerificationViewModel((PhoneVerificationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneVerificationViewModel(PhoneVerificationViewModel PhoneVerificationViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel phoneVerificationViewModel = mPhoneVerificationViewModel;

    if ((dirtyFlags & 0x2L) != 0) {

        this.newCodeButton.setOnClickListener(mCallback3);
        // Only the after-text-changed hook is set; the null before, on-change and inverse-binding
        // slots mean the field's text is not bound two-way.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCodeEdittext, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, (android.databinding.InverseBindingListener)null);
    }
  }
  @Override
  public final void _internalCallbackAfterTextChanged(int callbackId, android.text.Editable callbackArg_0) {
    // localize variables for thread safety
    boolean phoneVerificationViewModelJavaLangObjectNull = false;
    // The model is read when the edit fires; with none bound, the new text is dropped.
    io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel phoneVerificationViewModel = mPhoneVerificationViewModel;



    phoneVerificationViewModelJavaLangObjectNull = (phoneVerificationViewModel) != (null);
    if (phoneVerificationViewModelJavaLangObjectNull) {


        // Passes the edited text and the root view's context to the model.
        phoneVerificationViewModel.onCodeChanged(callbackArg_0, getRoot().getContext());
    }
  }
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean phoneVerificationViewModelJavaLangObjectNull = false;
    io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel phoneVerificationViewModel = mPhoneVerificationViewModel;



    phoneVerificationViewModelJavaLangObjectNull = (phoneVerificationViewModel) != (null);
    if (phoneVerificationViewModelJavaLangObjectNull) {


        // A click asks the model for a new verification code; without a model the click is
        // ignored.
        phoneVerificationViewModel.requestVerificationCode();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): phoneVerificationViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

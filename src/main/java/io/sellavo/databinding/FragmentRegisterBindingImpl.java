/*
 * Binds a registration form of six text inputs, six error labels and a submit button to one
 * RegisterViewModel, in both directions. The constructor maps the inflated views into fields and
 * calls invalidateAll, which schedules the first full bind. Observed view-model changes set bits
 * in mDirtyFlags through onFieldChange and onChangeRegisterViewModel. executeBindings then reads
 * just the properties whose bits are set and pushes them to the views. Six InverseBindingListener
 * fields, attached to the edit texts on a full bind, copy typed text back into the view model's
 * setters, and OnClickListenerImpl forwards button clicks to it.
 */
package io.sellavo.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import io.sellavo.R;
import io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel;
import io.sellavo.utils.BindingAdapters;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    /**
     * No other layouts are included, so mapBindings has no included bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; they get slots 14 and 15, after the bound
     * views in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_title, 14);
        sViewsWithIds.put(R.id.TOS_privacy_text, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Edit texts by slot: 2 first name, 4 last name, 6 phone number, 8 email, 10 password, 12
     * confirm password; each is written by executeBindings and read back by the matching listener
     * below.
     */
    @NonNull
    private final TextInputEditText mboundView10;
    @NonNull
    private final TextInputEditText mboundView12;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final TextInputEditText mboundView4;
    @NonNull
    private final TextInputEditText mboundView6;
    @NonNull
    private final TextInputEditText mboundView8;
    // listeners
    private OnClickListenerImpl mRegisterViewModelOnRegisterClickedAndroidViewViewOnClickListener;

    /**
     * The 16 passed to mapBindings is the size of the slot array, one more than the highest slot,
     * 15, used by the views in sViewsWithIds.
     */
    public FragmentRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The remaining arguments pass
        // views to the parent class by slot: the input layouts at odd slots 1 to 11, the button at
        // 13 and the two id-only text views at 14 and 15.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings finds views by their tags; once a view sits in its field its tag is set to
        // null.
        this.confirmPasswordInputLayout.setTag(null);
        this.emailInputLayout.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.lastNameInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.design.widget.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.support.design.widget.TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.design.widget.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.support.design.widget.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.registerButton.setTag(null);
        // setRootTag ties the root view to this binding before the first bind is requested.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // requests the first bind.
        invalidateAll();
    }

    /**
     * Sets only the 0x8000 bit. Every mask in executeBindings includes it, so every property is
     * re-read and the text listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, after a change has been recorded but before
     * executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 53 is accepted here. Any other id leaves the binding unchanged and returns
     * false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in observed slot 0 before storing it, so its property changes
     * reach onFieldChange. Bit 0x1 is part of every mask in executeBindings, so a new model, or
     * null, refreshes every view. With null, the texts become null, the click listener is removed,
     * and the button state is read as 0, so the button is enabled and shows the register text.
     */
    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel) {
        updateRegistration(0, registerViewModel);
        this.mRegisterViewModel = registerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field. A false return tells the base class that nothing changed
     * and no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit and returns true, so a rebind is
     * scheduled. For example, a lastName change sets 0x10, and executeBindings then updates only
     * the views whose masks include 0x10. Field id 0 sets the same bit as a new view model, so
     * everything is re-read. Unknown ids return false.
     */
    private boolean onChangeRegisterViewModel(RegisterViewModel registerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // firstNameError
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // firstName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // lastNameError
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // lastName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // phoneNumberError
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // phoneNumber
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // phoneNumberTextWatcher
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // emailError
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // passwordError
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // confirmPasswordError
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // confirmPassword
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // registerButtonState
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. It first reads the needed values into locals, then writes each view
     * whose mask hits a dirty bit. Each mask is the full-refresh bit 0x8000, plus the view-model
     * bit 0x1, plus the property's own bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RegisterViewModel registerViewModel = mRegisterViewModel;
        String registerViewModelConfirmPasswordError = null;
        String registerViewModelFirstNameError = null;
        String registerViewModelLastNameError = null;
        String registerViewModelPassword = null;
        String registerViewModelEmailError = null;
        String registerViewModelConfirmPassword = null;
        String registerViewModelFirstName = null;
        String registerViewModelLastName = null;
        String registerViewModelPhoneNumber = null;
        TextWatcher registerViewModelPhoneNumberTextWatcher = null;
        String registerViewModelEmail = null;
        String registerViewModelPasswordError = null;
        String registerViewModelPhoneNumberError = null;
        String registerButtonText = null;
        OnClickListenerImpl registerViewModelOnRegisterClickedListener = null;
        boolean registerButtonEnabled = false;

        // 0xffff covers bits 0x1 to 0x8000, so no getter is called unless at least one of them is
        // dirty.
        if ((dirtyFlags & 0xffffL) != 0) {
            // The shared listener object is reused across rebinds and only re-pointed at the
            // current view model. When the model is null the local stays null, and the button's
            // listener is removed further down.
            if ((dirtyFlags & 0x8001L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel::onRegisterClicked
                        if (mRegisterViewModelOnRegisterClickedAndroidViewViewOnClickListener == null) {
                            mRegisterViewModelOnRegisterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        registerViewModelOnRegisterClickedListener = mRegisterViewModelOnRegisterClickedAndroidViewViewOnClickListener.setValue(registerViewModel);
                    }
            }
            // Example: with dirtyFlags 0x10 after a lastName change, 0x10 & 0x8011 is non-zero, so
            // getLastName is read here and set on mboundView4 below. Checks such as 0x8041 for
            // phoneNumber stay zero, so those getters are skipped.
            if ((dirtyFlags & 0x8011L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.lastName
                        registerViewModelLastName = registerViewModel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.phoneNumber
                        registerViewModelPhoneNumber = registerViewModel.getPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.phoneNumberTextWatcher
                        registerViewModelPhoneNumberTextWatcher = registerViewModel.getPhoneNumberTextWatcher();
                    }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.password
                        registerViewModelPassword = registerViewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.lastNameError
                        registerViewModelLastNameError = registerViewModel.getLastNameError();
                    }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.confirmPassword
                        registerViewModelConfirmPassword = registerViewModel.getConfirmPassword();
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.email
                        registerViewModelEmail = registerViewModel.getEmail();
                    }
            }
            // Both button state and button text depend on bit 0x4000. With a null view model the
            // state stays 0.
            if ((dirtyFlags & 0xc001L) != 0) {
                    int registerViewModelRegisterButtonState = 0;
                    if (registerViewModel != null) {
                        // read registerViewModel.registerButtonState
                        registerViewModelRegisterButtonState = registerViewModel.getRegisterButtonState();
                    }
                    // state 2 shows the waiting text, only state 0 enables the button
                    boolean registerViewModelRegisterButtonStateInt2 = registerViewModelRegisterButtonState == 2;
                    registerButtonEnabled = registerViewModelRegisterButtonState == 0;
                if((dirtyFlags & 0xc001L) != 0) {
                    if(registerViewModelRegisterButtonStateInt2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // The text comes from the button's own resources. For example, state 2 gives
                    // the please_wait string with the button disabled, state 1 gives the register
                    // string with the button disabled, and state 0 gives the register string with
                    // the button enabled.
                    registerButtonText = ((registerViewModelRegisterButtonStateInt2) ? (registerButton.getResources().getString(R.string.please_wait)) : (registerButton.getResources().getString(R.string.register)));
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.emailError
                        registerViewModelEmailError = registerViewModel.getEmailError();
                    }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.phoneNumberError
                        registerViewModelPhoneNumberError = registerViewModel.getPhoneNumberError();
                    }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.firstName
                        registerViewModelFirstName = registerViewModel.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.passwordError
                        registerViewModelPasswordError = registerViewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.firstNameError
                        registerViewModelFirstNameError = registerViewModel.getFirstNameError();
                    }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.confirmPasswordError
                        registerViewModelConfirmPasswordError = registerViewModel.getConfirmPasswordError();
                    }
            }
        }
        // Each error string goes to its TextInputLayout through the app's
        // BindingAdapters.setBufferType. A null error is passed through as-is.
        if ((dirtyFlags & 0x9001L) != 0) {
            BindingAdapters.setBufferType(this.confirmPasswordInputLayout, registerViewModelConfirmPasswordError);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            BindingAdapters.setBufferType(this.emailInputLayout, registerViewModelEmailError);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            BindingAdapters.setBufferType(this.firstNameInputLayout, registerViewModelFirstNameError);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            BindingAdapters.setBufferType(this.lastNameInputLayout, registerViewModelLastNameError);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, registerViewModelPassword);
        }
        // Text watchers are attached only on a full refresh. Attaching them on every property
        // change would register them again and again.
        if ((dirtyFlags & 0x8000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, registerViewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, registerViewModelFirstName);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, registerViewModelLastName);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, registerViewModelPhoneNumber);
        }
        // Re-run on a full refresh, a new view model, or a change to its phoneNumberTextWatcher
        // property. The view model's watcher goes to the phone field in addition to the
        // inverse-binding watcher.
        if ((dirtyFlags & 0x8081L) != 0) {
            BindingAdapters.bindTextWatcher(this.mboundView6, registerViewModelPhoneNumberTextWatcher);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, registerViewModelEmail);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            BindingAdapters.setBufferType(this.passwordInputLayout, registerViewModelPasswordError);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            BindingAdapters.setBufferType(this.phoneInputLayout, registerViewModelPhoneNumberError);
        }
        // Text and enabled state are set together, so the label and clickability always reflect
        // the same state value.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, registerButtonText);
            this.registerButton.setEnabled(registerButtonEnabled);
        }
        // Receives null when there is no view model, because setValue is not called then, so
        // clicks do nothing.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.registerButton.setOnClickListener(registerViewModelOnRegisterClickedListener);
        }
    }
    /**
     * Copies the password field's current text into the view model on each change. If no view
     * model is set, the text is dropped, and it is replaced on the next bind.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the edit text's content as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;



            // Re-checks the field at the moment of the change, because the view model can be
            // replaced or cleared between binds.
            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the password listener, writing to setConfirmPassword from mboundView12.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;



            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView2's text to setFirstName.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;



            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView4's text to setLastName.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;



            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView6's text to setPhoneNumber. This runs alongside the view
     * model's own phone watcher on the same field.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;



            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing mboundView8's text to setEmail.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel registerViewModel = null;



            registerViewModelJavaLangObjectNull = (mRegisterViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModel = mRegisterViewModel;

                registerViewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * A click listener that holds a view model and forwards onClick to its onRegisterClicked,
     * passing along the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        /**
         * Returns this when value is non-null and null otherwise, so the caller can hand the
         * result straight to setOnClickListener and clear the listener when there is no model.
         */
        public OnClickListenerImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Expects setValue to have been called with a non-null model first; executeBindings
         * attaches this listener only in that case.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}

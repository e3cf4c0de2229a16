package io.sellavo.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.quickstart.login.viewmodels.LoginViewModel;

/**
 * Binds the login form to a LoginViewModel in both directions. Email and password are pushed into
 * the two edit texts and typed text flows back through the InverseBindingListener fields. The
 * login button follows loginButtonState, and the three clickable views call the model's click
 * handlers. Pending work is kept as bits in mDirtyFlags.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. They occupy slots 6 to 9 of the
        // bindings array so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.email_layout, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.tv_no_account, 9);
    }
    // listeners
    private OnClickListenerImpl mLoginViewModelOnLoginClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoginViewModelOnForgotPasswordClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginViewModelOnRegisterLinkClickedAndroidViewViewOnClickListener;

    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size. Slot 0 is the root, 1 to 5 are bound views (email,
        // password, login button, forgot password, sign up) and 6 to 9 the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the view model in local field slot 0, matching
        // updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only used to place each view in the bindings array, so they are cleared
        // once the views are held in fields.
        this.btnLogin.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.root.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvSignUp.setTag(null);
        // Tags the root so this binding can later be found from the root view.
        setRootTag(root);
        // The first pass reads every model value and attaches the text-change listeners.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask in executeBindings, so setting it alone rebinds every view
     * and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any recorded change has not yet reached the views.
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
     * 94 is the id of loginViewModel. Any other id is rejected with false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is registered in slot 0 before it is stored, so its property changes are observed.
     * Bit 0x1 then reruns every read in executeBindings.
     */
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        updateRegistration(0, loginViewModel);
        this.mLoginViewModel = loginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Only slot 0, the view model, is observed. Changes from any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit. fieldId 0 means the whole object changed,
     * so it sets 0x1, which every read mask contains. Unknown ids return false, and no rebind is
     * scheduled for them.
     */
    private boolean onChangeLoginViewModel(LoginViewModel loginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // loginButtonState
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 model replaced or changed as a whole, 0x2 email, 0x4 password, 0x8
     * loginButtonState, 0x10 full rebind. Each step tests 0x10, 0x1 and its own bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A property that changes while the views
        // are being set marks mDirtyFlags again and gets another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginViewModel loginViewModel = mLoginViewModel;
        String loginViewModelEmail = null;
        String loginViewModelPassword = null;
        String loginButtonText = null;
        boolean loginButtonEnabled = false;
        OnClickListenerImpl loginViewModelOnLoginClickedListener = null;
        OnClickListenerImpl1 loginViewModelOnForgotPasswordClickedListener = null;
        OnClickListenerImpl2 loginViewModelOnRegisterLinkClickedListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                    // With no model every listener stays null and the clickable views lose their
                    // handlers.
                    if (loginViewModel != null) {
                        // One listener object per handler is kept and repointed at the current
                        // model rather than recreated on each pass.
                        if (mLoginViewModelOnLoginClickedAndroidViewViewOnClickListener == null) {
                            mLoginViewModelOnLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        loginViewModelOnLoginClickedListener = mLoginViewModelOnLoginClickedAndroidViewViewOnClickListener.setValue(loginViewModel);
                        if (mLoginViewModelOnForgotPasswordClickedAndroidViewViewOnClickListener == null) {
                            mLoginViewModelOnForgotPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        loginViewModelOnForgotPasswordClickedListener = mLoginViewModelOnForgotPasswordClickedAndroidViewViewOnClickListener.setValue(loginViewModel);
                        if (mLoginViewModelOnRegisterLinkClickedAndroidViewViewOnClickListener == null) {
                            mLoginViewModelOnRegisterLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        loginViewModelOnRegisterLinkClickedListener = mLoginViewModelOnRegisterLinkClickedAndroidViewViewOnClickListener.setValue(loginViewModel);
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.email
                        loginViewModelEmail = loginViewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
            }
            // Full rebind, model, and loginButtonState (0x8). State 0 gives an enabled button with
            // the login text. State 2 gives a disabled button with please_wait. Any other value,
            // for example 1, gives a disabled button with the login text. With no model the state
            // is taken as 0.
            if ((dirtyFlags & 0x19L) != 0) {
                    int loginViewModelLoginButtonState = 0;
                    if (loginViewModel != null) {
                        // read loginViewModel.loginButtonState
                        loginViewModelLoginButtonState = loginViewModel.getLoginButtonState();
                    }
                    boolean loginViewModelLoginButtonStateInt2 = loginViewModelLoginButtonState == 2;
                    loginButtonEnabled = loginViewModelLoginButtonState == 0;
                    loginButtonText = ((loginViewModelLoginButtonStateInt2) ? (btnLogin.getResources().getString(R.string.please_wait)) : (btnLogin.getResources().getString(R.string.login)));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.btnLogin, loginButtonText);
            this.btnLogin.setEnabled(loginButtonEnabled);
        }
        // When setValue returned null, the click handlers are removed.
        if ((dirtyFlags & 0x11L) != 0) {
            this.btnLogin.setOnClickListener(loginViewModelOnLoginClickedListener);
            this.tvForgotPassword.setOnClickListener(loginViewModelOnForgotPasswordClickedListener);
            this.tvSignUp.setOnClickListener(loginViewModelOnRegisterLinkClickedListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.editTextEmail, loginViewModelEmail);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPassword, loginViewModelPassword);
        }
        // The listeners are fixed fields, so they are attached only on a full rebind, not when the
        // model is swapped. On the first pass the texts above are set before the listeners exist,
        // so the initial values are not reported back to the model.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
    }
    /**
     * Sends the typed email back to the model. While no model is set, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener editTextEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email
            //         is loginViewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);

            if (loginViewModelJavaLangObjectNull) {
                loginViewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back for the password field, into setPassword.
     */
    private InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);

            if (loginViewModelJavaLangObjectNull) {
                loginViewModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Static, so it holds only the model and no reference to the binding. A click calls
     * onLoginClicked on that model with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // onClick uses value without a check, so a null model returns null and the caller
            // installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterLinkClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): loginViewModel.email
        flag 2 (0x4L): loginViewModel.password
        flag 3 (0x8L): loginViewModel.loginButtonState
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Base type for the login screen's layout binding. It exposes final references to the app bar, the
 * login button, the email and password fields with their input layouts, a content ConstraintLayout
 * and three text views, along with the bindable login view model. Its static factories inflate the
 * fragment_login layout or attach to a view already inflated from it, and cast the result to this
 * type. A subclass supplies setLoginViewModel.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.sellavo.ui.quickstart.login.viewmodels.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextInputEditText editTextEmail;
    @NonNull
    public final TextInputEditText editTextPassword;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    /**
     * This field is distinct from the base class's getRoot(); it holds whichever ConstraintLayout
     * the subclass passes in.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvForgotPassword;
    @NonNull
    public final TextView tvNoAccount;
    @NonNull
    public final TextView tvSignUp;
    /**
     * Written by the subclass setter and read through getLoginViewModel; it is null until one is
     * set.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    protected FragmentLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Button btnLogin
        , TextInputEditText editTextEmail
        , TextInputEditText editTextPassword
        , TextInputLayout emailLayout
        , TextInputLayout passwordLayout
        , ConstraintLayout root
        , TextView tvForgotPassword
        , TextView tvNoAccount
        , TextView tvSignUp
        ) {
        // The base class receives only the count of observed fields; the view references are
        // stored here and, being final, are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnLogin = btnLogin;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.root = root;
        this.tvForgotPassword = tvForgotPassword;
        this.tvNoAccount = tvNoAccount;
        this.tvSignUp = tvSignUp;
    }
    public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // the layout parameters.
        return android.databinding.DataBindingUtil.<FragmentLoginBinding>inflate(inflater, io.sellavo.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned binding's root is detached and has no
        // container layout parameters.
        return android.databinding.DataBindingUtil.<FragmentLoginBinding>inflate(inflater, io.sellavo.R.layout.fragment_login, null, false, bindingComponent);
    }
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view should be the root of a fragment_login layout; the binding found for it is cast to
        // this type.
        return (FragmentLoginBinding)bind(bindingComponent, view, io.sellavo.R.layout.fragment_login);
    }
}

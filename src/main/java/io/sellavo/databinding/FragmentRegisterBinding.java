/*
 * Gives typed access to the fragment_register layout: nine final view references (the title, six
 * input layouts, the register button and the terms text) and a bindable RegisterViewModel. The
 * constructor only forwards the component, root and observed-field count to ViewDataBinding and
 * stores the views. The view model's setter is abstract and the getter returns the stored field.
 * Instances come from the static inflate or bind factories, which resolve the layout by
 * R.layout.fragment_register and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel;

/**
 * Holds the registration screen's views and its register view model. Every view field is non-null
 * after construction.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    /**
     * The terms and privacy text under the form, from the view with id TOS_privacy_text.
     */
    @NonNull
    public final TextView TOSPrivacyText;
    /**
     * Each of the six TextInputLayout fields is the wrapper around an input field; the binding
     * keeps the wrapper and not the inner text view.
     */
    @NonNull
    public final TextInputLayout confirmPasswordInputLayout;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputLayout firstNameInputLayout;
    @NonNull
    public final TextInputLayout lastNameInputLayout;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    /**
     * Only the view reference is kept here; no click listener is attached anywhere in this class.
     */
    @NonNull
    public final Button registerButton;
    @NonNull
    public final TextView registerTitle;
    /**
     * Read through getRegisterViewModel. It may be null until setRegisterViewModel is called.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * The views are taken by position, in the same order as the fields are declared. The six
     * TextInputLayout parameters share one type, so a subclass that swaps two of them still
     * compiles but binds the wrong views.
     */
    protected FragmentRegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView TOSPrivacyText
        , TextInputLayout confirmPasswordInputLayout
        , TextInputLayout emailInputLayout
        , TextInputLayout firstNameInputLayout
        , TextInputLayout lastNameInputLayout
        , TextInputLayout passwordInputLayout
        , TextInputLayout phoneInputLayout
        , Button registerButton
        , TextView registerTitle
        ) {
        // The base class receives the component, the root view and the number of observed local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.TOSPrivacyText = TOSPrivacyText;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameInputLayout = lastNameInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.registerButton = registerButton;
        this.registerTitle = registerTitle;
    }
    /**
     * getRegisterViewModel only returns mRegisterViewModel, so an implementation has to store the
     * model there for the getter to see it.
     */
    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);
    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout params.
        return android.databinding.DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, io.sellavo.R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must attach the returned root view itself.
        return android.databinding.DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, io.sellavo.R.layout.fragment_register, null, false, bindingComponent);
    }
    public static FragmentRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the view to come from the fragment_register layout.
        return (FragmentRegisterBinding)bind(bindingComponent, view, io.sellavo.R.layout.fragment_register);
    }
}

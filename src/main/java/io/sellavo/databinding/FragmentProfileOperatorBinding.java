/*
 * Holds typed references to the views of the fragment_profile_operator layout, plus the bindable
 * profile operator view model, so callers reach those views without lookups. Every inflate and
 * bind overload ends in DataBindingUtil or the base bind, using the default binding component when
 * none is passed, and casts the result to this type. A concrete subclass implements
 * setProfileOperatorViewModel, which stores the model in the protected field that the getter
 * reads.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.home.profile.viewmodels.NewProfileOperatorViewModel;

/**
 * Abstract, so instances come only from the subclass that DataBindingUtil returns; each view field
 * is final and set once in the constructor.
 */
public abstract class FragmentProfileOperatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailPreferencesGroup;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ConstraintLayout formWrapper;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final SwitchCompat notificationsMarketing;

  @NonNull
  public final TextView operatorGroup;

  @NonNull
  public final TextView part107Group;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final Button phoneVerifyButton;

  @NonNull
  public final TextInputLayout registrationNumberDateLayout;

  @NonNull
  public final TextInputLayout registrationNumberLayout;

  /**
   * This NestedScrollView field is separate from the _root View given to the superclass, and from
   * the parent ViewGroup parameter also named root in the inflate overloads.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Stays null until a model is set, so the getter returns null before that.
   */
  @Bindable
  protected NewProfileOperatorViewModel mProfileOperatorViewModel;

  protected FragmentProfileOperatorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emailPreferencesGroup, TextInputEditText firstNameInput,
      TextInputLayout firstNameInputLayout, ConstraintLayout formWrapper,
      TextInputLayout lastNameInputLayout, SwitchCompat notificationsMarketing,
      TextView operatorGroup, TextView part107Group, TextInputLayout phoneInputLayout,
      Button phoneVerifyButton, TextInputLayout registrationNumberDateLayout,
      TextInputLayout registrationNumberLayout, NestedScrollView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailPreferencesGroup = emailPreferencesGroup;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.formWrapper = formWrapper;
    this.lastNameInputLayout = lastNameInputLayout;
    this.notificationsMarketing = notificationsMarketing;
    this.operatorGroup = operatorGroup;
    this.part107Group = part107Group;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneVerifyButton = phoneVerifyButton;
    this.registrationNumberDateLayout = registrationNumberDateLayout;
    this.registrationNumberLayout = registrationNumberLayout;
    this.root = root;
  }

  /**
   * Left abstract here; the implementing subclass stores the model and rebinds the layout
   * expressions.
   */
  public abstract void setProfileOperatorViewModel(@Nullable NewProfileOperatorViewModel profileOperatorViewModel);

  @Nullable
  public NewProfileOperatorViewModel getProfileOperatorViewModel() {
    return mProfileOperatorViewModel;
  }

  @NonNull
  public static FragmentProfileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both resolve the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated hierarchy is added to the given parent; with false the
    // parent only supplies layout parameters.
    return (FragmentProfileOperatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_operator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the views are not attached and the caller must add the
    // hierarchy to a container itself.
    return (FragmentProfileOperatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_operator, null, false, component);
  }

  public static FragmentProfileOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileOperatorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the inherited static bind with this layout id; the view should be the root of a
    // hierarchy inflated from fragment_profile_operator.
    return (FragmentProfileOperatorBinding)bind(component, view, R.layout.fragment_profile_operator);
  }
}

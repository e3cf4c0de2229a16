/*
 * Declares the binding type for the new-profile screen layout. It exposes the app bar, toolbar,
 * header text views, content container and the save and verify buttons as final fields, and holds
 * one profile view model that the layout reads. A subclass supplies the setter that stores the
 * model. Static factories inflate fragment_new_profile, either into a parent or detached, or bind
 * a view already inflated from it, and they fall back to the default DataBindingComponent when
 * none is given.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel;

public abstract class FragmentNewProfileBinding extends android.databinding.ViewDataBinding {
  /**
   * All view fields are final and non-null, assigned once in the constructor from the views passed
   * in. Callers can read them directly without lookups.
   */
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final CoordinatorLayout coordLayout;
  @NonNull
  public final FrameLayout profileContentContainer;
  @NonNull
  public final TextView profileHeaderAccountLabel;
  @NonNull
  public final TextView profileHeaderAccountValue;
  @NonNull
  public final ConstraintLayout profileHeaderContent;
  @NonNull
  public final TextView profileHeaderLoggedInLabel;
  @NonNull
  public final TextView profileHeaderLoggedInValue;
  @NonNull
  public final Button saveButton;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Button verifyButton;
  /**
   * Protected so the subclass setter can store the model. It stays null until that setter is
   * called.
   */
  @Bindable
  protected NewProfileViewModel mProfileViewModel;

  /**
   * The views must be passed in the declared order, because each argument is stored in the field
   * at the matching position. localFieldCount goes to the superclass.
   */
  protected FragmentNewProfileBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appbar, CoordinatorLayout coordLayout,
      FrameLayout profileContentContainer, TextView profileHeaderAccountLabel,
      TextView profileHeaderAccountValue, ConstraintLayout profileHeaderContent,
      TextView profileHeaderLoggedInLabel, TextView profileHeaderLoggedInValue, Button saveButton,
      Toolbar toolbar, Button verifyButton) {
    super(bindingComponent, root, localFieldCount);
    this.appbar = appbar;
    this.coordLayout = coordLayout;
    this.profileContentContainer = profileContentContainer;
    this.profileHeaderAccountLabel = profileHeaderAccountLabel;
    this.profileHeaderAccountValue = profileHeaderAccountValue;
    this.profileHeaderContent = profileHeaderContent;
    this.profileHeaderLoggedInLabel = profileHeaderLoggedInLabel;
    this.profileHeaderLoggedInValue = profileHeaderLoggedInValue;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.verifyButton = verifyButton;
  }

  public abstract void setProfileViewModel(@Nullable NewProfileViewModel profileViewModel);

  @Nullable
  public NewProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root. Otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentNewProfileBinding>inflate(inflater, R.layout.fragment_new_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentNewProfileBinding>inflate(inflater, R.layout.fragment_new_profile, null, false, bindingComponent);
  }

  public static FragmentNewProfileBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id below selects which binding the library builds, so the view passed in must come
   * from fragment_new_profile.
   */
  public static FragmentNewProfileBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentNewProfileBinding)bind(bindingComponent, view, R.layout.fragment_new_profile);
  }
}

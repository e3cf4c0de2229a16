/*
 * Declares the binding type for the profile content layout: it exposes that layout's RecyclerView
 * and the bindable content view model. The concrete subclass supplies the setter and the binding
 * logic. Each inflate and bind overload resolves to DataBindingUtil with
 * R.layout.fragment_profile_content, and the overloads without a component use the default binding
 * component.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel;

public abstract class FragmentProfileContentBinding extends ViewDataBinding {
  @Bindable
  protected NewProfileContentViewModel mProfileContentViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes its observed field count and the RecyclerView it mapped from the inflated
   * layout.
   */
  protected FragmentProfileContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public NewProfileContentViewModel getProfileContentViewModel() {
    return mProfileContentViewModel;
  }

  public abstract void setProfileContentViewModel(
      @Nullable NewProfileContentViewModel profileContentViewModel);

  /**
   * Inflates into root, attaching only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentProfileContentBinding>inflate(inflater, R.layout.fragment_profile_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentProfileContentBinding>inflate(inflater, R.layout.fragment_profile_content, null, false, component);
  }

  public static FragmentProfileContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_profile_content. The cast assumes the
   * view came from that layout.
   */
  public static FragmentProfileContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentProfileContentBinding)bind(component, view, R.layout.fragment_profile_content);
  }
}

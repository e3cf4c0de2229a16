/*
 * Binds the support-profile layout, exposing its RecyclerView and root ConstraintLayout as fields
 * and holding a ProfileSupportViewModel that a concrete subclass applies through setViewModel.
 * Each inflate and bind overload ends in DataBindingUtil with layout fragment_profile_support.
 * They use the default binding component when none is given, and they cast the result to this
 * type.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel;

public abstract class FragmentProfileSupportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected ProfileSupportViewModel mViewModel;

  protected FragmentProfileSupportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ConstraintLayout root) {
    // The local field count tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.root = root;
  }

  public abstract void setViewModel(@Nullable ProfileSupportViewModel viewModel);

  @Nullable
  public ProfileSupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentProfileSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching it, so the caller must add the returned view
    // itself.
    return (FragmentProfileSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_support, null, false, component);
  }

  public static FragmentProfileSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileSupportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the layout id lets the base class pick the matching
    // binding.
    return (FragmentProfileSupportBinding)bind(component, view, R.layout.fragment_profile_support);
  }
}

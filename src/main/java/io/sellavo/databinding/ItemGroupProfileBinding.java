/*
 * Declares the abstract binding for the item_group_profile layout. It keeps the bindable
 * ProfileListGroupItem that a concrete subclass pushes into the views, and it offers static
 * inflate and bind entry points. Every overload ends in either DataBindingUtil.inflate or the
 * inherited bind with R.layout.item_group_profile, and uses DataBindingUtil.getDefaultComponent()
 * when the caller gives no component.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.home.profile.models.ProfileListGroupItem;

public abstract class ItemGroupProfileBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can store it; getProfileListGroupItem returns it, and it is
   * null until a setter has run.
   */
  @Bindable
  protected ProfileListGroupItem mProfileListGroupItem;

  protected ItemGroupProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark the binding dirty and request a rebind; null is accepted
   * and leads to the name text being set to null.
   */
  public abstract void setProfileListGroupItem(@Nullable ProfileListGroupItem profileListGroupItem);

  @Nullable
  public ProfileListGroupItem getProfileListGroupItem() {
    return mProfileListGroupItem;
  }

  @NonNull
  public static ItemGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the cast relies on this layout
    // producing this binding type.
    return (ItemGroupProfileBinding)DataBindingUtil.<ItemGroupProfileBinding>inflate(inflater, R.layout.item_group_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached root view with no parent layout params, which the
    // caller attaches itself.
    return (ItemGroupProfileBinding)DataBindingUtil.<ItemGroupProfileBinding>inflate(inflater, R.layout.item_group_profile, null, false, bindingComponent);
  }

  public static ItemGroupProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (ItemGroupProfileBinding)bind(bindingComponent, view, R.layout.item_group_profile);
  }
}

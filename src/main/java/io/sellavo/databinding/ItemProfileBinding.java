/*
 * Binds the item_profile layout to a ProfileListItem. It exposes the image and name views as
 * fields and keeps the bound item for the concrete subclass to render. Every static inflate and
 * bind overload ends up in DataBindingUtil with R.layout.item_profile. When the caller gives no
 * binding component, the default one is used. The library builds the concrete binding, and the
 * result is cast back to this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.home.profile.models.ProfileListItem;

public abstract class ItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected ProfileListItem mProfileListItem;

  protected ItemProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView image, TextView name) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.name = name;
  }

  /**
   * Implementations must store the item and request a rebind. Null is accepted and makes the views
   * show icon 0 and no text.
   */
  public abstract void setProfileListItem(@Nullable ProfileListItem profileListItem);

  @Nullable
  public ProfileListItem getProfileListItem() {
    return mProfileListItem;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers without a custom DataBindingComponent get the
    // same adapters as every other binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag is passed through unchanged, so with true the inflated tree is added
    // to root at once.
    return DataBindingUtil.<ItemProfileBinding>inflate(inflater, R.layout.item_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view is inflated detached, and the root element's layout parameters are
    // not applied until it is added somewhere.
    return DataBindingUtil.<ItemProfileBinding>inflate(inflater, R.layout.item_profile, null, false, bindingComponent);
  }

  public static ItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated. The cast only holds when that view's tree came from
    // item_profile.
    return (ItemProfileBinding)bind(bindingComponent, view, R.layout.item_profile);
  }
}

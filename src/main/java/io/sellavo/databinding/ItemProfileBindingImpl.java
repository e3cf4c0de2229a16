/*
 * Concrete binding that copies a ProfileListItem's icon and name into the image and text views.
 * Setting the item or invalidating records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, and if either bit is set it
 * reads the item and pushes both values. A null item binds icon 0 and a null name.
 */
package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.ui.home.profile.models.ProfileListItem;
import io.sellavo.utils.BindingAdapters;

public class ItemProfileBindingImpl extends ItemProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the image
    // and slot 2 the name. The private constructor casts those slots into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    // The tags used to find the views are cleared once the views are mapped, which leaves each
    // view's tag free for other uses.
    this.image.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    // Stores this binding on the root so that a later bind or lookup on the same view returns it
    // instead of mapping again.
    setRootTag(root);
    // Schedules a first bind even if no item is ever set, so the views start out in the empty
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit. Overwriting instead of OR-ing loses nothing, because
      // executeBindings treats 0x1 and 0x2 alike through mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Bindings stay pending until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33: profileListItem variable id
    if (33 == variableId) {
      // A non-ProfileListItem value throws ClassCastException here. Other ids return false so that
      // the caller can tell the variable doesn't belong to this layout.
      setProfileListItem((ProfileListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileListItem(@Nullable ProfileListItem ProfileListItem) {
    // The field is written before the bit is set, so a rebind that sees 0x1 also sees the new
    // item.
    this.mProfileListItem = ProfileListItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding about variable 33, then schedules executeBindings instead
    // of updating the views right away.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered, so field changes never dirty
    // this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means a setter that runs during binding sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int androidxDatabindingViewDataBindingSafeUnboxProfileListItemIcon = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileListItemName = null;
    io.sellavo.ui.home.profile.models.ProfileListItem profileListItem = mProfileListItem;

    // 0x3 is 0x1 (item set) or 0x2 (invalidate all), and either one refreshes both views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (profileListItem != null) {
          // read profileListItem.icon
          androidxDatabindingViewDataBindingSafeUnboxProfileListItemIcon = profileListItem.getIcon();
          // read profileListItem.name
          androidxDatabindingViewDataBindingSafeUnboxProfileListItemName = profileListItem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, a null item gives bindSrcCompat(image, 0) and setText(name, null), which
      // resets a recycled row.
      BindingAdapters.bindSrcCompat(this.image, androidxDatabindingViewDataBindingSafeUnboxProfileListItemIcon);
      TextViewBindingAdapter.setText(this.name, androidxDatabindingViewDataBindingSafeUnboxProfileListItemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding that shows a MapTileSet as one checked row, with the checked state taken from
 * isEnabled and the text from getReadableName. Assigning the tile set sets bit 0x1 and
 * invalidating sets bit 0x2, and both request a rebind. executeBindings swaps out the flags under
 * the lock and, if either bit was set, refreshes the check and the text together.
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
import android.widget.CheckedTextView;

import io.sellavo.vo.atlas.MapTileSet;

public class ItemTilesetLayerBindingImpl extends ItemTilesetLayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemTilesetLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root ConstraintLayout, which becomes constraintView, and slot 1 is
    // the CheckedTextView itemName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTilesetLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CheckedTextView) bindings[1]);
    // The lookup tags are cleared now that both views are held in fields.
    this.constraintView.setTag(null);
    this.itemName.setTag(null);
    // Registers this binding on the root view so that a later bind on the same view can reuse it.
    setRootTag(root);
    // Forces the first bind so that a row with no tile set still gets an unchecked, empty state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full refresh. It falls inside the 0x3 mask in executeBindings, so it updates
      // both properties.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Anything left in mDirtyFlags means executeBindings has not yet run for the latest change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 51: mapTileSet variable id
    if (51 == variableId) {
      // The cast throws if the value for id 51 is not a MapTileSet. Unknown ids return false.
      setMapTileSet((MapTileSet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMapTileSet(@Nullable MapTileSet MapTileSet) {
    // The field is stored before the dirty bit, so the next rebind reads this tile set.
    this.mMapTileSet = MapTileSet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the binding about variable 51. requestRebind then schedules the view
    // update.
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered here, so changes inside a MapTileSet only show up after
    // setMapTileSet is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed atomically, so updates made while the views are being
      // written start a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean androidxDatabindingViewDataBindingSafeUnboxMapTileSetEnabled = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxMapTileSetReadableName = null;
    io.sellavo.vo.atlas.MapTileSet mapTileSet = mMapTileSet;

    // 0x3 joins the set-variable bit with the invalidate-all bit.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null tile set leaves the defaults false and null.
        if (mapTileSet != null) {
          // read mapTileSet.enabled
          androidxDatabindingViewDataBindingSafeUnboxMapTileSetEnabled = mapTileSet.isEnabled();
          // read mapTileSet.readableName
          androidxDatabindingViewDataBindingSafeUnboxMapTileSetReadableName = mapTileSet.getReadableName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, an enabled tile set with a readable name shows checked with that name, and a
      // null one shows unchecked with no text.
      this.itemName.setChecked(androidxDatabindingViewDataBindingSafeUnboxMapTileSetEnabled);
      TextViewBindingAdapter.setText(this.itemName, androidxDatabindingViewDataBindingSafeUnboxMapTileSetReadableName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

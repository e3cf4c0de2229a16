package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.pojo.airspace.Advisory;

/**
 * Copies the advisory's name into its view whenever the dirty flags mark it stale. The button and
 * the details container are driven by the adapter, not by bindings.
 */
public class ItemAdvisoryBindingImpl extends ItemAdvisoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The button and the details container have ids but no binding expression. They take slots 2
    // and 3 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_more_collapse, 2);
    sViewsWithIds.put(R.id.item_details, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemAdvisoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are collected: the root at 0, name at 1, the button at 2 and the details at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAdvisoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The advisory is a plain object, so nothing is observed and the local field count is 0.
    super(bindingComponent, root, 0, (Button) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);
    // Binding tags only serve to locate views. Clearing them frees the tag slot for other uses.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means everything is stale and 0x1 means the advisory changed. The 0x3 mask in
      // executeBindings covers both.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22: advisory variable id
    if (22 == variableId) {
      // Any other type throws ClassCastException.
      setAdvisory((Advisory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdvisory(@Nullable Advisory Advisory) {
    // The field is written before the flag is raised, so the scheduled rebind reads the new
    // advisory.
    this.mAdvisory = Advisory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter running during this pass raises the
      // flags again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String advisoryName = null;
    Advisory advisory = mAdvisory;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null advisory leaves the name null, which is still passed to the adapter below.
        if (advisory != null) {
          // read advisory.name
          advisoryName = advisory.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.name, advisoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): advisory
      flag 1 (0x2L): null
  flag mapping end*/
}

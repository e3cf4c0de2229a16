/*
 * Binds a ProfileListGroupItem's name into the single TextView of item_group_profile. Setting the
 * item or invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and calls setText only when bit 0x1 or 0x2 is
 * set. The item is never registered as an observable, so edits inside an item already bound reach
 * the view only after the setter is called again.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemGroupProfileBindingImpl extends ItemGroupProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views found only by id, mapBindings fills just the two
        // bound slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemGroupProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 2-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGroupProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed, which is also why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the text even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already satisfies the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows
        // nothing was set, and a value of the wrong type throws ClassCastException at the cast.
        if (68 == variableId) {
            setProfileListGroupItem((io.sellavo.ui.home.profile.models.ProfileListGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileListGroupItem(@Nullable io.sellavo.ui.home.profile.models.ProfileListGroupItem ProfileListGroupItem) {
        this.mProfileListGroupItem = ProfileListGroupItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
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
            // Copying and clearing under the lock keeps bits that a setter raises during this pass
            // for the next pass instead of wiping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileListGroupItemName = null;
        io.sellavo.ui.home.profile.models.ProfileListGroupItem profileListGroupItem = mProfileListGroupItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (profileListGroupItem != null) {
                    // read profileListGroupItem.name
                    profileListGroupItemName = profileListGroupItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the name stays null, so the TextView is set to null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileListGroupItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileListGroupItem
        flag 1 (0x2L): null
    flag mapping end*/
}

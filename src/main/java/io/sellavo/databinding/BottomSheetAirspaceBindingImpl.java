/*
 * Concrete binding for the bottom sheet. It maps the sheet's views into the three slots the base
 * class expects and keeps a dirty-flag word like the other bindings. Its executeBindings writes
 * nothing to the views, and setting the view model only stores it in the base field.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public class BottomSheetAirspaceBindingImpl extends BottomSheetAirspaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with these ids are captured: the header goes into slot 1 and the container
        // into slot 2, with slot 0 left for the root content view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.sellavo.R.id.bottom_sheet_header, 1);
        sViewsWithIds.put(io.sellavo.R.id.container, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public BottomSheetAirspaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetAirspaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the layout tag used while mapping the views; setRootTag then records this binding
        // on the root.
        this.bottomSheetContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 26 is the only id accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (26 == variableId) {
            setAirspaceViewModel((AirspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel) {
        this.mAirspaceViewModel = AirspaceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModel((AirspaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(AirspaceViewModel AirspaceViewModel, int fieldId) {
        // Field id 0 sets bit 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags makes hasPendingBindings report false until something
            // marks them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

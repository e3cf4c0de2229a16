/*
 * Binds the airspace screen: the view model goes to the bottom sheet binding, and its showLabel
 * LiveData drives mapLabel's visibility through BindingAdapters.setVisible. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits and updates just the views whose inputs changed. Bits are 0x1 bottom sheet,
 * 0x2 view model, 0x4 showLabel and 0x8 full invalidation.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.utils.BindingAdapters;

public class ActivityAirspaceBindingImpl extends ActivityAirspaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root at 0 holds the bottom_sheet_airspace include in slot 2, and
        // ids in sViewsWithIds fill slots 3 to 5; mapLabel in slot 1 and the root are not in that
        // table and get their tags cleared after mapping.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_airspace"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_airspace});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 3);
        sViewsWithIds.put(R.id.popupAnchor, 4);
        sViewsWithIds.put(R.id.labelAnchor, 5);
    }

    public ActivityAirspaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAirspaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids, 0 to 2, matching the cases of onFieldChange; the casts follow the
        // slot numbers above.
        super(bindingComponent, root, 3
            , (io.sellavo.databinding.BottomSheetAirspaceBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            );
        this.mapLabel.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask executeBindings tests, so this alone makes all bindings
                // run; the child has separate state and is invalidated too.
                mDirtyFlags = 0x8L;
        }
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setAirspaceViewModel((AirspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel) {
        // Observes the new view model under local id 1, replacing any earlier registration.
        updateRegistration(1, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the bottom sheet's LiveData bindings use the same owner.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((io.sellavo.databinding.BottomSheetAirspaceBinding) object, fieldId);
            case 1 :
                return onChangeAirspaceViewModel((AirspaceViewModel) object, fieldId);
            case 2 :
                return onChangeAirspaceViewModelShowLabel((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(io.sellavo.databinding.BottomSheetAirspaceBinding BottomSheet, int fieldId) {
        // Only a whole-object change, fieldId 0, marks the bottom sheet dirty; any other field id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelShowLabel(LiveData<Boolean> AirspaceViewModelShowLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change arriving during binding sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidBooleanValue = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelShowLabelGetValue = null;
        io.sellavo.ui.airspace.viewmodels.AirspaceViewModel airspaceViewModel = mAirspaceViewModel;
        android.arch.lifecycle.LiveData<java.lang.Boolean> airspaceViewModelShowLabel = null;

        // 0xe is 0x2, 0x4 and 0x8 together: a new view model, a showLabel change or full
        // invalidation re-reads the label state.
        if ((dirtyFlags & 0xeL) != 0) {


                if (airspaceViewModel != null) {
                    // read airspaceViewModel.showLabel
                    airspaceViewModelShowLabel = airspaceViewModel.getShowLabel();
                }
                // Re-registers on every pass so the observer follows the current LiveData; with no
                // view model this registers null.
                updateLiveDataRegistration(2, airspaceViewModelShowLabel);


                if (airspaceViewModelShowLabel != null) {
                    // read airspaceViewModel.showLabel.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelShowLabelGetValue = airspaceViewModelShowLabel.getValue();
                }


                // safeUnbox turns a null value into false, so with no view model or no LiveData
                // value setVisible receives false.
                androidBooleanValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelShowLabelGetValue);
        }
        // 0xa leaves out 0x4, so a showLabel-only change (dirtyFlags 0x4) skips re-pushing the
        // view model to the bottom sheet.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomSheet.setAirspaceViewModel(airspaceViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisible(this.mapLabel, androidBooleanValue);
        }
        // Runs the bottom sheet's own pending bindings last, after it has received the view model.
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

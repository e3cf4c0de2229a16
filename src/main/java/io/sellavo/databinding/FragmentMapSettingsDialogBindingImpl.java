/*
 * Binds the map-settings dialog's RecyclerView to a settings view model's LiveData list. Setting
 * the model, or a change from the model or its LiveData, sets dirty bits. Each rebind clears those
 * bits, reads the LiveData's current value and passes that list to the adapter setter. Slot 1
 * observes the view model and slot 0 observes the LiveData, which is registered again on every
 * rebind so observation follows whatever LiveData the model returns.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsViewModel;

public class FragmentMapSettingsDialogBindingImpl extends FragmentMapSettingsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentMapSettingsDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields two views: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMapSettingsDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first rebind runs with flag 2 (0x4), which lies in mask 0x7, so the adapter is set
        // once even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits, including the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Only variable id 37 is accepted. Any other id returns false with nothing changed.
        if (37 == variableId) {
            setMapSettingsViewModel((MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMapSettingsViewModel(@Nullable MapSettingsViewModel MapSettingsViewModel) {
        // Moves the slot-1 listener to the new model. A null model just removes the old listener.
        updateRegistration(1, MapSettingsViewModel);
        this.mMapSettingsViewModel = MapSettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData and slot 1 is the view model, matching the registrations in the
        // setter and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsViewModelGetData((android.arch.lifecycle.LiveData<java.util.List<io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeMapSettingsViewModel((MapSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsViewModelGetData(android.arch.lifecycle.LiveData<java.util.List<io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel>> MapSettingsViewModelGetData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapSettingsViewModel(MapSettingsViewModel MapSettingsViewModel, int fieldId) {
        // Field id 0 sets flag 1 and field id 2 sets flag 0. Both bits fall inside 0x7, so either
        // case leads to the same full re-read. Example: 0x1 & 0x7 is 1, so the data is fetched
        // again and the adapter is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
            // Taking and clearing the mask under the lock means changes made during this pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel> dataGetValue = null;
        MapSettingsViewModel mapSettingsViewModel = mMapSettingsViewModel;
        android.arch.lifecycle.LiveData<java.util.List<io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel>> mapSettingsViewModelData = null;

        // All three flags share the single mask 0x7, so any change reruns the whole read and the
        // adapter call.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (mapSettingsViewModel != null) {
                        // read mapSettingsViewModel.data
                        mapSettingsViewModelData = mapSettingsViewModel.getData();
                    }
                    // Registered even when null, so a cleared model or a replaced LiveData stops
                    // being observed.
                    updateLiveDataRegistration(0, mapSettingsViewModelData);


                    // getValue can be null when the LiveData has no value yet. The adapter setter
                    // then receives null.
                    if (mapSettingsViewModelData != null) {
                        // read mapSettingsViewModel.data.getValue()
                        dataGetValue = mapSettingsViewModelData.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            io.sellavo.utils.BindingAdapters.setAdapter(this.recyclerView, dataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapSettingsViewModel.data
        flag 1 (0x2L): mapSettingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

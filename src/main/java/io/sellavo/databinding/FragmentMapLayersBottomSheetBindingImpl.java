/*
 * Keeps a bottom-sheet layout's root view and its RecyclerView in step with a tileset view model.
 * Setting the model, or a change reported by the model or by its items list, sets bits in a dirty
 * mask. Each rebind takes and clears that mask, then refreshes only the views whose inputs
 * changed: the root's visibility follows the model's data flag, and the list's adapter gets the
 * model's items. Two listener slots are used: slot 1 for the view model and slot 0 for its items
 * list, which is re-registered whenever the items are read.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMapLayersBottomSheetBindingImpl extends FragmentMapLayersBottomSheetBinding  {

    /**
     * Both tables are null, so there are no included layouts and no id-only views, and mapBindings
     * collects only the views the layout marks for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentMapLayersBottomSheetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView, which is how the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMapLayersBottomSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // mapBindings found the views through their tags, so the tags are cleared once the fields
        // hold the views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first rebind with flag 3. That flag is inside both update masks, 0xe and 0xb,
        // so both views are set once even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits, including the all-ones start
                // value. 0x8 alone is enough because each apply mask includes it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 35 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (35 == variableId) {
            setViewModel((io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel ViewModel) {
        // Moves the slot-1 listener from any previous model to this one. Passing null only removes
        // the old listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) lies in both 0xe and 0xb, so a new model refreshes both the visibility
            // and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the items list and 1 is the
        // view model. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetItems((android.databinding.ObservableList<io.sellavo.vo.atlas.MapTileSet>) object, fieldId);
            case 1 :
                return onChangeViewModel((io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetItems(android.databinding.ObservableList<io.sellavo.vo.atlas.MapTileSet> ViewModelGetItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel ViewModel, int fieldId) {
        // Field id 0 sets flag 1 and refreshes both views. Field id 78 sets only flag 2 (0x4), and
        // 0x4 & 0xb is 0, so only the visibility is reapplied and the adapter is not reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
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
        synchronized(this) {
            // The mask is taken and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults stay in place, so the adapters receive false and
        // null.
        boolean viewModelHasData = false;
        android.databinding.ObservableList<io.sellavo.vo.atlas.MapTileSet> viewModelItems = null;
        io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a data-flag change leaves 0x4. 0x4 & 0xe is nonzero, so the flag is read,
            // and 0x4 & 0xb is 0, so the items are skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasData = viewModel.isHasData();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Runs even when the list is null, so a replaced list or a cleared model stops
                    // being observed.
                    updateRegistration(0, viewModelItems);
            }
        }
        // These use the same masks as the reads above, so a view is set only when its value was
        // just read.
        if ((dirtyFlags & 0xeL) != 0) {

            io.sellavo.utils.BindingAdapters.setVisible(this.mboundView0, viewModelHasData);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            io.sellavo.utils.BindingAdapters.setAdapter(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.hasData
        flag 3 (0x8L): null
    flag mapping end*/
}

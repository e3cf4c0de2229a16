package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the profile support list. The RecyclerView adapter follows viewModel.items, both when the
 * list is replaced and when its contents change. The flag mapping at the end of the class lists
 * the dirty bits.
 */
public class FragmentProfileSupportBindingImpl extends FragmentProfileSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentProfileSupportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views collected: the root ConstraintLayout at index 0 and the
        // RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSupportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 2 is the count of observed fields. It matches local ids 0 (items list) and 1 (view
        // model) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. It lies inside 0xf, so a full invalidation reruns the adapter
                // binding.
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
        // 35 is the view model's variable id. Any other id is left unset and reported as false.
        if (35 == variableId) {
            setViewModel((io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel ViewModel) {
        // The listener is attached under local id 1 before the field is replaced, so property
        // changes of the new model reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem>) object, fieldId);
            case 1 :
                return onChangeViewModel((io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change reported by the observable list arrives here as field 0 and marks the list dirty.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed. 39 is items, announced when the list itself is
     * replaced.
     */
    private boolean onChangeViewModel(io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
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
            // Flags are read and cleared under the lock. A change arriving during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem> viewModelItems = null;
        io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Re-points local field 0 at the current items list on every pass. A replaced
                    // list is then observed and the old one released. With a null view model the
                    // slot is cleared.
                    updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With a null view model the adapter receives a null list.
            io.sellavo.utils.BindingAdapters.setAdapter(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items (contents)
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the profile content layout to a NewProfileContentViewModel and feeds the model's item list
 * to the RecyclerView. Two local fields are observed: the model as field 0 and its items list as
 * field 1. Any change to either, or a full invalidate, sets a dirty bit. executeBindings then
 * re-reads the list, re-registers it for observation and passes it to BindingAdapters.setAdapter.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentProfileContentBindingImpl extends FragmentProfileContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so the 2-slot bindings array holds just the root layout in
        // slot 0 and the RecyclerView in slot 1.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentProfileContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the view model and its item list.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full invalidate. Bit 0x1 is the model and bit 0x2 is its list, so
                // the mask 0x7 in executeBindings covers all three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 18: profileContentViewModel
            if (18 == variableId) {
                // Only variable id 18 is accepted. Other ids return false, and a wrongly typed
                // object for id 18 fails the cast.
                setProfileContentViewModel((io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProfileContentViewModel(@Nullable io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel ProfileContentViewModel) {
        // Registers the new model as field 0 and sets bit 0x1 so the next pass re-reads its items,
        // then notifies observers of variable 18 and schedules a rebind.
        updateRegistration(0, ProfileContentViewModel);
        this.mProfileContentViewModel = ProfileContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 delivers model changes and local field 1 delivers list changes. Any other
        // id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileContentViewModel((io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel) object, fieldId);
            case 1 :
                return onChangeProfileContentViewModelGetItems((android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileContentViewModel(io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel ProfileContentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change with fieldId 0 sets bit 0x2; any other fieldId is ignored.
     */
    private boolean onChangeProfileContentViewModelGetItems(android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem> ProfileContentViewModelGetItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel profileContentViewModel = mProfileContentViewModel;
        android.databinding.ObservableList<io.sellavo.ui.home.profile.models.AbstractProfileListItem> profileContentViewModelGetItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (profileContentViewModel != null) {
                        // read profileContentViewModel.items
                        profileContentViewModelGetItems = profileContentViewModel.getItems();
                    }
                    // Re-registering on every pass keeps field 1 pointed at whatever list the
                    // model now returns. For example, a model swap sets 0x1, the new model's list
                    // is read here, and from then on that list's changes set 0x2. With no model
                    // the list is null.
                    updateRegistration(1, profileContentViewModelGetItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is passed even when it is null, which happens whenever no model is bound.
            io.sellavo.utils.BindingAdapters.setAdapter(this.recyclerView, profileContentViewModelGetItems);
        }
    }
}

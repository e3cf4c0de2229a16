/*
 * Binds the advisories tab to an AirspaceViewModel: the advisory list feeds the RecyclerView
 * adapter, the advisory state and count string decide which of the list and empty-state views are
 * visible, and the same view model is handed to an included error-panel binding. Setters and
 * observers only OR bits into mDirtyFlags; executeBindings takes and zeroes them under the lock,
 * updates only the views those bits cover, then runs the included binding's pass. Bits: 0x1 state,
 * 0x2 list, 0x4 view model, 0x8 view-model property 91, 0x10 full invalidate; 0x20 and 0x40 exist
 * only within one pass.
 */
package io.sellavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AirspaceTabAdvisoriesBindingImpl extends AirspaceTabAdvisoriesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots; slot 6 holds a binding for the included advisories_list_error layout,
        // and every view is found through binding tags, so the id table is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"advisories_list_error"},
            new int[] {6},
            new int[] {io.sellavo.R.layout.advisories_list_error});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final io.sellavo.databinding.AdvisoriesListErrorBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;

    public AirspaceTabAdvisoriesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AirspaceTabAdvisoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the advisory-state LiveData, 1 for the advisory
        // ObservableList, 2 for the view model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (io.sellavo.databinding.AdvisoriesListErrorBinding) bindings[6];
        // Links the included binding to this one as a child binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the lookup tags left on these views after mapping.
        this.mboundView01.setTag(null);
        this.noAdvisoriesImage.setTag(null);
        this.noAdvisoriesTextLine1.setTag(null);
        this.noAdvisoriesTextLine2.setTag(null);
        this.noAdvisoriesTextLine3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The initial invalidate makes the first pass set every view and also invalidates the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also redraws the error panel.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the airspaceViewModel variable
        if (26 == variableId) {
            setAirspaceViewModel((io.sellavo.ui.airspace.viewmodels.AirspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirspaceViewModel(@Nullable io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel) {
        // Slot 2 now watches the new view model; its property changes arrive in
        // onChangeAirspaceViewModel.
        updateRegistration(2, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            // 0x4 alone re-runs every output, since it appears in every mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its advisory-state LiveData with the same
        // lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the base class that something became dirty and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModelAdvisoryState((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAirspaceViewModelGetAdvisories((android.databinding.ObservableList<io.sellavo.pojo.airspace.Advisory>) object, fieldId);
            case 2 :
                return onChangeAirspaceViewModel((io.sellavo.ui.airspace.viewmodels.AirspaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelAdvisoryState(android.arch.lifecycle.LiveData<java.lang.Integer> AirspaceViewModelAdvisoryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelGetAdvisories(android.databinding.ObservableList<io.sellavo.pojo.airspace.Advisory> AirspaceViewModelGetAdvisories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel, int fieldId) {
        // Field id 0 means the whole view model changed; the other property ids map to narrower
        // bits: 91 to 0x8 (count-string outputs), 75 to 0x1 (state) and 43 to 0x2 (list).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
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
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.LiveData<java.lang.Integer> airspaceViewModelAdvisoryState = null;
        boolean airspaceViewModelShowRecycler = false;
        io.sellavo.ui.airspace.viewmodels.AirspaceViewModel airspaceViewModel = mAirspaceViewModel;
        boolean viewVisible = false;
        java.lang.Integer airspaceViewModelAdvisoryStateGetValue = null;
        boolean airspaceViewModelAdvisoryCountStringEqualsRecycler = false;
        java.lang.String airspaceViewModelAdvisoryCountString = null;
        android.databinding.ObservableList<io.sellavo.pojo.airspace.Advisory> airspaceViewModelGetAdvisories = null;

        // Nothing is read from the view model unless at least one of the bits 0x1 to 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 covers state, view model and invalidate. A null LiveData or a null value
                // unboxes to 0, so it counts as state 0 and shows the list; a state of 3, for
                // instance, hides it.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (airspaceViewModel != null) {
                            airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
                        }
                        updateLiveDataRegistration(0, airspaceViewModelAdvisoryState);
                        if (airspaceViewModelAdvisoryState != null) {
                            airspaceViewModelAdvisoryStateGetValue = airspaceViewModelAdvisoryState.getValue();
                        }

                    // the list is shown only in advisory state 0
                    airspaceViewModelShowRecycler = android.databinding.ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryStateGetValue) == 0;
                }
                // The count string matters only for equality with "0"; a null string is treated as
                // not "0".
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (airspaceViewModel != null) {
                            airspaceViewModelAdvisoryCountString = airspaceViewModel.getAdvisoryCountString();
                        }


                        airspaceViewModelAdvisoryCountStringEqualsRecycler = ((airspaceViewModelAdvisoryCountString) != (null)) ? (airspaceViewModelAdvisoryCountString.equals("0")) : (false);
                    // Records the branch taken in the local copy only, 0x40 when the count is "0"
                    // and 0x20 otherwise; these bits never reach mDirtyFlags.
                    if ((dirtyFlags & 0x1dL) != 0) {
                        if(airspaceViewModelAdvisoryCountStringEqualsRecycler) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // 0x16 covers list, view model and invalidate; the list is re-registered in slot 1
                // so its changes set 0x2.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (airspaceViewModel != null) {
                            airspaceViewModelGetAdvisories = airspaceViewModel.getAdvisories();
                        }
                    updateRegistration(1, airspaceViewModelGetAdvisories);
                }
        }
        // with no advisories the advisory state is read again for the empty views
        if ((dirtyFlags & 0x40L) != 0) {

                // Needed when only 0x8 changed: the 0x15 block was skipped, so showRecycler would
                // otherwise stay false. Example: dirty 0x8 with count "0" sets 0x40, the state is
                // read here, and a state of 0 makes the empty views visible.
                if (airspaceViewModel != null) {
                    airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
                }
                updateLiveDataRegistration(0, airspaceViewModelAdvisoryState);

            airspaceViewModelShowRecycler = android.databinding.ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryState != null ? airspaceViewModelAdvisoryState.getValue() : airspaceViewModelAdvisoryStateGetValue) == 0;
        }
        // The empty-state views take the list's visibility only when the count string is "0" and
        // stay hidden otherwise. Example: count "0" with state 0 shows the empty list and the
        // empty views together; count "4" hides the empty views.
        if ((dirtyFlags & 0x1dL) != 0 && airspaceViewModelAdvisoryCountStringEqualsRecycler) {
            viewVisible = airspaceViewModelShowRecycler;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // The list passed in is null when no view model is bound.
            io.sellavo.utils.BindingAdapters.setAdapter(this.recyclerView, airspaceViewModelGetAdvisories);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Hands the view model to the error panel, which computes its own visibility and retry
            // listener.
            this.mboundView0.setAirspaceViewModel(airspaceViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            io.sellavo.utils.BindingAdapters.setVisible(this.recyclerView, airspaceViewModelShowRecycler);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            io.sellavo.utils.BindingAdapters.setVisible(this.noAdvisoriesImage, viewVisible);
            io.sellavo.utils.BindingAdapters.setVisible(this.noAdvisoriesTextLine1, viewVisible);
            io.sellavo.utils.BindingAdapters.setVisible(this.noAdvisoriesTextLine2, viewVisible);
            io.sellavo.utils.BindingAdapters.setVisible(this.noAdvisoriesTextLine3, viewVisible);
        }
        // Runs the included binding's pending pass after it has received the view model above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

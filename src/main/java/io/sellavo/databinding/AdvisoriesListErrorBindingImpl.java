/*
 * Drives the advisories error panel from an AirspaceViewModel: the root is shown only while the
 * view model's advisory-state LiveData holds 3, and the retry button forwards clicks to
 * onRetryClicked. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes the bits and zeroes them under the lock, then updates just the views
 * whose bits were set. Bit 0x1 means the advisory state changed, 0x2 the view model changed, and
 * 0x4 a full invalidate.
 */
package io.sellavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdvisoriesListErrorBindingImpl extends AdvisoriesListErrorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids are found by id and stored at these array indexes; index 0 is the root
        // and index 1, the retry button, has no entry because it is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.sellavo.R.id.no_advisories_image, 2);
        sViewsWithIds.put(io.sellavo.R.id.no_advisories_text_line_1, 3);
        sViewsWithIds.put(io.sellavo.R.id.no_advisories_text_line_2, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAirspaceViewModelOnRetryClickedAndroidViewViewOnClickListener;

    public AdvisoriesListErrorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 5 views, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdvisoriesListErrorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the advisory-state LiveData and 1 for the view model itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping; setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // Starting with a full invalidate makes the first executeBindings set visibility and the
        // listener even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, and 0x4 alone is enough because both masks in
                // executeBindings include it.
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
        // Moves observation in slot 1 from the previous view model to this one, so its property
        // changes reach onFieldChange.
        updateRegistration(1, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh both the visibility and the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change marked something dirty, which tells the base class a
        // rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModelAdvisoryState((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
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
    private boolean onChangeAirspaceViewModel(io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so both outputs are redone; property id
        // 75 sets only the state bit, so visibility is recomputed and the listener is kept.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean airspaceViewModelEmptyAdvisoriesLayout = false;
        android.arch.lifecycle.LiveData<java.lang.Integer> airspaceViewModelAdvisoryState = null;
        android.view.View.OnClickListener airspaceViewModelOnRetryClickedAndroidViewViewOnClickListener = null;
        io.sellavo.ui.airspace.viewmodels.AirspaceViewModel airspaceViewModel = mAirspaceViewModel;

        // Any dirty bit re-reads the state. Example: a state holding 3 gives true and shows the
        // panel; a missing view model or a null value unboxes to 0, giving false and hiding it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (airspaceViewModel != null) {
                    airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
                }
                // Registering on every pass moves the observer to the current LiveData, or drops
                // it when that is null.
                updateLiveDataRegistration(0, airspaceViewModelAdvisoryState);

                // the error layout is shown only in advisory state 3
                airspaceViewModelEmptyAdvisoriesLayout = android.databinding.ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryState != null ? airspaceViewModelAdvisoryState.getValue() : null) == 3;
            // A state-only change (0x1) skips this block and leaves the current listener on the
            // button.
            if ((dirtyFlags & 0x6L) != 0) {
                if (airspaceViewModel != null) {
                    // One listener object is created lazily and reused, only receiving the new
                    // view model; with a null view model the local stays null, so the button's
                    // listener is cleared.
                    airspaceViewModelOnRetryClickedAndroidViewViewOnClickListener = (((mAirspaceViewModelOnRetryClickedAndroidViewViewOnClickListener == null) ? (mAirspaceViewModelOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAirspaceViewModelOnRetryClickedAndroidViewViewOnClickListener).setValue(airspaceViewModel));
                }
            }

        }
        if ((dirtyFlags & 0x7L) != 0) {
            io.sellavo.utils.BindingAdapters.setVisible(this.mboundView0, airspaceViewModelEmptyAdvisoriesLayout);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tryAgainButton.setOnClickListener(airspaceViewModelOnRetryClickedAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private io.sellavo.ui.airspace.viewmodels.AirspaceViewModel value;
        public OnClickListenerImpl setValue(io.sellavo.ui.airspace.viewmodels.AirspaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because setValue is only called with a non-null view model.
            this.value.onRetryClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

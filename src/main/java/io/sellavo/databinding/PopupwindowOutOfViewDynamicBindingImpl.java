/*
 * Shows one of two tail images on the dynamic popup according to the integer pixelMode that the
 * airspace view model exposes as LiveData. Setting the view model, or a change on it or on its
 * pixelMode LiveData, sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes
 * and clears those bits under the lock, re-reads pixelMode, re-registers the LiveData observer and
 * updates both tails. Local field 1 is the view model and local field 0 the LiveData, and
 * onFieldChange routes by that number.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.utils.BindingAdapters;

public class PopupwindowOutOfViewDynamicBindingImpl extends PopupwindowOutOfViewDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_bottom_middle, 5);
        sViewsWithIds.put(R.id.guideline_bottom, 6);
        sViewsWithIds.put(R.id.inner_content, 7);
        sViewsWithIds.put(R.id.top_text, 8);
        sViewsWithIds.put(R.id.popup_close, 9);
    }

    /**
     * Bit 0x1 marks a pixelMode change, 0x2 a view model change and 0x4 a full invalidation; it
     * stays -1 until the constructor's invalidateAll sets just 0x4.
     */
    private long mDirtyFlags = -1L;

    public PopupwindowOutOfViewDynamicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopupwindowOutOfViewDynamicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (android.support.constraint.Guideline) bindings[6],
                (android.support.constraint.Guideline) bindings[5],
                (android.support.constraint.Guideline) bindings[4],
                (android.support.constraint.ConstraintLayout) bindings[7],
                (android.widget.ImageButton) bindings[9],
                (android.support.constraint.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[8],
                (android.support.constraint.ConstraintLayout) bindings[3]);
        this.root.setTag(null);
        this.tailBottom.setTag(null);
        this.tailLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the binding id of airspaceViewModel
        if (26 == variableId) {
            setAirspaceViewModel((AirspaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel) {
        // Moves the observer in local slot 1 to the new model so later changes on it reach
        // onFieldChange case 1; the previous model's registration is dropped.
        updateRegistration(1, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells the binding's own listeners the variable changed, and
        // requestRebind schedules executeBindings to apply the 0x2 bit.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAirspaceViewModelPixelMode((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeAirspaceViewModel((AirspaceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAirspaceViewModelPixelMode(android.arch.lifecycle.LiveData<java.lang.Integer> AirspaceViewModelPixelMode, int fieldId) {
        // Field id 0 means the LiveData itself changed value; any other id is ignored and false
        // reports that nothing was marked.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAirspaceViewModel(AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer airspaceViewModelPixelModeGetValue = null;
        LiveData<Integer> airspaceViewModelPixelMode = null;
        boolean pixelModeIsTwo = false;
        boolean pixelModeIsThree = false;
        AirspaceViewModel airspaceViewModel = mAirspaceViewModel;

        // 0x7 covers every flag, so any change re-reads pixelMode through both the view model and
        // its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


            if (airspaceViewModel != null) {
                // read airspaceViewModel.pixelMode
                airspaceViewModelPixelMode = airspaceViewModel.getPixelMode();
            }
            // Done on each pass so the observer follows whichever LiveData the current model
            // returns; with no model it passes null and stops watching the old one.
            updateLiveDataRegistration(0, airspaceViewModelPixelMode);


            if (airspaceViewModelPixelMode != null) {
                // read airspaceViewModel.pixelMode.getValue()
                airspaceViewModelPixelModeGetValue = airspaceViewModelPixelMode.getValue();
            }


            // safeUnbox turns a null value into 0, so with no model, no LiveData or no value yet,
            // neither comparison holds; for example pixelMode 3 gives false for tailBottom and
            // true for tailLeft.
            int pixelMode = ViewDataBinding.safeUnbox(airspaceViewModelPixelModeGetValue);
            pixelModeIsTwo = pixelMode == 2;
            pixelModeIsThree = pixelMode == 3;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleInvisible(this.tailBottom, pixelModeIsTwo);
            BindingAdapters.setVisibleInvisible(this.tailLeft, pixelModeIsThree);
        }
    }
}

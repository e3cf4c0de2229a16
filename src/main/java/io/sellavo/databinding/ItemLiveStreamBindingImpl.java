/*
 * Pushes a LiveStreamItemViewModel into the live stream card: location text, coordinate text, a
 * static map preview from its coords, pilot initials and pilot name. The view model is registered
 * as observable slot 0, so both replacing it and a change notice from it set bits in mDirtyFlags.
 * Each property owns one bit, and 0x40 stands for a full rebind. executeBindings snapshots and
 * clears those bits, then reads and applies only the properties whose masks intersect them. Every
 * mask includes 0x1 (model replaced) and 0x40, so replacing the model refreshes every view.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.R;

public class ItemLiveStreamBindingImpl extends ItemLiveStreamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id go to slots 6 to 8 of the mapped array; slots 0 to 5 hold the
        // root card and the five views that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintView, 6);
        sViewsWithIds.put(R.id.circle_image, 7);
        sViewsWithIds.put(R.id.pilot_label, 8);
    }

    public ItemLiveStreamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8, matching the ids above and the casts in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: circleImage comes from
        // slot 7 and constraintView from slot 6, so both lists must change together.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the root card and the five views this binding writes.
        this.card.setTag(null);
        this.locationCoordinates.setTag(null);
        this.locationText.setTag(null);
        this.mapPreviewImage.setTag(null);
        this.pilotInitialsText.setTag(null);
        this.pilotName.setTag(null);
        setRootTag(root);
        // Starts from 0x40 so the first executeBindings writes every view, including null texts
        // when no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending narrower bits, which is harmless because 0x40
                // is inside every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the next executeBindings, which clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; others return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (46 == variableId) {
            setLiveStreamItemViewModel((io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveStreamItemViewModel(@Nullable io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel LiveStreamItemViewModel) {
        // Registers the new model as observable slot 0 so its property notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, LiveStreamItemViewModel);
        this.mLiveStreamItemViewModel = LiveStreamItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so assigning a new model or null refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveStreamItemViewModel((io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveStreamItemViewModel(io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel LiveStreamItemViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and is marked like a new assignment; each other
        // known id sets the single bit the flag mapping gives it and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // Example: a notice with fieldId 93 sets 0x8 (coordinateString); 0x8 & 0x49 is nonzero
            // but 0x8 & 0x45 is zero, so only locationCoordinates is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids this layout does not use leave the flags untouched and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under the lock so bits set by a notice during this pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String liveStreamItemViewModelLocationString = null;
        java.lang.String liveStreamItemViewModelCoordinateString = null;
        com.amap.api.maps.model.LatLng liveStreamItemViewModelCoords = null;
        java.lang.String liveStreamItemViewModelPilotName = null;
        java.lang.String liveStreamItemViewModelPilotInitials = null;
        io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel liveStreamItemViewModel = mLiveStreamItemViewModel;

        // Skips every getter when none of the seven mapped bits is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    // A null model leaves every value null, so the texts are set to null and
                    // setStaticMapLocation receives null coords.
                    if (liveStreamItemViewModel != null) {
                        // read liveStreamItemViewModel.locationString
                        liveStreamItemViewModelLocationString = liveStreamItemViewModel.getLocationString();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (liveStreamItemViewModel != null) {
                        // read liveStreamItemViewModel.coordinateString
                        liveStreamItemViewModelCoordinateString = liveStreamItemViewModel.getCoordinateString();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (liveStreamItemViewModel != null) {
                        // read liveStreamItemViewModel.pilotName
                        liveStreamItemViewModelPilotName = liveStreamItemViewModel.getPilotName();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (liveStreamItemViewModel != null) {
                        // read liveStreamItemViewModel.pilotInitials
                        liveStreamItemViewModelPilotInitials = liveStreamItemViewModel.getPilotInitials();
                    }
            }
            // Coords feed only the map preview; the coordinate text comes from its own getter and
            // bit.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (liveStreamItemViewModel != null) {
                        // read liveStreamItemViewModel.coords
                        liveStreamItemViewModelCoords = liveStreamItemViewModel.getCoords();
                    }
            }
        }
        // Each view is written only when its own mask matches, so one changed property costs one
        // setter call.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationCoordinates, liveStreamItemViewModelCoordinateString);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, liveStreamItemViewModelLocationString);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Uses the app's BindingAdapters rather than a framework adapter, passing a com.amap
            // LatLng that may be null.
            io.sellavo.utils.BindingAdapters.setStaticMapLocation(this.mapPreviewImage, liveStreamItemViewModelCoords);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pilotInitialsText, liveStreamItemViewModelPilotInitials);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pilotName, liveStreamItemViewModelPilotName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveStreamItemViewModel
        flag 1 (0x2L): liveStreamItemViewModel.coords
        flag 2 (0x4L): liveStreamItemViewModel.locationString
        flag 3 (0x8L): liveStreamItemViewModel.coordinateString
        flag 4 (0x10L): liveStreamItemViewModel.pilotInitials
        flag 5 (0x20L): liveStreamItemViewModel.pilotName
        flag 6 (0x40L): null
    flag mapping end*/
}

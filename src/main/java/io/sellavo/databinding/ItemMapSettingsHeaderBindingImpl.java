/*
 * Connects a MapSettingsHeaderViewModel to the settings header. Its title goes into
 * mapSettingsHeaderTitle, and a click on the whole constraintView calls the model's
 * onDefaultsClicked. The model is observed as slot 0: replacing it sets bit 0x1, a title notice
 * sets 0x2, and invalidateAll sets 0x4, the full-rebind bit. executeBindings rewrites the title on
 * any of the three bits but installs the click listener only on 0x4, since the listener reads the
 * model only when clicked. Clicks travel through mCallback1 back into _internalCallbackOnClick
 * with source id 1.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.R;

/**
 * Implements the callback Listener so the shared OnClickListener can route clicks back here by
 * source id.
 */
public class ItemMapSettingsHeaderBindingImpl extends ItemMapSettingsHeaderBinding implements io.sellavo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the defaults link is found by id, in slot 2; slots 0 and 1 hold the container and
        // the title.
        sViewsWithIds.put(R.id.map_settings_header_defaults_link, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemMapSettingsHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the title, 2 the defaults link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapSettingsHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the container and the title, the two views this binding writes
        // to.
        this.constraintView.setTag(null);
        this.mapSettingsHeaderTitle.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so it exists by the time executeBindings attaches it to
        // the container.
        mCallback1 = new io.sellavo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the click listener, so a full invalidate both
                // re-attaches it and rewrites the title.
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
        // Any other variable id returns false; a value of another type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            setMapSettingsHeaderViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapSettingsHeaderViewModel(@Nullable io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel MapSettingsHeaderViewModel) {
        // Observes the new model as slot 0 so title notices come back through onFieldChange.
        updateRegistration(0, MapSettingsHeaderViewModel);
        this.mMapSettingsHeaderViewModel = MapSettingsHeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsHeaderViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsHeaderViewModel(io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel MapSettingsHeaderViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and is marked like a new assignment.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // Example: a notice with fieldId 54 sets 0x2 (title); 0x2 & 0x7 is nonzero so the
            // title is rewritten, while 0x2 & 0x4 is zero so the listener is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids do not affect this layout, so no bit is set and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits raised during the pass wait for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String mapSettingsHeaderViewModelTitle = null;
        io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel mapSettingsHeaderViewModel = mMapSettingsHeaderViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no model the title stays null and the TextView is set to null text.
                if (mapSettingsHeaderViewModel != null) {
                    // read mapSettingsHeaderViewModel.title
                    mapSettingsHeaderViewModelTitle = mapSettingsHeaderViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener holds no model reference, so it stays valid across model swaps and need
            // not be set again on 0x1 or 0x2.
            this.constraintView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mapSettingsHeaderTitle, mapSettingsHeaderViewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so whichever model is current then receives the call;
        // sourceId is not checked because 1 is the only callback.
        io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel mapSettingsHeaderViewModel = mMapSettingsHeaderViewModel;
        // mapSettingsHeaderViewModel != null

        boolean mapSettingsHeaderViewModelJavaLangObjectNull = false;

        mapSettingsHeaderViewModelJavaLangObjectNull = (mapSettingsHeaderViewModel) != (null);
        // A click before any model is set does nothing.
        if (mapSettingsHeaderViewModelJavaLangObjectNull) {

            mapSettingsHeaderViewModel.onDefaultsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapSettingsHeaderViewModel
        flag 1 (0x2L): mapSettingsHeaderViewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}

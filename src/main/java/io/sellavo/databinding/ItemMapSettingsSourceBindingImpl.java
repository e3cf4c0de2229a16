/*
 * Keeps the source row's views in step with its MapSettingsSourceItemViewModel and sends the
 * switch state back to it. Setting the view model registers it for change events; each event that
 * reaches onFieldChange sets one bit in mDirtyFlags, and a later executeBindings takes and clears
 * those bits and refreshes only the views whose mask shares a bit. The switch writes back through
 * an inverse listener that calls setEnabled on the current view model. After construction every
 * update and read of mDirtyFlags happens inside synchronized(this), so flagging and the snapshot
 * in executeBindings do not interleave.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import io.sellavo.R;

public class ItemMapSettingsSourceBindingImpl extends ItemMapSettingsSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the view with id map_settings_text_container slot 6 in the array filled by
        // mapBindings; slots 0 to 5 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_settings_text_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Divider view whose visibility follows shouldShowDivider.
     */
    @NonNull
    private final android.view.View mboundView5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mapSettingsSourceItemToggleandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes: copies isChecked into
        // viewModel.setEnabled, and does nothing while no view model is set, so a toggle before
        // binding only changes the switch itself.
        @Override
        public void onChange() {
            // Inverse of viewModel.enabled
            boolean viewModelEnabled = mapSettingsSourceItemToggle.isChecked();
            io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel viewModel = mMapSettingsSourceItemViewModel;

            if ((viewModel != null) ? true : false) {
                viewModel.setEnabled(viewModelEnabled);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ItemMapSettingsSourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: six views found in the layout plus the id-only text container in
        // slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMapSettingsSourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model; array slots 3, 2, 1, 4 and 6
        // supply description, name, thumbnail, switch and text container.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mapSettingsItemDescription.setTag(null);
        this.mapSettingsItemName.setTag(null);
        this.mapSettingsItemThumbnail.setTag(null);
        this.mapSettingsSourceItemToggle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so later bind calls for that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass that fills every view and attaches the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 still refreshes every view, because each mask in
                // executeBindings includes 0x40; for example 0x40 & 0x49 = 0x40, so the
                // description is set. It is also the only bit that attaches the switch listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only id this binding accepts; any other id returns false and changes nothing,
        // while a value of the wrong type under 62 fails the cast.
        if (62 == variableId) {
            setMapSettingsSourceItemViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapSettingsSourceItemViewModel(@Nullable io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel MapSettingsSourceItemViewModel) {
        // Registers the new view model in local slot 0, so its later property events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MapSettingsSourceItemViewModel);
        this.mMapSettingsSourceItemViewModel = MapSettingsSourceItemViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new view model rereads all five values.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 62 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsSourceItemViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsSourceItemViewModel(io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel MapSettingsSourceItemViewModel, int fieldId) {
        // Each known field id sets one bit and returns true so a rebind follows; unknown ids
        // return false. Field id 0 sets 0x1 and refreshes everything, while fieldId 34 sets 0x4,
        // which only the name mask 0x45 contains, so only the name text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views are being written stay in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelPreviewURL = null;
        java.lang.String viewModelName = null;
        io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel viewModel = mMapSettingsSourceItemViewModel;
        // Defaults used when the view model is null: both texts and the URL become null, the
        // switch is unchecked and setVisible receives false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
        boolean viewModelShouldShowDivider = false;

        // 0x7f covers all seven bits; each inner mask is 0x41 plus one property bit, e.g. 0x51 =
        // 0x40 | 0x10 | 0x1 for enabled and 0x43 = 0x40 | 0x2 | 0x1 for previewURL.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = viewModel.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewURL
                        viewModelPreviewURL = viewModel.getPreviewURL();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowDivider
                        viewModelShouldShowDivider = viewModel.isShouldShowDivider();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
        }
        // Views are written with the same masks used for reading, so each view is touched only
        // when its value was reread.
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.mapSettingsItemDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mapSettingsItemName, viewModelName);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Thumbnail loading goes through the app's bindMapImageUrl with the preview URL, which
            // may be null.
            io.sellavo.utils.BindingAdapters.bindMapImageUrl(this.mapSettingsItemThumbnail, viewModelPreviewURL);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Pushes the view model's enabled state into the switch.
            CompoundButtonBindingAdapter.setChecked(this.mapSettingsSourceItemToggle, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, which only the initial flags and invalidateAll provide;
            // no plain OnCheckedChangeListener is given, only the inverse listener that feeds
            // setEnabled.
            CompoundButtonBindingAdapter.setListeners(this.mapSettingsSourceItemToggle, (CompoundButton.OnCheckedChangeListener)null, mapSettingsSourceItemToggleandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Divider visibility follows shouldShowDivider through the app's setVisible adapter.
            io.sellavo.utils.BindingAdapters.setVisible(this.mboundView5, viewModelShouldShowDivider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapSettingsSourceItemViewModel
        flag 1 (0x2L): mapSettingsSourceItemViewModel.previewURL
        flag 2 (0x4L): mapSettingsSourceItemViewModel.name
        flag 3 (0x8L): mapSettingsSourceItemViewModel.description
        flag 4 (0x10L): mapSettingsSourceItemViewModel.enabled
        flag 5 (0x20L): mapSettingsSourceItemViewModel.shouldShowDivider
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Keeps the style row's views matched to its MapSettingsStyleItemViewModel and returns the radio
 * button state to it. Assigning the view model registers it for change events; onFieldChange turns
 * each event into one bit of mDirtyFlags, and executeBindings later takes and clears the bits and
 * rewrites only the views whose mask shares a bit. Checking the radio button calls setEnabled on
 * the current view model through an inverse listener. After construction mDirtyFlags is only read
 * or changed inside synchronized(this).
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

public class ItemMapSettingsStyleBindingImpl extends ItemMapSettingsStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are added, so mapBindings fills just the six tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Divider view shown or hidden from shouldShowDivider.
     */
    @NonNull
    private final android.view.View mboundView5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mapSettingsSourceItemRadioButtonandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the radio button's checked state changes and copies isChecked into
        // viewModel.setEnabled; without a view model the change stays on the button only.
        @Override
        public void onChange() {
            // Inverse of viewModel.enabled
            boolean viewModelEnabled = mapSettingsSourceItemRadioButton.isChecked();
            io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel viewModel = mMapSettingsStyleItemViewModel;

            if ((viewModel != null) ? true : false) {
                viewModel.setEnabled(viewModelEnabled);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ItemMapSettingsStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, thumbnail, name, description, radio button and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMapSettingsStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model; array slots 3, 2, 1 and 4 give
        // description, name, thumbnail and radio button.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mapSettingsItemDescription.setTag(null);
        this.mapSettingsItemName.setTag(null);
        this.mapSettingsItemThumbnail.setTag(null);
        this.mapSettingsSourceItemRadioButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh since every mask in executeBindings
                // contains it; for example 0x40 & 0x61 = 0x40 updates the divider. It is also the
                // only bit that attaches the radio button listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains unconsumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false without change, and a non-matching
        // value under 10 fails the cast.
        if (10 == variableId) {
            setMapSettingsStyleItemViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapSettingsStyleItemViewModel(@Nullable io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel MapSettingsStyleItemViewModel) {
        // Places the new view model in local slot 0, so its property events arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, MapSettingsStyleItemViewModel);
        this.mMapSettingsStyleItemViewModel = MapSettingsStyleItemViewModel;
        synchronized(this) {
            // 0x1 sits in all five property masks, so every value is reread for the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable checks, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsStyleItemViewModel((io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsStyleItemViewModel(io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel MapSettingsStyleItemViewModel, int fieldId) {
        // One bit per known field id, with true signalling that a rebind is needed and false for
        // unknown ids. Example: fieldId 56 sets 0x10, found only in the enabled mask 0x51, so only
        // the radio button's checked state is rewritten.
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
            // Copy and clear under the lock so bits raised during the view updates survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelPreviewURL = null;
        io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel viewModel = mMapSettingsStyleItemViewModel;
        // With a null view model texts and URL stay null, the radio button is unchecked and
        // setVisible gets false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
        boolean viewModelShouldShowDivider = false;

        // 0x7f spans all seven bits; each inner mask is 0x41 plus one property bit, e.g. 0x45 =
        // 0x40 | 0x4 | 0x1 for name.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = viewModel.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowDivider
                        viewModelShouldShowDivider = viewModel.isShouldShowDivider();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewURL
                        viewModelPreviewURL = viewModel.getPreviewURL();
                    }
            }
        }
        // Writes reuse the read masks, so a view changes only when its value was reread above.
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.mapSettingsItemDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mapSettingsItemName, viewModelName);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The preview URL, possibly null, goes to the app's bindMapImageUrl for the thumbnail.
            io.sellavo.utils.BindingAdapters.bindMapImageUrl(this.mapSettingsItemThumbnail, viewModelPreviewURL);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Pushes the view model's enabled value into the radio button.
            CompoundButtonBindingAdapter.setChecked(this.mapSettingsSourceItemRadioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Reached only through the initial flags or invalidateAll; attaches just the inverse
            // listener that calls setEnabled, with no plain change listener.
            CompoundButtonBindingAdapter.setListeners(this.mapSettingsSourceItemRadioButton, (CompoundButton.OnCheckedChangeListener)null, mapSettingsSourceItemRadioButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Divider visibility follows shouldShowDivider via the app's setVisible adapter.
            io.sellavo.utils.BindingAdapters.setVisible(this.mboundView5, viewModelShouldShowDivider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapSettingsStyleItemViewModel
        flag 1 (0x2L): mapSettingsStyleItemViewModel.previewURL
        flag 2 (0x4L): mapSettingsStyleItemViewModel.name
        flag 3 (0x8L): mapSettingsStyleItemViewModel.description
        flag 4 (0x10L): mapSettingsStyleItemViewModel.enabled
        flag 5 (0x20L): mapSettingsStyleItemViewModel.shouldShowDivider
        flag 6 (0x40L): null
    flag mapping end*/
}

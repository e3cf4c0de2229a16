/*
 * Connects a profile form layout to a NewProfileOperatorViewModel in both directions. View-model
 * property changes set bits in mDirtyFlags, and executeBindings then pushes only the affected
 * values into the text fields, the switch and the verify button. The inverse listeners copy user
 * edits in the first name, last name, phone and faa107 number fields and in the switch back into
 * the view model. setProfileOperatorViewModel registers the view model as observed field 0, so its
 * change notifications arrive through onFieldChange and onChangeProfileOperatorViewModel, which
 * map each field id to one dirty bit. Bit 0x2000 marks a full rebind; invalidateAll sets it, and
 * it is the only condition under which the edit listeners are attached. mDirtyFlags is only
 * touched under the instance lock because changes can be flagged while a rebind runs.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.home.profile.viewmodels.NewProfileOperatorViewModel;
import io.sellavo.utils.BindingAdapters;

public class FragmentProfileOperatorBindingImpl extends FragmentProfileOperatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is given nothing to resolve for includes.
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 11 to 16 in the bindings
        // array, after slots 0 to 10, which hold the views carrying binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_wrapper, 11);
        sViewsWithIds.put(R.id.operator_group, 12);
        sViewsWithIds.put(R.id.part_107_group, 13);
        sViewsWithIds.put(R.id.registration_number_layout, 14);
        sViewsWithIds.put(R.id.registration_number_date_layout, 15);
        sViewsWithIds.put(R.id.email_preferences_group, 16);
    }
    // views
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView4;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView6;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView8;
    @NonNull
    private final android.support.design.widget.TextInputEditText mboundView9;
    // listeners
    private OnClickListenerImpl mProfileOperatorViewModelOnFaa107IssuedClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mProfileOperatorViewModelOnPhoneVerifyClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName is viewModel.setFirstName(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // viewModel
            NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model is read once into a local. If none is set, the edit stays only in the
            // view and the model never sees it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for mboundView4, which shows lastName, feeding setLastName.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName is viewModel.setLastName(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for mboundView6, the phone field, feeding setPhoneNumber.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber is viewModel.setPhoneNumber(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for mboundView8, feeding setFaa107Number.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.faa107Number is viewModel.setFaa107Number(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFaa107Number(callbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the switch: its checked state is passed to setNotificationsMarketing.
     */
    private android.databinding.InverseBindingListener notificationsMarketingandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notificationsMarketing is viewModel.setNotificationsMarketing(callbackArg_0)
            boolean callbackArg_0 = notificationsMarketing.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Skipped when no view model is set, like the text listeners.
                viewModel.setNotificationsMarketing(callbackArg_0);
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    public FragmentProfileOperatorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 17 slots, indices 0 to 16, using the view tags
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileOperatorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed. The views are passed in
        // slot order and become the parent class's public fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.support.v7.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            );
        // Tags were only needed for mapping, so they are cleared once each view is captured.
        this.firstNameInput.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.lastNameInputLayout.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.design.widget.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.support.design.widget.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.design.widget.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.notificationsMarketing.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.phoneVerifyButton.setTag(null);
        this.root.setTag(null);
        // Attaching the binding to the root view lets it be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind so every view is filled and all listeners are attached.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2000 alone already satisfies every mask
                // tested in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the 0x2000 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 59 is known. Any other id changes nothing and returns false, so the
        // caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 59: profileOperatorViewModel
        if (59 == variableId) {
            setProfileOperatorViewModel((NewProfileOperatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileOperatorViewModel(@Nullable NewProfileOperatorViewModel ProfileOperatorViewModel) {
        // Moves the change observer from the previous view model to this one under local field 0;
        // a null model leaves nothing observed.
        updateRegistration(0, ProfileOperatorViewModel);
        this.mProfileOperatorViewModel = ProfileOperatorViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask in executeBindings, so a new model refreshes each
            // value-bound view. The edit listeners are left in place because they depend on 0x2000
            // only.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 59 changed.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so every other id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileOperatorViewModel((NewProfileOperatorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to one dirty bit. For example, firstName id 27 sets 0x4; the
     * 0x2005 tests in executeBindings then match, so firstName is reread and written to
     * firstNameInput. Returning false for unknown ids avoids a rebind.
     */
    private boolean onChangeProfileOperatorViewModel(NewProfileOperatorViewModel ProfileOperatorViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Id 0 means all properties changed. It sets 0x1, which every read mask includes, so
            // everything is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstNameError
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // firstName
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // lastNameError
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // lastName
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // phoneNumberError
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // phoneNumber
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // phoneNumberTextWatcher
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // phoneVerified
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // phoneVerifyButtonVisible
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // faa107Number
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // faa107Issued
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // notificationsMarketing
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes flagged during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstNameError = null;
        boolean phoneVerifyButtonEnabled = false;
        boolean viewModelPhoneVerifyButtonVisible = false;
        java.lang.String firstName = null;
        java.lang.String phoneVerifyButtonText = null;
        OnClickListenerImpl viewModelOnFaa107IssuedClick = null;
        android.text.TextWatcher viewModelPhoneNumberTextWatcher = null;
        android.view.View.OnClickListener viewModelOnPhoneVerifyClick = null;
        java.lang.String faa107IssuedDate = null;
        java.lang.String faa107Number = null;
        java.lang.String viewModelLastName = null;
        boolean viewModelNotificationsMarketing = false;
        int phoneVerifyButtonTextColor = 0;
        java.lang.String phoneNumber = null;
        java.lang.String phoneNumberError = null;
        java.lang.String lastNameError = null;
        // Read once so the whole pass uses one model even if the field is replaced meanwhile.
        NewProfileOperatorViewModel viewModel = mProfileOperatorViewModel;

        // 0x3fff covers every bit from 0x1 to 0x2000, so all reads are skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each mask combines the property's own bit, 0x1 and 0x2000; for example, 0x2009 =
            // 0x2000 + 0x8 + 0x1. With no view model the value stays at its default null, false or
            // 0.
            if ((dirtyFlags & 0x2009L) != 0 && viewModel != null) {
                // read viewModel.lastNameError
                lastNameError = viewModel.getLastNameError();
            }
            if ((dirtyFlags & 0x2081L) != 0 && viewModel != null) {
                // read viewModel.phoneNumberTextWatcher
                viewModelPhoneNumberTextWatcher = viewModel.getPhoneNumberTextWatcher();
            }
            // Both click listeners depend only on which model is set, hence mask 0x2001. With a
            // null model both stay null, which clears the handlers further down.
            if ((dirtyFlags & 0x2001L) != 0 && viewModel != null) {
                // read viewModel::onFaa107IssuedClicked
                viewModelOnFaa107IssuedClick = (((mProfileOperatorViewModelOnFaa107IssuedClickedAndroidViewViewOnClickListener == null) ? (mProfileOperatorViewModelOnFaa107IssuedClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProfileOperatorViewModelOnFaa107IssuedClickedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onPhoneVerifyClicked
                viewModelOnPhoneVerifyClick = (((mProfileOperatorViewModelOnPhoneVerifyClickedAndroidViewViewOnClickListener == null) ? (mProfileOperatorViewModelOnPhoneVerifyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mProfileOperatorViewModelOnPhoneVerifyClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x2401L) != 0 && viewModel != null) {
                // read viewModel.faa107Number
                faa107Number = viewModel.getFaa107Number();
            }
            if ((dirtyFlags & 0x2041L) != 0 && viewModel != null) {
                // read viewModel.phoneNumber
                phoneNumber = viewModel.getPhoneNumber();
            }
            // Not gated on a non-null model. With none, phoneVerified stays false, so the button
            // comes out enabled, with the verify text in white.
            if ((dirtyFlags & 0x2101L) != 0) {
                boolean phoneVerified = false;
                if (viewModel != null) {
                    // read viewModel.phoneVerified
                    phoneVerified = viewModel.isPhoneVerified();
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    // Example: phoneVerified true gives a disabled button showing the verified
                    // text in black; false gives an enabled button showing verify in white.
                    if (phoneVerified) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // a verified number can't be verified again
                phoneVerifyButtonEnabled = !phoneVerified;
                // read viewModel.phoneVerified ? @string/verified : @string/verify
                phoneVerifyButtonText = ((phoneVerified) ? (phoneVerifyButton.getResources().getString(R.string.verified)) : (phoneVerifyButton.getResources().getString(R.string.verify)));
                // read viewModel.phoneVerified ? @android:color/black : @android:color/white
                phoneVerifyButtonTextColor = ((phoneVerified) ? (getColorFromResource(phoneVerifyButton, android.R.color.black)) : (getColorFromResource(phoneVerifyButton, android.R.color.white)));
            }
            if ((dirtyFlags & 0x2801L) != 0 && viewModel != null) {
                // read viewModel.faa107Issued
                faa107IssuedDate = viewModel.getFaa107Issued();
            }
            if ((dirtyFlags & 0x2021L) != 0 && viewModel != null) {
                // read viewModel.phoneNumberError
                phoneNumberError = viewModel.getPhoneNumberError();
            }
            if ((dirtyFlags & 0x2005L) != 0 && viewModel != null) {
                // read viewModel.firstName
                firstName = viewModel.getFirstName();
            }
            if ((dirtyFlags & 0x2003L) != 0 && viewModel != null) {
                // read viewModel.firstNameError
                firstNameError = viewModel.getFirstNameError();
            }
            if ((dirtyFlags & 0x2201L) != 0 && viewModel != null) {
                // read viewModel.phoneVerifyButtonVisible
                viewModelPhoneVerifyButtonVisible = viewModel.isPhoneVerifyButtonVisible();
            }
            if ((dirtyFlags & 0x2011L) != 0 && viewModel != null) {
                // read viewModel.lastName
                viewModelLastName = viewModel.getLastName();
            }
            if ((dirtyFlags & 0x3001L) != 0 && viewModel != null) {
                // read viewModel.notificationsMarketing
                viewModelNotificationsMarketing = viewModel.isNotificationsMarketing();
            }
        }

        // Each view write below uses the same mask as the read that produced its value, so views
        // are only touched when their value was recomputed.
        if ((dirtyFlags & 0x2005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, firstName);
        }
        // Reached only on a full rebind, so the inverse listeners are attached once per
        // invalidateAll rather than on every change. The null before and on-change hooks leave
        // only the after-change inverse callback.
        if ((dirtyFlags & 0x2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationsMarketing, (android.widget.CompoundButton.OnCheckedChangeListener) null, notificationsMarketingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // Each error string goes to its TextInputLayout through BindingAdapters.setBufferType;
            // with no model, null is passed.
            BindingAdapters.setBufferType(this.firstNameInputLayout, firstNameError);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            BindingAdapters.setBufferType(this.lastNameInputLayout, lastNameError);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLastName);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, phoneNumber);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // The phone field carries both the two-way listener attached above and the view
            // model's own watcher, applied here through bindTextWatcher.
            BindingAdapters.bindTextWatcher(this.mboundView6, viewModelPhoneNumberTextWatcher);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, faa107Number);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // mboundView9 shows faa107Issued one way only; it has no inverse listener, and its
            // click is routed to onFaa107IssuedClicked below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, faa107IssuedDate);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // A null listener here removes any earlier handler when the model is gone.
            this.mboundView9.setOnClickListener(viewModelOnFaa107IssuedClick);
            this.phoneVerifyButton.setOnClickListener(viewModelOnPhoneVerifyClick);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Unchecked by default when no model is set.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsMarketing, viewModelNotificationsMarketing);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            BindingAdapters.setBufferType(this.phoneInputLayout, phoneNumberError);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneVerifyButton, phoneVerifyButtonText);
            this.phoneVerifyButton.setEnabled(phoneVerifyButtonEnabled);
            this.phoneVerifyButton.setTextColor(phoneVerifyButtonTextColor);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // Visibility goes through BindingAdapters.setVisible; the value is false when no model
            // is set.
            io.sellavo.utils.BindingAdapters.setVisible(this.phoneVerifyButton, viewModelPhoneVerifyButtonVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks, replaced on each rebind that touches 0x2001.
         */
        private NewProfileOperatorViewModel value;
        public OnClickListenerImpl setValue(NewProfileOperatorViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener receive null rather than a
            // listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's handler.
            this.value.onFaa107IssuedClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NewProfileOperatorViewModel value;
        /**
         * Same null rule as OnClickListenerImpl, so the verify button loses its handler when no
         * model is set.
         */
        public OnClickListenerImpl1 setValue(NewProfileOperatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the verify button click to onPhoneVerifyClicked.
            this.value.onPhoneVerifyClicked(arg0); 
        }
    }
}

/*
 * Binds a profile screen layout to one NewProfileViewModel and keeps its views in step with that
 * model's properties. Setting the model registers it as observed local field 0, and each property
 * change is turned into one bit in mDirtyFlags. executeBindings takes and clears those bits, reads
 * only the model values whose bits are set, and then pushes text, an end drawable, visibility,
 * enabled state and click listeners to the views. Three small listener classes are reused across
 * passes and forward clicks to whichever model was bound last.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.R;
import io.sellavo.utils.BindingAdapters;

public class FragmentNewProfileBindingImpl extends FragmentNewProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.profile_header_content, 7);
        sViewsWithIds.put(R.id.profile_header_logged_in_label, 8);
        sViewsWithIds.put(R.id.profile_header_account_label, 9);
        sViewsWithIds.put(R.id.profile_content_container, 10);
    }
    private OnClickListenerImpl mProfileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mProfileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mProfileViewModelOnAccountClickedAndroidViewViewOnClickListener;
    /**
     * Guarded by this: each bit marks one input whose views need refreshing. Bits 0x1 to 0x20 are
     * the model and its properties, and 0x40 is a full invalidate. The constructor's invalidateAll
     * overwrites this starting value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the view model. Each cast
        // takes a fixed slot, so slots 0 to 4 must be the tagged views and 5 to 10 the ids mapped
        // above.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        this.coordLayout.setTag(null);
        this.profileHeaderAccountValue.setTag(null);
        this.profileHeaderLoggedInValue.setTag(null);
        this.saveButton.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their initial text and listeners even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough: every mask tested in executeBindings (0x43, 0x49,
                // 0x51, 0x41, 0x61, 0x45) contains 0x40, so every view block runs, with null
                // values if no model is set.
                mDirtyFlags = 0x40L;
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
        // Only variable id 38 is handled. Any other id returns false so the caller knows nothing
        // was set. The unchecked cast throws if a non-NewProfileViewModel object is passed for id
        // 38.
        boolean variableSet = true;
            // 38: profileViewModel
            if (38 == variableId) {
                setProfileViewModel((io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel ProfileViewModel) {
        // Moves the observation for local field 0 to the new model so its property changes reach
        // onFieldChange. Bit 0x1 then dirties every model-dependent block, because each mask below
        // includes 0x1.
        updateRegistration(0, ProfileViewModel);
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 38 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the view model) exists. Returning true reports that a dirty bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModel((io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each bindable field id to one dirty bit, and returns false for unknown ids so no rebind
     * happens. For example, fieldId 70 sets 0x4, and in executeBindings only the 0x45 block sees
     * it: the email is re-read and the logged-in label text is set, and nothing else is touched.
     */
    private boolean onChangeProfileViewModel(io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel ProfileViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // saveButtonState
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // email
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // accountName
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hasMultipleAccounts
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // emailVerified
        else if (fieldId == 87) {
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
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel profileViewModel = mProfileViewModel;
        boolean profileViewModelEmailVerifiedNot = false;
        boolean profileViewModelSaveButtonStateNotInt1 = false;
        java.lang.String saveButtonText = null;
        android.view.View.OnClickListener profileViewModelOnAccountClickedAndroidViewViewOnClickListener = null;
        java.lang.String profileViewModelAccountName = null;
        android.graphics.drawable.Drawable profileHeaderAccountValueDrawableEnd = null;
        java.lang.String verifyButtonText = null;
        android.view.View.OnClickListener profileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener = null;
        boolean profileViewModelHasMultipleAccounts = false;
        boolean profileViewModelSaveButtonStateInt0 = false;
        android.view.View.OnClickListener profileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String profileViewModelEmail = null;

        // 0x7f covers bits 0x1 to 0x40. If none of them is set, no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                java.lang.Integer profileViewModelSaveButtonState = null;
                if (profileViewModel != null) {
                    if (mProfileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener == null) {
                        mProfileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener object is created once and only re-pointed at the current model
                    // on each pass.
                    profileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener = mProfileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener.setValue(profileViewModel);
                    // read profileViewModel.saveButtonState
                    profileViewModelSaveButtonState = profileViewModel.getSaveButtonState();
                }
                // safeUnbox turns a null state, for example when no model is set, into 0. State 0
                // gives the "save" text, visible and clickable. State 1 passes false to
                // setVisible. State 2 gives the "saving" text, visible but not clickable.
                int profileViewModelSaveButtonStateUnbox = safeUnbox(profileViewModelSaveButtonState);
                boolean profileViewModelSaveButtonStateInt2 = profileViewModelSaveButtonStateUnbox == 2;
                profileViewModelSaveButtonStateNotInt1 = profileViewModelSaveButtonStateUnbox != 1;
                profileViewModelSaveButtonStateInt0 = profileViewModelSaveButtonStateUnbox == 0;
                if (profileViewModelSaveButtonStateInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                saveButtonText = profileViewModelSaveButtonStateInt2
                        ? saveButton.getResources().getString(R.string.saving)
                        : saveButton.getResources().getString(R.string.save);
            }
            if ((dirtyFlags & 0x49L) != 0 && profileViewModel != null) {
                // read profileViewModel.accountName
                profileViewModelAccountName = profileViewModel.getAccountName();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.hasMultipleAccounts
                    profileViewModelHasMultipleAccounts = profileViewModel.isHasMultipleAccounts();
                    if (mProfileViewModelOnAccountClickedAndroidViewViewOnClickListener == null) {
                        mProfileViewModelOnAccountClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    profileViewModelOnAccountClickedAndroidViewViewOnClickListener = mProfileViewModelOnAccountClickedAndroidViewViewOnClickListener.setValue(profileViewModel);
                }
                if (profileViewModelHasMultipleAccounts) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                profileHeaderAccountValueDrawableEnd = profileViewModelHasMultipleAccounts
                        ? getDrawableFromResource(profileHeaderAccountValue, R.drawable.ic_baseline_arrow_drop_down_24px)
                        : null;
            }
            if ((dirtyFlags & 0x41L) != 0 && profileViewModel != null) {
                if (mProfileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener == null) {
                    mProfileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                profileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener = mProfileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener.setValue(profileViewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                boolean profileViewModelEmailVerified = false;
                if (profileViewModel != null) {
                    // read profileViewModel.emailVerified
                    profileViewModelEmailVerified = profileViewModel.isEmailVerified();
                }
                if (profileViewModelEmailVerified) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read !profileViewModel.emailVerified
                profileViewModelEmailVerifiedNot = !profileViewModelEmailVerified;
                verifyButtonText = profileViewModelEmailVerified
                        ? verifyButton.getResources().getString(R.string.verified)
                        : verifyButton.getResources().getString(R.string.verify);
            }
            if ((dirtyFlags & 0x45L) != 0 && profileViewModel != null) {
                // read profileViewModel.email
                profileViewModelEmail = profileViewModel.getEmail();
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.profileHeaderAccountValue, profileViewModelAccountName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.profileHeaderAccountValue, profileHeaderAccountValueDrawableEnd);
            ViewBindingAdapter.setOnClick(this.profileHeaderAccountValue, profileViewModelOnAccountClickedAndroidViewViewOnClickListener, profileViewModelHasMultipleAccounts);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.profileHeaderLoggedInValue, profileViewModelEmail);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            BindingAdapters.setVisible(this.saveButton, profileViewModelSaveButtonStateNotInt1);
            ViewBindingAdapter.setOnClick(this.saveButton, profileViewModelOnSaveButtonClickedAndroidViewViewOnClickListener, profileViewModelSaveButtonStateInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.verifyButton.setEnabled(profileViewModelEmailVerifiedNot);
            TextViewBindingAdapter.setText(this.verifyButton, verifyButtonText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.verifyButton.setOnClickListener(profileViewModelOnVerifyButtonClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * The three listener classes work the same way. setValue returns null for a null model, so a
     * view gets no listener rather than one whose onClick would dereference a null model. This one
     * forwards clicks to onSaveButtonClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value;
        public OnClickListenerImpl setValue(io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveButtonClicked(arg0); 
        }
    }
    /**
     * Forwards verify-button clicks to the last model passed to setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value;
        public OnClickListenerImpl1 setValue(io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyButtonClicked(arg0); 
        }
    }
    /**
     * Forwards account-label clicks to the last model passed to setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value;
        public OnClickListenerImpl2 setValue(io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAccountClicked(arg0); 
        }
    }

}

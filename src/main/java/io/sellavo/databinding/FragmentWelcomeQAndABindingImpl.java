package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import io.sellavo.R;
import io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels.WelcomeQandAViewModel;

/**
 * Binds the welcome question to a WelcomeQandAViewModel. A checked answer goes to onAnswerChanged,
 * and the continue button takes its enabled state and text from the model and sends clicks to
 * onContinueClicked. Pending work is kept as bits in mDirtyFlags.
 */
public class FragmentWelcomeQAndABindingImpl extends FragmentWelcomeQAndABinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. They occupy slots 3 to 9 of the
        // bindings array so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_logo, 3);
        sViewsWithIds.put(R.id.title_welcome_to_tv, 4);
        sViewsWithIds.put(R.id.title_sellavo_tv, 5);
        sViewsWithIds.put(R.id.question_tv, 6);
        sViewsWithIds.put(R.id.question_radio_button_enterprise, 7);
        sViewsWithIds.put(R.id.question_radio_button_service_provider, 8);
        sViewsWithIds.put(R.id.question_radio_button_fun, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mWelcomeQandAViewModelOnAnswerChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl mWelcomeQandAViewModelOnContinueClickedAndroidViewViewOnClickListener;

    public FragmentWelcomeQAndABindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size. Slot 0 is the root, 1 and 2 are the bound radio group
        // and continue button, and 3 to 9 are the id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeQAndABindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the view model in local field slot 0, matching
        // updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags were only used to place each view in the bindings array, so they are cleared
        // once the views are held in fields.
        this.questionRadioGroup.setTag(null);
        this.welcomeQAndAContinueButton.setTag(null);
        setRootTag(root);
        // The first pass reads every model value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so setting it alone rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * 83 is the id of welcomeQandAViewModel. Any other id is rejected with false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setWelcomeQandAViewModel((WelcomeQandAViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is registered in slot 0 before it is stored, so its property changes are observed.
     * Bit 0x1 then reruns every read in executeBindings.
     */
    @Override
    public void setWelcomeQandAViewModel(@Nullable WelcomeQandAViewModel welcomeQandAViewModel) {
        updateRegistration(0, welcomeQandAViewModel);
        this.mWelcomeQandAViewModel = welcomeQandAViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeQandAViewModel((WelcomeQandAViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, so it sets 0x1, which every read mask contains.
     * Unknown ids return false, and no rebind is scheduled for them.
     */
    private boolean onChangeWelcomeQandAViewModel(WelcomeQandAViewModel welcomeQandAViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // continueEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // continueButtonText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 model replaced or changed as a whole, 0x2 continueEnabled, 0x4
     * continueButtonText, 0x8 full rebind. Each step tests 0x8, 0x1 and its own bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        WelcomeQandAViewModel welcomeQandAViewModel = mWelcomeQandAViewModel;
        OnCheckedChangeListenerImpl welcomeQandAViewModelOnAnswerChangedListener = null;
        OnClickListenerImpl welcomeQandAViewModelOnContinueClickedListener = null;
        boolean welcomeQandAViewModelContinueEnabled = false;
        String welcomeQandAViewModelContinueButtonText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    // With no model both listeners stay null, so the group and the button lose
                    // their handlers.
                    if (welcomeQandAViewModel != null) {
                        // read welcomeQandAViewModel::onAnswerChanged
                        if (mWelcomeQandAViewModelOnAnswerChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                            mWelcomeQandAViewModelOnAnswerChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        }
                        welcomeQandAViewModelOnAnswerChangedListener = mWelcomeQandAViewModelOnAnswerChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(welcomeQandAViewModel);
                        // read welcomeQandAViewModel::onContinueClicked
                        if (mWelcomeQandAViewModelOnContinueClickedAndroidViewViewOnClickListener == null) {
                            mWelcomeQandAViewModelOnContinueClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        welcomeQandAViewModelOnContinueClickedListener = mWelcomeQandAViewModelOnContinueClickedAndroidViewViewOnClickListener.setValue(welcomeQandAViewModel);
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (welcomeQandAViewModel != null) {
                        // read welcomeQandAViewModel.continueEnabled
                        welcomeQandAViewModelContinueEnabled = welcomeQandAViewModel.isContinueEnabled();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (welcomeQandAViewModel != null) {
                        // read welcomeQandAViewModel.continueButtonText
                        welcomeQandAViewModelContinueButtonText = welcomeQandAViewModel.getContinueButtonText();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.questionRadioGroup, welcomeQandAViewModelOnAnswerChangedListener, (android.databinding.InverseBindingListener)null);
            this.welcomeQAndAContinueButton.setOnClickListener(welcomeQandAViewModelOnContinueClickedListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.welcomeQAndAContinueButton.setEnabled(welcomeQandAViewModelContinueEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.welcomeQAndAContinueButton, welcomeQandAViewModelContinueButtonText);
        }
    }
    /**
     * Static, so it holds only the model and no reference to the binding. A checked change calls
     * onAnswerChanged on that model with the group and the checked id.
     */
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private WelcomeQandAViewModel value;
        public OnCheckedChangeListenerImpl setValue(WelcomeQandAViewModel value) {
            this.value = value;
            // onCheckedChanged uses value without a check, so a null model returns null and the
            // caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onAnswerChanged(arg0, arg1);
        }
    }
    /**
     * A click calls onContinueClicked on the model with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WelcomeQandAViewModel value;
        public OnClickListenerImpl setValue(WelcomeQandAViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeQandAViewModel
        flag 1 (0x2L): welcomeQandAViewModel.continueEnabled
        flag 2 (0x4L): welcomeQandAViewModel.continueButtonText
        flag 3 (0x8L): null
    flag mapping end*/
}

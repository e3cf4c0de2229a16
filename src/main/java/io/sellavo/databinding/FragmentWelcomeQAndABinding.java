/*
 * Declares the binding for the welcome question-and-answer layout. It holds the continue button,
 * the title texts and logo, the question text, and a radio group with three radio buttons, plus a
 * bindable WelcomeQandAViewModel slot whose setter a subclass supplies. The static inflate
 * overloads fill in the default binding component, and an unattached, parent-less inflation, where
 * those arguments are left out. All of them end in DataBindingUtil.inflate with this layout, while
 * bind wraps a view of the same layout that is already inflated.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels.WelcomeQandAViewModel;

public abstract class FragmentWelcomeQAndABinding extends ViewDataBinding {
    @NonNull
    public final RadioButton questionRadioButtonEnterprise;
    @NonNull
    public final RadioButton questionRadioButtonFun;
    @NonNull
    public final RadioButton questionRadioButtonServiceProvider;
    @NonNull
    public final RadioGroup questionRadioGroup;
    @NonNull
    public final TextView questionTv;
    @NonNull
    public final TextView titleSellavoTv;
    @NonNull
    public final ImageView titleLogo;
    @NonNull
    public final TextView titleWelcomeToTv;
    @NonNull
    public final Button welcomeQAndAContinueButton;
    @Bindable
    protected WelcomeQandAViewModel mWelcomeQandAViewModel;

    /**
     * _localFieldCount is the number of observer slots the concrete subclass uses. The views
     * arrive already mapped from the layout, and each is stored once in a final field.
     */
    protected FragmentWelcomeQAndABinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RadioButton questionRadioButtonEnterprise, RadioButton questionRadioButtonFun,
            RadioButton questionRadioButtonServiceProvider, RadioGroup questionRadioGroup, TextView questionTv,
            TextView titleSellavoTv, ImageView titleLogo, TextView titleWelcomeToTv,
            Button welcomeQAndAContinueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionRadioButtonEnterprise = questionRadioButtonEnterprise;
        this.questionRadioButtonFun = questionRadioButtonFun;
        this.questionRadioButtonServiceProvider = questionRadioButtonServiceProvider;
        this.questionRadioGroup = questionRadioGroup;
        this.questionTv = questionTv;
        this.titleSellavoTv = titleSellavoTv;
        this.titleLogo = titleLogo;
        this.titleWelcomeToTv = titleWelcomeToTv;
        this.welcomeQAndAContinueButton = welcomeQAndAContinueButton;
    }

    @Nullable
    public WelcomeQandAViewModel getWelcomeQandAViewModel() {
        return mWelcomeQandAViewModel;
    }

    public abstract void setWelcomeQandAViewModel(@Nullable WelcomeQandAViewModel welcomeQandAViewModel);

    @NonNull
    public static FragmentWelcomeQAndABinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWelcomeQAndABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the root takes no layout params from a
        // container.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentWelcomeQAndABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice but fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWelcomeQAndABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Every inflate overload ends here. The cast narrows the result to this binding type for
        // fragment_welcome_q_and_a.
        return (FragmentWelcomeQAndABinding) DataBindingUtil.<FragmentWelcomeQAndABinding>inflate(inflater, R.layout.fragment_welcome_q_and_a, root, attachToRoot, component);
    }

    public static FragmentWelcomeQAndABinding bind(@NonNull View view) {
        // Binds with the default component, for a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWelcomeQAndABinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (FragmentWelcomeQAndABinding)bind(component, view, R.layout.fragment_welcome_q_and_a);
    }
}

/*
 * Declares the view fields and the airspace view model variable for the dynamic out-of-view popup
 * layout, plus static factories that create a binding for it. Each inflate overload fills in the
 * default component or a detached parent and ends in DataBindingUtil.inflate with
 * R.layout.popupwindow_out_of_view_dynamic, which builds the concrete subclass; bind does the same
 * for a view that is already inflated. The view model sits in a protected field that only the
 * subclass's setter writes, so the getter returns null until setAirspaceViewModel is called.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class PopupwindowOutOfViewDynamicBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineBottomMiddle;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final ConstraintLayout innerContent;
    @NonNull
    public final ImageButton popupClose;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView tailBottom;
    @NonNull
    public final ImageView tailLeft;
    @NonNull
    public final TextView topText;
    @NonNull
    public final ConstraintLayout wrapper;
    /**
     * Marked Bindable so listeners on the binding can be told when it changes; the subclass setter
     * assigns it and raises that notice.
     */
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    /**
     * localFieldCount tells the superclass how many observable slots the subclass will register;
     * root is the inflated View handed to the superclass, while root2 fills the public root field.
     */
    protected PopupwindowOutOfViewDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, Guideline guidelineBottom, Guideline guidelineBottomMiddle, Guideline guidelineLeft, ConstraintLayout innerContent, ImageButton popupClose, ConstraintLayout root2, ImageView tailBottom, ImageView tailLeft, TextView topText, ConstraintLayout wrapper) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineBottomMiddle = guidelineBottomMiddle;
        this.guidelineLeft = guidelineLeft;
        this.innerContent = innerContent;
        this.popupClose = popupClose;
        this.root = root2;
        this.tailBottom = tailBottom;
        this.tailLeft = tailLeft;
        this.topText = topText;
        this.wrapper = wrapper;
    }

    @NonNull
    public static PopupwindowOutOfViewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static PopupwindowOutOfViewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PopupwindowOutOfViewDynamicBinding) DataBindingUtil.<PopupwindowOutOfViewDynamicBinding>inflate(inflater, R.layout.popupwindow_out_of_view_dynamic, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static PopupwindowOutOfViewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static PopupwindowOutOfViewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the inflated view is returned
        // unattached and gets no parent layout params.
        return (PopupwindowOutOfViewDynamicBinding) DataBindingUtil.<PopupwindowOutOfViewDynamicBinding>inflate(inflater, R.layout.popupwindow_out_of_view_dynamic, null, false, bindingComponent);
    }


    public static PopupwindowOutOfViewDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static PopupwindowOutOfViewDynamicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes this layout's id so the superclass can build the binding over an existing
        // hierarchy of this layout.
        return (PopupwindowOutOfViewDynamicBinding) bind(bindingComponent, view, R.layout.popupwindow_out_of_view_dynamic);
    }

    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }


    /**
     * Abstract so the concrete subclass can register an observer on the model and schedule a
     * rebind when it is set.
     */
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);
}

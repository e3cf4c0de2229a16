/*
 * Gives typed access to the views of the popupwindow_out_of_view layout: a bottom guideline, an
 * inner content container, a close button, a top text view and a layout exposed as root. It
 * declares no bindable variable, so callers use it only to reach these views and set their content
 * or listeners themselves. Every static inflate overload passes R.layout.popupwindow_out_of_view
 * to DataBindingUtil, using the default binding component when none is given. Each bind overload
 * wraps an existing view of that layout.
 */
package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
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
import android.widget.TextView;

import io.sellavo.R;

public abstract class PopupwindowOutOfViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ConstraintLayout innerContent;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView topText;

  protected PopupwindowOutOfViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Guideline guidelineBottom, ConstraintLayout innerContent,
      ImageButton popupClose, ConstraintLayout root1, TextView topText) {
    // The View root parameter goes to the superclass. The field named root is filled only from
    // root1 below.
    super(bindingComponent, root, localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.innerContent = innerContent;
    this.popupClose = popupClose;
    this.root = root1;
    this.topText = topText;
  }

  @NonNull
  public static PopupwindowOutOfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupwindowOutOfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated popup tree is added to root at once.
    return DataBindingUtil.<PopupwindowOutOfViewBinding>inflate(inflater, R.layout.popupwindow_out_of_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupwindowOutOfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupwindowOutOfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, which suits content handed to a popup window rather than placed in
    // an existing container.
    return DataBindingUtil.<PopupwindowOutOfViewBinding>inflate(inflater, R.layout.popupwindow_out_of_view, null, false, bindingComponent);
  }

  public static PopupwindowOutOfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopupwindowOutOfViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only succeeds for a view tree inflated from popupwindow_out_of_view.
    return (PopupwindowOutOfViewBinding)bind(bindingComponent, view, R.layout.popupwindow_out_of_view);
  }
}

/*
 * Gives access to the item_advisory_detail row by inflating the layout or attaching to an already
 * inflated root. Each overload without a DataBindingComponent passes DataBindingUtil's default
 * component to its sibling, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with the same layout id. The concrete subclass created there finds the two text views and hands
 * them to the constructor, and the caller then writes their text directly.
 */
package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;

/**
 * Binding for the item_advisory_detail layout, one key/value row of an advisory's details. It
 * declares no bindable variable and only exposes the two text views, which the adapter fills.
 */
public abstract class ItemAdvisoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsKey;

  @NonNull
  public final TextView detailsValue;

  /**
   * The subclass passes the views it found by id, and localFieldCount is the number of observed
   * fields, which ItemAdvisoryDetailBindingImpl gives as 0.
   */
  protected ItemAdvisoryDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView detailsKey, TextView detailsValue) {
    super(bindingComponent, root, localFieldCount);
    this.detailsKey = detailsKey;
    this.detailsValue = detailsValue;
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params unless attachToRoot is true, in which case the row is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAdvisoryDetailBinding>inflate(inflater, R.layout.item_advisory_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return DataBindingUtil.<ItemAdvisoryDetailBinding>inflate(inflater, R.layout.item_advisory_detail, null, false, bindingComponent);
  }

  public static ItemAdvisoryDetailBinding bind(@NonNull View view) {
    // The same delegation as the inflate overloads, so a custom component is only used when passed
    // explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdvisoryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_advisory_detail layout.
    return (ItemAdvisoryDetailBinding)bind(bindingComponent, view, R.layout.item_advisory_detail);
  }
}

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
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.pojo.airspace.Advisory;

/**
 * Binding for the item_advisory layout. It exposes the advisory's name, the more/less button and
 * the details container that the adapter fills with item_advisory_detail rows, and holds the
 * Advisory variable.
 */
public abstract class ItemAdvisoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMoreCollapse;

  /**
   * Holds one row per advisory detail. It is shown only while the item is expanded.
   */
  @NonNull
  public final LinearLayout itemDetails;

  @NonNull
  public final TextView name;

  @Bindable
  protected Advisory mAdvisory;

  protected ItemAdvisoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnMoreCollapse, LinearLayout itemDetails, TextView name) {
    super(bindingComponent, root, localFieldCount);
    this.btnMoreCollapse = btnMoreCollapse;
    this.itemDetails = itemDetails;
    this.name = name;
  }

  /**
   * Implementations store the advisory and schedule a rebind, so the views change on the next
   * frame, not inside this call.
   */
  public abstract void setAdvisory(@Nullable Advisory advisory);

  @Nullable
  public Advisory getAdvisory() {
    return mAdvisory;
  }

  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAdvisoryBinding>inflate(inflater, R.layout.item_advisory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAdvisoryBinding>inflate(inflater, R.layout.item_advisory, null, false, bindingComponent);
  }

  public static ItemAdvisoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_advisory layout.
   */
  public static ItemAdvisoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemAdvisoryBinding)bind(bindingComponent, view, R.layout.item_advisory);
  }
}

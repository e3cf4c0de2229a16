/*
 * Binds the item_tileset_layer layout to a MapTileSet. It exposes the root ConstraintLayout and a
 * CheckedTextView as fields and keeps the bound tile set for the concrete subclass. The static
 * inflate overloads pass R.layout.item_tileset_layer to DataBindingUtil, using the default binding
 * component when none is given. The bind overloads wrap an already inflated view and cast the
 * result to this type.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import io.sellavo.R;
import io.sellavo.vo.atlas.MapTileSet;

public abstract class ItemTilesetLayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final CheckedTextView itemName;

  @Bindable
  protected MapTileSet mMapTileSet;

  protected ItemTilesetLayerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout constraintView, CheckedTextView itemName) {
    super(bindingComponent, root, localFieldCount);
    this.constraintView = constraintView;
    this.itemName = itemName;
  }

  /**
   * Implementations must store the tile set and request a rebind. A null tile set shows unchecked
   * with no text.
   */
  public abstract void setMapTileSet(@Nullable MapTileSet mapTileSet);

  @Nullable
  public MapTileSet getMapTileSet() {
    return mMapTileSet;
  }

  @NonNull
  public static ItemTilesetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that plain callers get the globally configured adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTilesetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated row is added to root straight away.
    return DataBindingUtil.<ItemTilesetLayerBinding>inflate(inflater, R.layout.item_tileset_layer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTilesetLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTilesetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the row's root layout parameters stay unresolved until a
    // container adds it.
    return DataBindingUtil.<ItemTilesetLayerBinding>inflate(inflater, R.layout.item_tileset_layer, null, false, bindingComponent);
  }

  public static ItemTilesetLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTilesetLayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only succeeds for a view tree inflated from item_tileset_layer.
    return (ItemTilesetLayerBinding)bind(bindingComponent, view, R.layout.item_tileset_layer);
  }
}

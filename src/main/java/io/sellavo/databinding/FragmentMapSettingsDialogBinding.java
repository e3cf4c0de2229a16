/*
 * Declares the binding type for the map-settings dialog layout. It holds the layout's RecyclerView
 * and the settings view model the layout reads, leaves the model setter to a subclass, and
 * supplies static factories that inflate or bind that layout. Overloads without a
 * DataBindingComponent pass the default component. Overloads without a parent inflate with a null
 * parent and attachToRoot false.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsViewModel;

public abstract class FragmentMapSettingsDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stored by the subclass setter. The getter returns null until a model has been set.
     */
    @Bindable
    protected MapSettingsViewModel mMapSettingsViewModel;

    /**
     * localFieldCount is the number of listener slots the subclass uses, and it is handed on to
     * the superclass.
     */
    protected FragmentMapSettingsDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setMapSettingsViewModel(@Nullable MapSettingsViewModel mapSettingsViewModel);

    @Nullable
    public MapSettingsViewModel getMapSettingsViewModel() {
        return mMapSettingsViewModel;
    }

    @NonNull
    public static FragmentMapSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_map_settings_dialog. When attachToRoot is true and root is given, the
        // new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentMapSettingsDialogBinding>inflate(inflater, R.layout.fragment_map_settings_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMapSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view comes back detached, so the caller is responsible for placing binding.getRoot()
        // in a parent.
        return android.databinding.DataBindingUtil.<FragmentMapSettingsDialogBinding>inflate(inflater, R.layout.fragment_map_settings_dialog, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The layout id below tells the library which binding
     * to build, so the view must come from fragment_map_settings_dialog.
     */
    public static FragmentMapSettingsDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapSettingsDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMapSettingsDialogBinding)bind(bindingComponent, view, R.layout.fragment_map_settings_dialog);
    }
}

package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.ui.mapbox.viewmodels.MapViewModel;

/**
 * Base binding for the fragment_map layout. It exposes the map view, its two buttons and the top
 * guideline as final fields and holds one bindable MapViewModel, whose setter the concrete
 * subclass implements.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnLayers;
    /**
     * A direct child of the root ConstraintLayout, so its layout params are
     * ConstraintLayout.LayoutParams.
     */
    @NonNull
    public final ImageButton btnMyLocation;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final MapView mapView;
    @Bindable
    protected MapViewModel mMapViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. It is the number of observable
     * objects the subclass registers.
     */
    protected FragmentMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton btnLayers, ImageButton btnMyLocation, Guideline guidelineTop, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.btnLayers = btnLayers;
        this.btnMyLocation = btnMyLocation;
        this.guidelineTop = guidelineTop;
        this.mapView = mapView;
    }

    /**
     * Implementations are expected to store the model in mMapViewModel, which the getter returns.
     */
    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

    @Nullable
    public MapViewModel getMapViewModel() {
        return mMapViewModel;
    }

    /**
     * Uses the default component. The root supplies layout parameters and is the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentMapBinding) (DataBindingUtil.<FragmentMapBinding> inflate(inflater,
                io.sellavo.R.layout.fragment_map, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentMapBinding) (DataBindingUtil.<FragmentMapBinding> inflate(inflater,
                io.sellavo.R.layout.fragment_map, null, false, bindingComponent)));
    }

    public static FragmentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_map layout. The layout id selects which
     * binding is created for it.
     */
    public static FragmentMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMapBinding) bind(bindingComponent, view, io.sellavo.R.layout.fragment_map);
    }
}

package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;

/**
 * Binds the map layout to a MapViewModel: the layers and my-location buttons send their clicks to
 * the view model. Bits in mDirtyFlags: 0x1 view model replaced or all of its properties changed,
 * 0x2 full refresh.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and the map view have ids but no binding expression. They take slots 3
        // and 4 of the bindings array so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.mapView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMapViewModelOnBtnLayersClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMapViewModelOnBtnMyLocationClickedAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 5 views that get mapped: the root, the two bound buttons and the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field: 0 the view model. It must match the case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (Guideline) bindings[3]
            , (MapView) bindings[4]
            );
        // Clears the tags that were used to locate the views while mapping them.
        this.btnLayers.setTag(null);
        this.btnMyLocation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, in which the click listeners are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    // variable and field ids are the generated BR constants
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the BR id of the view model variable. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (15 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable MapViewModel MapViewModel) {
        // Observes the new view model as local field 0 and stops observing the previous one. A
        // null value only drops the old observer.
        updateRegistration(0, MapViewModel);
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapViewModel((MapViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The layout reads no bindable property of the view model, so only fieldId 0 (every property
     * changed) rebinds.
     */
    private boolean onChangeMapViewModel(MapViewModel MapViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives while binding runs
        // sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel mapViewModel = mMapViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerMapViewModelOnBtnLayersClicked = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerMapViewModelOnBtnMyLocationClicked = null;

        // If the view model is null, both listener locals stay null and the buttons lose their
        // click listeners. The listener objects are kept and reused across passes.
        if ((dirtyFlags & 0x3L) != 0 && mapViewModel != null) {
            if (mMapViewModelOnBtnLayersClickedAndroidViewViewOnClickListener == null) {
                mMapViewModelOnBtnLayersClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            androidViewViewOnClickListenerMapViewModelOnBtnLayersClicked = mMapViewModelOnBtnLayersClickedAndroidViewViewOnClickListener.setValue(mapViewModel);
            if (mMapViewModelOnBtnMyLocationClickedAndroidViewViewOnClickListener == null) {
                mMapViewModelOnBtnMyLocationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            androidViewViewOnClickListenerMapViewModelOnBtnMyLocationClicked = mMapViewModelOnBtnMyLocationClickedAndroidViewViewOnClickListener.setValue(mapViewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLayers.setOnClickListener(androidViewViewOnClickListenerMapViewModelOnBtnLayersClicked);
            this.btnMyLocation.setOnClickListener(androidViewViewOnClickListenerMapViewModelOnBtnMyLocationClicked);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MapViewModel value;
        /**
         * Returns null when the value is null, so the caller clears the click listener instead of
         * attaching one with nothing to call.
         */
        public OnClickListenerImpl setValue(MapViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBtnLayersClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MapViewModel value;
        public OnClickListenerImpl1 setValue(MapViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBtnMyLocationClicked(arg0);
        }
    }
}

/*
 * Binds the airspace weather tab. It keeps the recycler view's visibility in step with the view
 * model's weather-state LiveData and hands the same view model to the included weather_list_error
 * binding. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits under the object lock and applies only the updates they
 * select. Bit 0x1 marks a weather-state change, 0x2 a new view model and 0x4 a full invalidation.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.utils.BindingAdapters;

public class AirspaceTabWeatherBindingImpl extends AirspaceTabWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used: the root ConstraintLayout at 0, the recycler view at 1 and
        // the included error layout's binding at 2, which setIncludes attaches under the root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"weather_list_error"},
            new int[] {2},
            new int[] {io.sellavo.R.layout.weather_list_error});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final io.sellavo.databinding.WeatherListErrorBinding weatherListError;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value, so any earlier
     * check sees pending work.
     */
    private long mDirtyFlags = -1L;
    
    public AirspaceTabWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AirspaceTabWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the weather-state LiveData and slot 1 is the
        // view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.weatherListError = (io.sellavo.databinding.WeatherListErrorBinding) bindings[2];
        // Registers the included binding as contained in this one, so it is rebound as part of
        // this binding.
        setContainedBinding(this.weatherListError);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        weatherListError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, since executeBindings runs it at the
        // end.
        if (weatherListError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setAirspaceViewModel((AirspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel) {
        // The observed view model in local field 1 is swapped before the new one is stored, so
        // callbacks from the old one stop.
        updateRegistration(1, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's LiveData observers use the same owner.
        weatherListError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModelWeatherState((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeAirspaceViewModel((AirspaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelWeatherState(LiveData<Integer> AirspaceViewModelWeatherState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive while the
            // views are updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean airspaceViewModelWeatherStateGetValueInt0 = false;
        LiveData<Integer> airspaceViewModelWeatherState = null;
        AirspaceViewModel airspaceViewModel = mAirspaceViewModel;

        // For example, a new view model sets 0x2, and 0x2 & 0x7 is nonzero, so the weather state
        // is re-read; a lone LiveData update (0x1) also passes here.
        if ((dirtyFlags & 0x7L) != 0) {

                if (airspaceViewModel != null) {
                    // read airspaceViewModel.weatherState
                    airspaceViewModelWeatherState = airspaceViewModel.getWeatherState();
                }
                // Registering on every pass moves the observer to the current LiveData; with no
                // view model, null is registered and the old observer is dropped.
                updateLiveDataRegistration(0, airspaceViewModelWeatherState);

                // the list is shown only while the weather state is 0
                airspaceViewModelWeatherStateGetValueInt0 = ViewDataBinding.safeUnbox(airspaceViewModelWeatherState != null ? airspaceViewModelWeatherState.getValue() : null) == 0;
        }
        // 0x6 covers a new view model or a full invalidation; a weather-state change alone (0x1)
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.weatherListError.setAirspaceViewModel(airspaceViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisible(this.recyclerView, airspaceViewModelWeatherStateGetValueInt0);
        }
        // Runs the included binding's pending work after its view model has been set above.
        executeBindingsOn(weatherListError);
    }
}

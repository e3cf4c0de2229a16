/*
 * Shows the weather error layout only while the airspace view model's weatherState LiveData holds
 * 3, and routes clicks on the retry button to the model's onRetryClicked. Setting the model, or a
 * change on the model or on weatherState, sets bits in mDirtyFlags; executeBindings takes and
 * clears them under the lock and updates just the parts those bits touch. Local field 0 watches
 * the weatherState LiveData and local field 1 the model, matching the cases in onFieldChange. A
 * single OnClickListenerImpl is created lazily and re-pointed at each new model instead of being
 * replaced.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.utils.BindingAdapters;

public class WeatherListErrorBindingImpl extends WeatherListErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_weather_image, 2);
        sViewsWithIds.put(R.id.no_weather_text_line_1, 3);
        sViewsWithIds.put(R.id.no_weather_text_line_2, 4);
    }

    /**
     * Bits: 0x1 weatherState changed, 0x2 model changed, 0x4 full invalidation; starts all set
     * until invalidateAll leaves just 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root ConstraintLayout has no public field in the superclass, so it is kept here for the
     * visibility update.
     */
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * Reused across rebinds; setValue swaps which model it forwards to.
     */
    private WeatherListErrorBindingImpl.OnClickListenerImpl mOnRetryClickListener;

    public WeatherListErrorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeatherListErrorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 the retry button; slots 2 to 4 are the id-only views
        // listed in sViewsWithIds.
        super(bindingComponent, root, 2,
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.Button) bindings[1]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the binding id of airspaceViewModel
        if (26 == variableId) {
            setAirspaceViewModel((AirspaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel) {
        updateRegistration(1, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAirspaceViewModelWeatherState((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeAirspaceViewModel((AirspaceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAirspaceViewModelWeatherState(android.arch.lifecycle.LiveData<java.lang.Integer> AirspaceViewModelWeatherState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to the whole model marks 0x2, while a change notice for its weatherState property
     * marks 0x1, the same bit the LiveData path sets.
     */
    private boolean onChangeAirspaceViewModel(AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 36) {
            // 36 is the binding id of weatherState
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer airspaceViewModelWeatherStateGetValue = null;
        LiveData<Integer> airspaceViewModelWeatherState = null;
        boolean errorVisible = false;
        AirspaceViewModel airspaceViewModel = mAirspaceViewModel;
        View.OnClickListener airspaceViewModelOnRetryClicked = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means the model changed or everything was invalidated; a weatherState-only
            // change, flags 0x1, skips this and keeps the current listener.
            if ((dirtyFlags & 0x6L) != 0 && airspaceViewModel != null) {
                // read airspaceViewModel::onRetryClicked
                airspaceViewModelOnRetryClicked = (((mOnRetryClickListener == null) ? (mOnRetryClickListener = new WeatherListErrorBindingImpl.OnClickListenerImpl()) : mOnRetryClickListener).setValue(airspaceViewModel));
            }


            if (airspaceViewModel != null) {
                // read airspaceViewModel.weatherState
                airspaceViewModelWeatherState = airspaceViewModel.getWeatherState();
            }
            // Re-registered on each pass so slot 0 tracks the LiveData of the current model; null
            // drops the old registration.
            updateLiveDataRegistration(0, airspaceViewModelWeatherState);


            if (airspaceViewModelWeatherState != null) {
                // read airspaceViewModel.weatherState.getValue()
                airspaceViewModelWeatherStateGetValue = airspaceViewModelWeatherState.getValue();
            }


            // safeUnbox maps a null value to 0, so with no model or no value yet this is false; a
            // value of 3 gives true.
            errorVisible = ViewDataBinding.safeUnbox(airspaceViewModelWeatherStateGetValue) == 3;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, errorVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the model is null the listener is still null here, so the earlier click handler
            // is cleared.
            this.tryAgainButton.setOnClickListener(airspaceViewModelOnRetryClicked);
        }
    }

    /**
     * Forwards clicks to whichever model setValue stored last; returning null for a null model
     * lets the caller attach no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AirspaceViewModel value;

        public OnClickListenerImpl setValue(AirspaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onRetryClicked(view);
        }
    }
}

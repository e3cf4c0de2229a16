/*
 * Keeps the views of the marker-mode layout in step with a MarkerModeViewModel and an
 * AirspaceViewModel, which are set through setVariable or the two setters. Each source of change
 * only ORs a bit into the shared mDirtyFlags under the object's lock and asks for a rebind. These
 * sources are a setter, a property notification routed through onFieldChange, or a LiveData
 * watched in one of six registration slots. executeBindings later takes and clears those bits in
 * one step, reads only the view-model values whose bits are set, and writes them into the views.
 * Click listeners are small reused objects that forward each click to the marker view model.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import io.sellavo.R;

/**
 * Binding for the marker-mode layout; view fields come from the superclass, while view-model state
 * and pending-change bits live here and are guarded by synchronizing on this object.
 */
public class FragmentMarkerModeBindingImpl extends FragmentMarkerModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the tab strip and its pager to slots 18 and 19 of the bindings array, so
     * mapBindings stores those two views at indexes that the constructor casts by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.tabs_viewpager, 19);
    }
    /**
     * One cached listener per button, created on first need in executeBindings and reused
     * afterwards; setValue only retargets it at the current marker view model.
     */
    private OnClickListenerImpl mMarkerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMarkerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMarkerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener;

    /**
     * Lets mapBindings walk the view tree into a 20-slot array, which the private constructor then
     * unpacks by index.
     */
    public FragmentMarkerModeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMarkerModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observation slots; slots 0 to 5 are the ones onFieldChange
        // switches on and that updateRegistration and updateLiveDataRegistration fill.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (io.sellavo.ui.widgets.FabulousShimmerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[18]
            , (io.sellavo.ui.widgets.LockableViewPager) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (io.sellavo.ui.widgets.FabulousShimmerView) bindings[7]
            , (io.sellavo.ui.widgets.FabulousShimmerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared after mapping so these views hold no leftover tag values once the
        // binding takes over.
        this.advisoryButton.setTag(null);
        this.advisoryButtonCount.setTag(null);
        this.advisoryButtonDivider.setTag(null);
        this.advisoryButtonIcon.setTag(null);
        this.advisoryButtonLabel.setTag(null);
        this.advisoryButtonName.setTag(null);
        this.advisoryProgress.setTag(null);
        this.advisoryProgressIcon.setTag(null);
        this.buttonExitMode.setTag(null);
        this.locationInformationLineOne.setTag(null);
        this.locationInformationLineTwo.setTag(null);
        this.markerModeWrapper.setTag(null);
        this.progressBar.setTag(null);
        this.weatherButton.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherIconProgress.setTag(null);
        this.weatherTempProgress.setTag(null);
        this.weatherText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass so every view gets its starting values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10000 alone; that bit is part of every mask tested in
     * executeBindings, so one pass refreshes every view group. The only exception is the weather
     * re-read at 0x800000, which is reached through a bit set during the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the writers use, so a bit set on another thread just
     * before the call is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 29 or 26 so the caller learns the variable is not part
     * of this layout. A value of the wrong type fails in the cast, while null passes through to
     * the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setMarkerModeViewModel((io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel) variable);
        }
        else if (26 == variableId) {
            setAirspaceViewModel((io.sellavo.ui.airspace.viewmodels.AirspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration puts the new view model in slot 2, so its later property notifications
     * reach onChangeMarkerModeViewModel. The 0x4 bit then rebinds the click listeners and both
     * location lines.
     */
    @Override
    public void setMarkerModeViewModel(@Nullable io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel MarkerModeViewModel) {
        updateRegistration(2, MarkerModeViewModel);
        this.mMarkerModeViewModel = MarkerModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Registers the airspace view model in slot 3 and sets 0x8, a bit that every airspace-driven
     * mask in executeBindings includes, so swapping the model refreshes all advisory and weather
     * views.
     */
    @Override
    public void setAirspaceViewModel(@Nullable io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel) {
        updateRegistration(3, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Routes a change by registration slot to the handler that knows which dirty bit it affects. A
     * true result means a bit was set and a rebind is needed, while false for an unknown slot or
     * field ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModelAdvisoryState((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAirspaceViewModelWeatherState((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMarkerModeViewModel((io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel) object, fieldId);
            case 3 :
                return onChangeAirspaceViewModel((io.sellavo.ui.airspace.viewmodels.AirspaceViewModel) object, fieldId);
            case 4 :
                return onChangeMarkerModeViewModelLocationTextLineOne((android.arch.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeMarkerModeViewModelLocationTextLineTwo((android.arch.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData in slot 0 reports changes with field id 0; that sets 0x1, which drives advisory
     * visibility and the shared progress bar.
     */
    private boolean onChangeAirspaceViewModelAdvisoryState(android.arch.lifecycle.LiveData<java.lang.Integer> AirspaceViewModelAdvisoryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelWeatherState(android.arch.lifecycle.LiveData<java.lang.Integer> AirspaceViewModelWeatherState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is treated as a change of the whole object and reuses the setter's bit 0x4 rather
     * than a finer one.
     */
    private boolean onChangeMarkerModeViewModel(io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel MarkerModeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns one property id into the bits of the views that depend on it, so a pass re-reads only
     * those getters. For example, id 5 sets 0x600 and thus refreshes both the advisory name text
     * (0x200) and its visibility (0x400), while id 80 sets 0x1800 for the class label and the
     * divider and label visibility.
     */
    private boolean onChangeAirspaceViewModel(io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x600L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x1800L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unlisted field ids return false and leave the bits untouched, so no rebind is requested.
        return false;
    }
    /**
     * Slots 4 and 5 hold the two location-text LiveData, whose value changes set 0x10 and 0x20
     * respectively.
     */
    private boolean onChangeMarkerModeViewModelLocationTextLineOne(android.arch.lifecycle.MutableLiveData<android.text.SpannableString> MarkerModeViewModelLocationTextLineOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkerModeViewModelLocationTextLineTwo(android.arch.lifecycle.MutableLiveData<android.text.SpannableString> MarkerModeViewModelLocationTextLineTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each block reads a getter only when its mask overlaps the dirty bits,
     * then the later blocks write to the views under the same masks, so a value read here is
     * always applied below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying both view models to locals keeps the whole pass on one pair of references even
        // if a setter runs on another thread meanwhile.
        io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel MarkerModeViewModel = mMarkerModeViewModel;
        io.sellavo.ui.airspace.viewmodels.AirspaceViewModel AirspaceViewModel = mAirspaceViewModel;
        android.view.View.OnClickListener markerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener markerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener markerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener = null;
        SpannableString markerModeViewModelLocationTextLineOneGetValue = null;
        SpannableString markerModeViewModelLocationTextLineTwoGetValue = null;
        java.lang.String airspaceViewModelAdvisoryClass = null;
        java.lang.String airspaceViewModelAdvisoryColor = null;
        java.lang.String airspaceViewModelAdvisoryName = null;
        java.lang.String airspaceViewModelAdvisoryCountString = null;
        java.lang.String airspaceViewModelTemperature = null;
        // Defaults matter: when a view model is null its getters are skipped and the views receive
        // these zero, false or null values.
        int airspaceViewModelWeatherVisible = 0;
        int airspaceViewModelWeatherIconResID = 0;
        boolean airspaceViewModelHasClass = false;
        boolean airspaceViewModelHasName = false;
        int advisoryButtonDividerColor = 0;
        int advisoryButtonCountColor = 0;
        int advisoryButtonIconColor = 0;
        int advisoryButtonLabelColor = 0;
        int advisoryButtonNameColor = 0;
        LiveData<Integer> airspaceViewModelWeatherState = null;
        java.lang.Integer airspaceViewModelWeatherStateGetValue = null;
        boolean advisoryStateIsZero = false;
        boolean advisoryStateIsTwo = false;
        boolean advisoryStateAboveOne = false;
        boolean weatherStateIsZero = false;
        boolean weatherStateIsTwo = false;
        boolean progressBarVisible = false;

        // 0x10034 covers a new marker view model (0x4), the two location lines (0x10, 0x20) and a
        // full refresh (0x10000).
        if ((dirtyFlags & 0x10034L) != 0) {

            // With no marker view model the three listener locals stay null, and the block at
            // 0x10004 below then removes the click listeners from the buttons.
            if ((dirtyFlags & 0x10004L) != 0 && MarkerModeViewModel != null) {
                // read markerModeViewModel::onExitButtonClicked
                markerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener = (((mMarkerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener == null) ? (mMarkerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMarkerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener).setValue(MarkerModeViewModel));
                // read markerModeViewModel::onAdvisoryButtonClicked
                markerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener = (((mMarkerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener == null) ? (mMarkerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMarkerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener).setValue(MarkerModeViewModel));
                // read markerModeViewModel::onWeatherButtonClicked
                markerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener = (((mMarkerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener == null) ? (mMarkerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMarkerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener).setValue(MarkerModeViewModel));
            }
            if ((dirtyFlags & 0x10014L) != 0) {
                MutableLiveData<SpannableString> markerModeViewModelLocationTextLineOne = null;
                if (MarkerModeViewModel != null) {
                    // read markerModeViewModel.locationTextLineOne
                    markerModeViewModelLocationTextLineOne = MarkerModeViewModel.getLocationTextLineOne();
                }
                // Moves the slot-4 observer onto the current LiveData, or drops it when there is
                // none, so later value changes set 0x10; the value is read only after registering.
                updateLiveDataRegistration(4, markerModeViewModelLocationTextLineOne);
                if (markerModeViewModelLocationTextLineOne != null) {
                    markerModeViewModelLocationTextLineOneGetValue = markerModeViewModelLocationTextLineOne.getValue();
                }
            }
            if ((dirtyFlags & 0x10024L) != 0) {
                MutableLiveData<SpannableString> markerModeViewModelLocationTextLineTwo = null;
                if (MarkerModeViewModel != null) {
                    // read markerModeViewModel.locationTextLineTwo
                    markerModeViewModelLocationTextLineTwo = MarkerModeViewModel.getLocationTextLineTwo();
                }
                updateLiveDataRegistration(5, markerModeViewModelLocationTextLineTwo);
                if (markerModeViewModelLocationTextLineTwo != null) {
                    markerModeViewModelLocationTextLineTwoGetValue = markerModeViewModelLocationTextLineTwo.getValue();
                }
            }
        }
        // 0x1ffcb gathers every bit tied to the airspace view model or its two state LiveData,
        // plus the full-refresh bit.
        if ((dirtyFlags & 0x1ffcbL) != 0) {

            if ((dirtyFlags & 0x14008L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.weatherVisible
                airspaceViewModelWeatherVisible = AirspaceViewModel.getWeatherVisible();
            }
            if ((dirtyFlags & 0x10048L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.advisoryColor
                airspaceViewModelAdvisoryColor = AirspaceViewModel.getAdvisoryColor();
            }
            // Both the dark flag and the five colors are recomputed together under 0x10088, and
            // the block at the same mask applies all five, so the colors cannot drift from one
            // another.
            if ((dirtyFlags & 0x10088L) != 0) {
                boolean airspaceViewModelIsAdvisoryDark = false;
                if (AirspaceViewModel != null) {
                    // read airspaceViewModel.isAdvisoryDark
                    airspaceViewModelIsAdvisoryDark = AirspaceViewModel.isAdvisoryDark();
                }
                if((dirtyFlags & 0x10088L) != 0) {
                    if(airspaceViewModelIsAdvisoryDark) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // dark advisories get black foreground, light ones white
                advisoryButtonDividerColor = ((airspaceViewModelIsAdvisoryDark) ? (getColorFromResource(advisoryButtonDivider, R.color.black)) : (getColorFromResource(advisoryButtonDivider, R.color.white)));
                advisoryButtonCountColor = ((airspaceViewModelIsAdvisoryDark) ? (getColorFromResource(advisoryButtonCount, R.color.black)) : (getColorFromResource(advisoryButtonCount, R.color.white)));
                advisoryButtonIconColor = ((airspaceViewModelIsAdvisoryDark) ? (getColorFromResource(advisoryButtonIcon, R.color.black)) : (getColorFromResource(advisoryButtonIcon, R.color.white)));
                advisoryButtonLabelColor = ((airspaceViewModelIsAdvisoryDark) ? (getColorFromResource(advisoryButtonLabel, R.color.black)) : (getColorFromResource(advisoryButtonLabel, R.color.white)));
                advisoryButtonNameColor = ((airspaceViewModelIsAdvisoryDark) ? (getColorFromResource(advisoryButtonName, R.color.black)) : (getColorFromResource(advisoryButtonName, R.color.white)));
            }
            if ((dirtyFlags & 0x12008L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.temperature
                airspaceViewModelTemperature = AirspaceViewModel.getTemperature();
            }
            // Runs for an advisory change (0x1), a weather change (0x2), a new model (0x8) or a
            // full refresh, because the shared progress bar depends on both states.
            if ((dirtyFlags & 0x1000bL) != 0) {
                LiveData<Integer> airspaceViewModelAdvisoryState = null;
                if (AirspaceViewModel != null) {
                    // read airspaceViewModel.advisoryState
                    airspaceViewModelAdvisoryState = AirspaceViewModel.getAdvisoryState();
                }
                // Keeps slot 0 bound to the model's current advisory LiveData; safeUnbox below
                // turns a missing LiveData or null value into 0, so that case counts as state 0.
                updateLiveDataRegistration(0, airspaceViewModelAdvisoryState);
                int integerSafeUnboxAirspaceViewModelAdvisoryState = ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryState != null ? airspaceViewModelAdvisoryState.getValue() : null);
                // These two are computed only when advisory bits are dirty, since their view
                // writes use mask 0x10009. A weather-only pass leaves them false without touching
                // the advisory views.
                if ((dirtyFlags & 0x10009L) != 0) {
                    advisoryStateAboveOne = integerSafeUnboxAirspaceViewModelAdvisoryState > 1;
                    advisoryStateIsZero = integerSafeUnboxAirspaceViewModelAdvisoryState == 0;
                }
                // Always computed in this block because the progress bar needs it even on a
                // weather-only pass. For example, state 2 gives isTwo true, aboveOne true and
                // isZero false, while state 0 makes only isZero true.
                advisoryStateIsTwo = integerSafeUnboxAirspaceViewModelAdvisoryState == 2;
                if((dirtyFlags & 0x1000bL) != 0) {
                    if(advisoryStateIsTwo) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            // the weather state decides the progress bar then
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Weather state goes through the same null-to-0 unboxing, so a missing value counts as
            // 0 and makes weatherStateIsZero true.
            if ((dirtyFlags & 0x1000aL) != 0) {
                if (AirspaceViewModel != null) {
                    // read airspaceViewModel.weatherState
                    airspaceViewModelWeatherState = AirspaceViewModel.getWeatherState();
                }
                updateLiveDataRegistration(1, airspaceViewModelWeatherState);
                if (airspaceViewModelWeatherState != null) {
                    airspaceViewModelWeatherStateGetValue = airspaceViewModelWeatherState.getValue();
                }
                int integerSafeUnboxAirspaceViewModelWeatherState = ViewDataBinding.safeUnbox(airspaceViewModelWeatherStateGetValue);
                weatherStateIsZero = integerSafeUnboxAirspaceViewModelWeatherState == 0;
                weatherStateIsTwo = integerSafeUnboxAirspaceViewModelWeatherState == 2;
            }
            if ((dirtyFlags & 0x10108L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.advisoryCountString
                airspaceViewModelAdvisoryCountString = AirspaceViewModel.getAdvisoryCountString();
            }
            if ((dirtyFlags & 0x18008L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.weatherIconResID
                airspaceViewModelWeatherIconResID = AirspaceViewModel.getWeatherIconResID();
            }
            if ((dirtyFlags & 0x10208L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.advisoryName
                airspaceViewModelAdvisoryName = AirspaceViewModel.getAdvisoryName();
            }
            if ((dirtyFlags & 0x11008L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.advisoryClass
                airspaceViewModelAdvisoryClass = AirspaceViewModel.getAdvisoryClass();
            }
            if ((dirtyFlags & 0x10808L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.hasClass
                airspaceViewModelHasClass = AirspaceViewModel.isHasClass();
            }
            if ((dirtyFlags & 0x10408L) != 0 && AirspaceViewModel != null) {
                // read airspaceViewModel.hasName
                airspaceViewModelHasName = AirspaceViewModel.isHasName();
            }
        }
        // Reached when the advisory state is not 2. The 0x1000a block may not have run on an
        // advisory-only pass, so weatherState is read again here, and its observer in slot 1 is
        // renewed.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (AirspaceViewModel != null) {
                // read airspaceViewModel.weatherState
                airspaceViewModelWeatherState = AirspaceViewModel.getWeatherState();
            }
            updateLiveDataRegistration(1, airspaceViewModelWeatherState);
            // When the getter yields no LiveData this falls back to the value read earlier in the
            // pass, or to null, which unboxes to 0 and so to false.
            weatherStateIsTwo = ViewDataBinding.safeUnbox(airspaceViewModelWeatherState != null ? airspaceViewModelWeatherState.getValue() : airspaceViewModelWeatherStateGetValue) == 2;
        }
        if ((dirtyFlags & 0x1000bL) != 0) {
            // The progress bar shows if either state equals 2. For example, advisory 1 with
            // weather 2 gives true through the weather branch, and advisory 2 gives true without
            // consulting weather.
            progressBarVisible = advisoryStateIsTwo ? true : weatherStateIsTwo;
        }

        // All three advisory views are driven from one state read, so for a state of 2 the
        // progress view and the progress icon get true while the button gets false.
        if ((dirtyFlags & 0x10009L) != 0) {
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.advisoryButton, advisoryStateIsZero);
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.advisoryProgress, advisoryStateIsTwo);
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.advisoryProgressIcon, advisoryStateAboveOne);
        }
        if ((dirtyFlags & 0x10048L) != 0) {
            io.sellavo.utils.BindingAdapters.setBackgroundTint(this.advisoryButton, airspaceViewModelAdvisoryColor);
        }
        // Listeners are rebound only when the marker model changes, and a null model installs null
        // listeners on all three buttons.
        if ((dirtyFlags & 0x10004L) != 0) {
            this.advisoryButton.setOnClickListener(markerModeViewModelOnAdvisoryButtonClickedAndroidViewViewOnClickListener);
            this.buttonExitMode.setOnClickListener(markerModeViewModelOnExitButtonClickedAndroidViewViewOnClickListener);
            this.weatherButton.setOnClickListener(markerModeViewModelOnWeatherButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10108L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advisoryButtonCount, airspaceViewModelAdvisoryCountString);
        }
        // All five advisory colors are applied together; the divider gets its color as a drawable
        // background rather than a tint.
        if ((dirtyFlags & 0x10088L) != 0) {
            this.advisoryButtonCount.setTextColor(advisoryButtonCountColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.advisoryButtonDivider, android.databinding.adapters.Converters.convertColorToDrawable(advisoryButtonDividerColor));
            this.advisoryButtonLabel.setTextColor(advisoryButtonLabelColor);
            this.advisoryButtonName.setTextColor(advisoryButtonNameColor);
            // setImageTintList exists only from API level 21, so on older devices the icon keeps
            // its layout tint while the other four colors still change.
            if(getBuildSdkInt() >= 21) {
                this.advisoryButtonIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(advisoryButtonIconColor));
            }
        }
        // Divider and class label share the hasClass flag, so they appear or disappear as a pair.
        if ((dirtyFlags & 0x10808L) != 0) {
            io.sellavo.utils.BindingAdapters.setVisible(this.advisoryButtonDivider, airspaceViewModelHasClass);
            io.sellavo.utils.BindingAdapters.setVisible(this.advisoryButtonLabel, airspaceViewModelHasClass);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advisoryButtonLabel, airspaceViewModelAdvisoryClass);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advisoryButtonName, airspaceViewModelAdvisoryName);
        }
        if ((dirtyFlags & 0x10408L) != 0) {
            io.sellavo.utils.BindingAdapters.setVisible(this.advisoryButtonName, airspaceViewModelHasName);
        }
        // The SpannableString value is passed as is, so any spans set by the view model reach the
        // text view.
        if ((dirtyFlags & 0x10014L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationInformationLineOne, markerModeViewModelLocationTextLineOneGetValue);
        }
        if ((dirtyFlags & 0x10024L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationInformationLineTwo, markerModeViewModelLocationTextLineTwoGetValue);
        }
        // Refreshed whenever either state is dirty, matching the mask under which
        // progressBarVisible was computed.
        if ((dirtyFlags & 0x1000bL) != 0) {
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.progressBar, progressBarVisible);
        }
        // The same weatherStateIsTwo value drives both weather progress views, so they change
        // together.
        if ((dirtyFlags & 0x1000aL) != 0) {
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.weatherButton, weatherStateIsZero);
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.weatherIconProgress, weatherStateIsTwo);
            io.sellavo.utils.BindingAdapters.setVisibleInvisible(this.weatherTempProgress, weatherStateIsTwo);
        }
        // weatherVisible is an int handed directly to setVisibility, so the view model must supply
        // one of View's visibility constants.
        if ((dirtyFlags & 0x14008L) != 0) {
            this.weatherIcon.setVisibility(airspaceViewModelWeatherVisible);
            this.weatherText.setVisibility(airspaceViewModelWeatherVisible);
        }
        // The icon gets a resource id; a model that is null leaves it at 0.
        if ((dirtyFlags & 0x18008L) != 0) {
            io.sellavo.utils.BindingAdapters.bindSrcCompat(this.weatherIcon, airspaceViewModelWeatherIconResID);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherText, airspaceViewModelTemperature);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The marker view model that clicks are forwarded to. setValue returns null when given
         * null, and executeBindings installs whatever setValue returns.
         */
        private io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value;
        public OnClickListenerImpl2 setValue(io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWeatherButtonClicked(arg0); 
        }
    }
    /**
     * Forwards advisory-button clicks to the stored marker view model, passing along the clicked
     * view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value;
        public OnClickListenerImpl1 setValue(io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdvisoryButtonClicked(arg0); 
        }
    }
    /**
     * Forwards exit-button clicks to the stored marker view model; like the other two, one
     * instance is kept in a field and retargeted on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value;
        public OnClickListenerImpl setValue(io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

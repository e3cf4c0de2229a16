/*
 * Binds the search-mode fragment layout to a SearchModeViewModel. It keeps a bitmask of which
 * view-model values are stale, sets bits from observer callbacks and the setter, and on each
 * rebind reads only the stale values and pushes them into the views. Setting the view model
 * registers it as observer slot 0. executeBindings then registers the state LiveData and the two
 * observable lists as slots 1 to 3, so later changes to any of them reach onFieldChange and mark
 * the mask. Text typed into the search box flows the other way, through an inverse listener into
 * setSearchText. Clicks on three views reach the view model through small listener holders that
 * are reused across rebinds.
 */
package io.sellavo.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

import io.sellavo.ui.airspace.viewmodels.SearchModeViewModel;
import io.sellavo.utils.BindingAdapters;

public class FragmentSearchModeBindingImpl extends FragmentSearchModeBinding  {

    /**
     * Both values are null, so mapBindings is given no included layouts and no id-only views to
     * map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView7;
    /**
     * mboundView7 and this scroll view have no field in the parent class, so they are kept here.
     * Both are shown only while the state value is not 2.
     */
    @NonNull
    private final NestedScrollView mboundView9;
    // listeners
    private OnClickListenerImpl mSearchModeViewModelOnCancelClickedAndroidViewViewOnClickListener;
    /**
     * Each holder is created on the first bind that has a view model and is reused after that.
     * Only its target view model is swapped.
     */
    private OnClickListenerImpl1 mSearchModeViewModelOnCurrentLocationClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSearchModeViewModelOnClearClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchViewTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.setSearchText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchViewText);
            // localize variables for thread safety
            // viewModel
            SearchModeViewModel viewModel = mSearchModeViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // This is skipped when no view model is bound, so text typed before
            // setSearchModeViewModel is not stored anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModel.setSearchText(callbackArg_0);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Eleven views are mapped, so bindings holds indexes 0 to 10. These match the casts in the
     * private constructor.
     */
    public FragmentSearchModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observer slots: the view model, its state LiveData, its
        // search-result list and its recent-search list. These are the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (EditText) bindings[1]
            );
        // Each mapped view's tag is cleared once the views are mapped, and the root receives the
        // binding's own tag through setRootTag.
        this.buttonSearchClear.setTag(null);
        this.cancelButton.setTag(null);
        this.currentLocation.setTag(null);
        this.currentLocationLabel.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (NestedScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.recentSearchesLabel.setTag(null);
        this.recentSearchesRecycler.setTag(null);
        this.searchModeWrapper.setTag(null);
        this.searchResultsRecycler.setTag(null);
        this.searchViewText.setTag(null);
        setRootTag(root);
        // Queues a first full bind so that every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. The other bits are 0x1 for a replaced view model,
                // 0x2 for state, 0x4 for search results, 0x8 for recent searches, 0x10 for search
                // text, 0x20 for clear-button visibility and 0x40 for the current-location text.
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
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
        // Only variable id 16 is recognised. Any other id returns false, so the caller can tell
        // this binding has no such variable.
        if (16 == variableId) {
            setSearchModeViewModel((SearchModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchModeViewModel(@Nullable SearchModeViewModel SearchModeViewModel) {
        // Moves observer slot 0 to the new view model, so property changes on the previous object
        // no longer mark this binding.
        updateRegistration(0, SearchModeViewModel);
        this.mSearchModeViewModel = SearchModeViewModel;
        synchronized(this) {
            // 0x1 is part of every data mask (0x81, 0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1). A new
            // view model therefore refreshes the listeners, texts, visibilities and all three
            // observed sources.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that was passed to updateRegistration or
        // updateLiveDataRegistration. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModeViewModel((SearchModeViewModel) object, fieldId);
            case 1 :
                return onChangeSearchModeViewModelState((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeSearchModeViewModelSearchResults((ObservableList<CarmenFeature>) object, fieldId);
            case 3 :
                return onChangeSearchModeViewModelRecentSearches((ObservableList<CarmenFeature>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchModeViewModel(SearchModeViewModel SearchModeViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // This branch and the next two set the state, search-result and recent-search bits.
            // The matching blocks in executeBindings re-read the property and move the slot's
            // registration if a different object is now returned.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id is ignored and returns false.
        return false;
    }
    private boolean onChangeSearchModeViewModelState(LiveData<Integer> SearchModeViewModelState, int fieldId) {
        // Slot 1 only holds the state LiveData. A new value sets 0x2, so the visibility block
        // recomputes from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchModeViewModelSearchResults(ObservableList<CarmenFeature> SearchModeViewModelSearchResults, int fieldId) {
        // Slot 2 holds the search-result list, and any change to its contents marks 0x4 so the
        // results adapter is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchModeViewModelRecentSearches(ObservableList<CarmenFeature> SearchModeViewModelRecentSearches, int fieldId) {
        // Slot 3 holds the recent-search list, and any change to it marks 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A change that arrives during this pass
        // then sets a bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchModeViewModel searchModeViewModel = mSearchModeViewModel;
        // When no view model is bound, these defaults are what reach the views: null texts, lists
        // and listeners, a hidden clear button, and a state value of 0.
        OnClickListenerImpl androidViewViewOnClickListenerSearchModeViewModelOnCancelClicked = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerSearchModeViewModelOnCurrentLocationClicked = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerSearchModeViewModelOnClearClicked = null;
        boolean searchModeViewModelClearButtonVisible = false;
        String searchModeViewModelCurrentLocationString = null;
        LiveData<Integer> searchModeViewModelState = null;
        Integer searchModeViewModelStateJavaLangIntegerGetValue = null;
        int searchModeViewModelStateValue = 0;
        boolean searchModeViewModelStateNotIdle = false;
        boolean searchModeViewModelStateShowingResults = false;
        boolean searchModeViewModelStateNotShowingResults = false;
        ObservableList<CarmenFeature> searchModeViewModelRecentSearches = null;
        ObservableList<CarmenFeature> searchModeViewModelSearchResults = null;
        String searchModeViewModelSearchText = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners are rebuilt only when the view model itself changed or on a full rebind.
            // With a null view model the locals stay null.
            if ((dirtyFlags & 0x81L) != 0 && searchModeViewModel != null) {
                if (mSearchModeViewModelOnCancelClickedAndroidViewViewOnClickListener == null) {
                    mSearchModeViewModelOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListenerSearchModeViewModelOnCancelClicked = mSearchModeViewModelOnCancelClickedAndroidViewViewOnClickListener.setValue(searchModeViewModel);
                if (mSearchModeViewModelOnCurrentLocationClickedAndroidViewViewOnClickListener == null) {
                    mSearchModeViewModelOnCurrentLocationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                androidViewViewOnClickListenerSearchModeViewModelOnCurrentLocationClicked = mSearchModeViewModelOnCurrentLocationClickedAndroidViewViewOnClickListener.setValue(searchModeViewModel);
                if (mSearchModeViewModelOnClearClickedAndroidViewViewOnClickListener == null) {
                    mSearchModeViewModelOnClearClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                androidViewViewOnClickListenerSearchModeViewModelOnClearClicked = mSearchModeViewModelOnClearClickedAndroidViewViewOnClickListener.setValue(searchModeViewModel);
            }

            if ((dirtyFlags & 0xc1L) != 0 && searchModeViewModel != null) {
                // read viewModel.currentLocationString
                searchModeViewModelCurrentLocationString = searchModeViewModel.getCurrentLocationString();
            }

            if ((dirtyFlags & 0xa1L) != 0 && searchModeViewModel != null) {
                // read viewModel.clearButtonVisible
                searchModeViewModelClearButtonVisible = searchModeViewModel.isClearButtonVisible();
            }

            // Traced example: a state of 2 gives notIdle true, showingResults true and
            // notShowingResults false. The results list is shown, and the current-location views,
            // mboundView7, mboundView9 and the recent-searches label are hidden. A null LiveData
            // or null value unboxes to 0, which hides the cancel button and the results list and
            // shows the rest.
            if ((dirtyFlags & 0x83L) != 0) {

                if (searchModeViewModel != null) {
                    // read viewModel.state
                    searchModeViewModelState = searchModeViewModel.getState();
                }
                // This is called even when state is null, so slot 1 drops its observer when there
                // is no view model or no LiveData.
                updateLiveDataRegistration(1, searchModeViewModelState);

                if (searchModeViewModelState != null) {
                    // read viewModel.state.getValue()
                    searchModeViewModelStateJavaLangIntegerGetValue = searchModeViewModelState.getValue();
                }

                // read safeUnbox(viewModel.state.getValue())
                searchModeViewModelStateValue = ViewDataBinding.safeUnbox(searchModeViewModelStateJavaLangIntegerGetValue);
                // read safeUnbox(viewModel.state.getValue()) != 0
                searchModeViewModelStateNotIdle = searchModeViewModelStateValue != 0;
                // read safeUnbox(viewModel.state.getValue()) == 2
                searchModeViewModelStateShowingResults = searchModeViewModelStateValue == 2;
                // read safeUnbox(viewModel.state.getValue()) != 2
                searchModeViewModelStateNotShowingResults = searchModeViewModelStateValue != 2;
            }

            if ((dirtyFlags & 0x85L) != 0) {

                if (searchModeViewModel != null) {
                    // read viewModel.searchResults
                    searchModeViewModelSearchResults = searchModeViewModel.getSearchResults();
                }
                // Slot 2 follows whichever list object the view model currently returns. Replacing
                // the list moves the observer, and a null list unregisters it.
                updateRegistration(2, searchModeViewModelSearchResults);
            }

            if ((dirtyFlags & 0x91L) != 0 && searchModeViewModel != null) {
                // read viewModel.searchText
                searchModeViewModelSearchText = searchModeViewModel.getSearchText();
            }

            if ((dirtyFlags & 0x89L) != 0) {

                if (searchModeViewModel != null) {
                    // read viewModel.recentSearches
                    searchModeViewModelRecentSearches = searchModeViewModel.getRecentSearches();
                }
                // Slot 3 is kept on the current recent-search list in the same way.
                updateRegistration(3, searchModeViewModelRecentSearches);
            }
        }
        // With no view model the listener locals stayed null, so these calls remove any earlier
        // click handlers.
        if ((dirtyFlags & 0x81L) != 0) {
            this.buttonSearchClear.setOnClickListener(androidViewViewOnClickListenerSearchModeViewModelOnClearClicked);
            this.cancelButton.setOnClickListener(androidViewViewOnClickListenerSearchModeViewModelOnCancelClicked);
            this.currentLocation.setOnClickListener(androidViewViewOnClickListenerSearchModeViewModelOnCurrentLocationClicked);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.setVisible(this.buttonSearchClear, searchModeViewModelClearButtonVisible);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            BindingAdapters.setVisible(this.cancelButton, searchModeViewModelStateNotIdle);
            BindingAdapters.setVisible(this.currentLocation, searchModeViewModelStateNotShowingResults);
            BindingAdapters.setVisible(this.currentLocationLabel, searchModeViewModelStateNotShowingResults);
            BindingAdapters.setVisible(this.mboundView7, searchModeViewModelStateNotShowingResults);
            BindingAdapters.setVisible(this.mboundView9, searchModeViewModelStateNotShowingResults);
            BindingAdapters.setVisible(this.recentSearchesLabel, searchModeViewModelStateNotShowingResults);
            BindingAdapters.setVisible(this.searchResultsRecycler, searchModeViewModelStateShowingResults);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.currentLocation, searchModeViewModelCurrentLocationString);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setAdapter(this.recentSearchesRecycler, searchModeViewModelRecentSearches);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setAdapter(this.searchResultsRecycler, searchModeViewModelSearchResults);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText untouched when it already holds
            // the same characters. This keeps the two-way loop through setSearchText from
            // resetting the box on every keystroke.
            TextViewBindingAdapter.setText(this.searchViewText, searchModeViewModelSearchText);
        }
        // The watcher is attached only on a full rebind. The inverse listener reads
        // mSearchModeViewModel when it fires, so it never needs replacing.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchViewText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchViewTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SearchModeViewModel value;
        /**
         * Points this holder at the given view model and returns the holder, so one instance
         * serves every rebind.
         */
        public OnClickListenerImpl setValue(SearchModeViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A click reaches the view model from the most recent bind that had one.
            this.value.onCancelClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SearchModeViewModel value;
        /**
         * Same reuse pattern as the cancel holder, with its target swapped on each bind.
         */
        public OnClickListenerImpl1 setValue(SearchModeViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the view model's current-location
            // handler.
            this.value.onCurrentLocationClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SearchModeViewModel value;
        /**
         * Same reuse pattern, serving the clear button.
         */
        public OnClickListenerImpl2 setValue(SearchModeViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clear button's click to the view model.
            this.value.onClearClicked(arg0);
        }
    }
}

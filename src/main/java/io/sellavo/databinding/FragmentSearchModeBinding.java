/*
 * Declares the binding type for the search-mode layout: nine views exposed as final fields and one
 * bindable SearchModeViewModel, whose setter is left to a subclass. The static inflate and bind
 * methods all go through DataBindingUtil with the fragment_search_mode layout. The overloads
 * without a DataBindingComponent pass DataBindingUtil's default component.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.ui.airspace.viewmodels.SearchModeViewModel;

public abstract class FragmentSearchModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonSearchClear;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView currentLocation;
    @NonNull
    public final TextView currentLocationLabel;
    @NonNull
    public final TextView recentSearchesLabel;
    @NonNull
    public final RecyclerView recentSearchesRecycler;
    @NonNull
    public final ConstraintLayout searchModeWrapper;
    @NonNull
    public final RecyclerView searchResultsRecycler;
    @NonNull
    public final EditText searchViewText;
    @Bindable
    protected SearchModeViewModel mSearchModeViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The
     * views are passed in already found and are stored unchanged.
     */
    protected FragmentSearchModeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView buttonSearchClear, Button cancelButton, TextView currentLocation, TextView currentLocationLabel,
            TextView recentSearchesLabel, RecyclerView recentSearchesRecycler, ConstraintLayout searchModeWrapper,
            RecyclerView searchResultsRecycler, EditText searchViewText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSearchClear = buttonSearchClear;
        this.cancelButton = cancelButton;
        this.currentLocation = currentLocation;
        this.currentLocationLabel = currentLocationLabel;
        this.recentSearchesLabel = recentSearchesLabel;
        this.recentSearchesRecycler = recentSearchesRecycler;
        this.searchModeWrapper = searchModeWrapper;
        this.searchResultsRecycler = searchResultsRecycler;
        this.searchViewText = searchViewText;
    }

    public abstract void setSearchModeViewModel(@Nullable SearchModeViewModel searchModeViewModel);

    @Nullable
    public SearchModeViewModel getSearchModeViewModel() {
        return mSearchModeViewModel;
    }

    /**
     * Inflates under the given parent; attachToRoot decides whether the root view is also added to
     * it.
     */
    @NonNull
    public static FragmentSearchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentSearchModeBinding) (DataBindingUtil.<FragmentSearchModeBinding> inflate(inflater,
                io.sellavo.R.layout.fragment_search_mode, root, attachToRoot, bindingComponent)));
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentSearchModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentSearchModeBinding) (DataBindingUtil.<FragmentSearchModeBinding> inflate(inflater,
                io.sellavo.R.layout.fragment_search_mode, null, false, bindingComponent)));
    }

    /**
     * Wraps a view that is already inflated from fragment_search_mode instead of inflating a new
     * one.
     */
    public static FragmentSearchModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchModeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil check that the view came from the right layout before
        // the result is cast.
        return (FragmentSearchModeBinding) bind(bindingComponent, view, io.sellavo.R.layout.fragment_search_mode);
    }
}

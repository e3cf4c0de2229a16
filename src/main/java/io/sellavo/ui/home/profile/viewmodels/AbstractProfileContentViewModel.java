/*
 * Base for profile content view models: it holds a LiveData of integer save-button states that
 * subclasses set and each owner observes once, and it requires a handler for the header save
 * click.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import io.sellavo.viewmodel.ObservableViewModel;

public abstract class AbstractProfileContentViewModel extends ObservableViewModel {

    /**
     * NewProfileOperatorViewModel sets 0 for a valid change, 1 for no change or invalid input, and
     * 2 while a save runs.
     */
    protected MutableLiveData<Integer> saveButtonVisibilityLiveData = new MutableLiveData<>();

    public void observeSaveButtonVisibility(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        // An owner observing again replaces its earlier observer rather than adding a second one.
        saveButtonVisibilityLiveData.removeObservers(lifecycleOwner);
        saveButtonVisibilityLiveData.observe(lifecycleOwner, observer);
    }

    public abstract void onHeaderSaveButtonClicked();
}

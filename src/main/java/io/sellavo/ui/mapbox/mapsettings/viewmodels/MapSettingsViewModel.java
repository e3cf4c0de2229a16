/*
 * Holds the flat list of settings rows in LiveData for data binding and observers; the settings
 * dialog fetches it at activity scope and publishes each rebuilt list through setData.
 */
package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;

import io.sellavo.viewmodel.ObservableViewModel;

import java.util.List;

import javax.inject.Inject;

public class MapSettingsViewModel extends ObservableViewModel {

    private MutableLiveData<List<AbstractMapSettingsItemViewModel>> data = new MutableLiveData<>();

    @Inject
    public MapSettingsViewModel() {
    }

    @Bindable
    public LiveData<List<AbstractMapSettingsItemViewModel>> getData() {
        return data;
    }

    public void setData(List<AbstractMapSettingsItemViewModel> dataList) {
        // setValue must run on the main thread; the dialog calls it from a LiveData observer,
        // which runs there.
        data.setValue(dataList);
    }
}
